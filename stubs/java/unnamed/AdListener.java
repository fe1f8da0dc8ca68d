// Stand-in for the ad SDK's listener type that AdView takes; NoOpListener implements it.
package unnamed;

public interface AdListener {
}
