/*
 * A value type around a non-null name; equality and hash depend on the name alone.
 */
package app.transport.event;

import aegon.chrome.base.LogStringBuilder;
import log.upload.ExceptionLogger;

import java.util.Objects;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Encoding) {
            return this.name.equals(((Encoding) o).name);
        }
        return false;
    }

    public int hashCode() {
        // The name's hash is XORed with 1000003, so equal names give equal hashes.
        return this.name.hashCode() ^ 1000003;
    }

    public String toString() {
        return ExceptionLogger.appendPair(LogStringBuilder.create("Encoding{name=\""), this.name, "\"}");
    }
}
