// Stand-in for the ad SDK's ad request, which AdView takes; it carries nothing.
package unnamed;

public final class bc {
}
