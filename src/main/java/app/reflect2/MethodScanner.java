package app.reflect2;

/**
 * Scans a class for its methods; MethodComparator sorts what it finds.
 */
public class MethodScanner {
}
