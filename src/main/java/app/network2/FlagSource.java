package app.network2;

/**
 * Feature flag source.
 */
public interface FlagSource {
	/**
	 * Returns whether the flag this source stands for is on.
	 */
	boolean isEnabled();
}
