/*
 * Gives each thread its own lazily created StringBuilder with an initial capacity of 512
 * characters.
 */
package trace;

// one reusable builder per thread
public class StringBuilderCache {

    public static ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
        @Override
        public StringBuilder initialValue() {
            return new StringBuilder(512);
        }
    };
}
