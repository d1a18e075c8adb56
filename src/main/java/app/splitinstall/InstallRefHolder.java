/*
 * Holds one process-wide atomic reference, initially null, so that code can share and swap a
 * single instance.
 */
package app.splitinstall;

import java.util.concurrent.atomic.AtomicReference;

public final class InstallRefHolder {
    public static final AtomicReference instanceRef = new AtomicReference(null);
}
