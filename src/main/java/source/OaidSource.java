package source;

import java.util.Iterator;

/**
 * Read access to named string values (and the raw bytes they came from).
 */
public interface OaidSource {
    Iterator keys();

    boolean hasKey(String key);

    String getValue(String key);

    byte[] getBytes();
}
