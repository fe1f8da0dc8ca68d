package unnamed;

/**
 * The adapter type that OnAdapterChangeListener reports.
 */
public abstract class PageAdapter
{
}
