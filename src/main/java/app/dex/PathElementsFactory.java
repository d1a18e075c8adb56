package app.dex;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds a class loader's path elements for a directory, collecting what fails in the given lists.
 */
public interface PathElementsFactory {
    Object[] makePathElements(Object dexElements, ArrayList suppressedExceptions, File file, ArrayList suppressedExceptions2);
}
