/*
 * Base for reference id sections whose items are ReferenceItems. assignIndexes numbers them in
 * getItems order; above 65536 entries it instead throws DexIndexOverflowException with a
 * per-package count of the references.
 */
package dex.instruction;

import com.android.dex.DexIndexOverflowException;

import java.util.Collection;
import java.util.Formatter;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ReferenceSection extends CdnListArrayReaderFactory {
    public ReferenceSection(String name, SessionPageInfo file) {
        super(name, file, 4);
    }

    @Override
    public void assignIndexes() {
        // Up to 65536 items pass, filling indexes 0 through 65535; one more triggers the report.
        if (getItems().size() > 65536) {
            // Count the references per package for the overflow report.
            TreeMap<String, AtomicInteger> countsByPackage = new TreeMap<>();
            // getItems is cast unchecked to ReferenceItem, so every item must be one, or iteration
            // throws ClassCastException.
            for (ReferenceItem ref : (Collection<ReferenceItem>) (Collection) getItems()) {
                String className = ref.memberRef.getDefiningClass().descriptor;
                String packageName;
                // The package comes from the defining class descriptor. For Lcom/example/Foo; with
                // no character 91 present, startOfClassName is -1, substring(1, lastDot) gives
                // com/example, and the result is com.example. A descriptor without a slash counts
                // as default.
                int lastDot = className.lastIndexOf('/');
                int secondChar = 91;
                int startOfClassName = className.lastIndexOf(secondChar);
                if (lastDot == -1) {
                    packageName = "default";
                } else {
                    packageName = (className.substring(startOfClassName + 2, lastDot)).replace('/', '.');
                }
                // AtomicInteger serves as a mutable per-package counter, and the TreeMap keeps
                // packages sorted by name for the report.
                AtomicInteger countRef = countsByPackage.get(packageName);
                if (countRef == null) {
                    countRef = new AtomicInteger();
                    countsByPackage.put(packageName, countRef);
                }
                countRef.incrementAndGet();
            }

            Formatter error = new Formatter();
            try {
                // The message says method for MethodIdsSection and field for any other subclass.
                error.format(("Too many %1$s references to fit in one dex file: %2$d; " +
                        "max is %3$d.%nYou may try using multi-dex. If multi-dex is " +
                        "enabled then the list of classes for the main dex list is " +
                        "too large.%n"), this instanceof MethodIdsSection ? "method" : "field",
                        getItems().size(), 65536);
                error.format("References by package:");

                for (Map.Entry<String, AtomicInteger> countsRef :
                        countsByPackage.entrySet()) {
                    error.format("%n%6d %s", countsRef.getValue().get(),
                            countsRef.getKey());
                }

                // The finally block closes the Formatter even though this throw always leaves the
                // method.
                throw new DexIndexOverflowException(error.toString());
            } finally {
                error.close();
            }
        }

        int index = 0;
        for (ReferenceItem ref : (Collection<ReferenceItem>) (Collection) getItems()) {
            ref.setIndex(index);
            index++;
        }
    }
}
