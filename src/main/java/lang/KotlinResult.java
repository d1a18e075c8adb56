package lang;

/**
 * The same helpers as result.KotlinResult, under the name these callers import.
 */
public class KotlinResult extends result.KotlinResult {
}
