/*
 * Six constants. Their ordinals follow declaration order, so reordering changes them.
 */
package unnamed;

public enum AudioRoute
{
	INVALID, SPEAKER, HEADPHONES, VIBRATE, EMULATOR, OTHER;
}
