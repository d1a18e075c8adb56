// Stand-in for the maker's native library preloader (soloader, not served here): this build ships no native libraries, so a preload has none to load.
package soloader;

/**
 * Loads the app's native libraries ahead of their first use.
 */
public class SoPreloader {
    public void preload() {
    }
}
