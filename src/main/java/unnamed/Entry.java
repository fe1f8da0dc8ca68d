package unnamed;

/**
 * The type of AdsUtil's current field.
 */
final class Entry
{
}
