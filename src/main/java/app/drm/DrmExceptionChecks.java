/*
 * Type tests for two platform MediaDrm exceptions. Subclasses count as a match; null or any other
 * throwable yields false.
 */
package app.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public final class DrmExceptionChecks {

    public static boolean isDeniedByServer (Throwable t) {
        return t instanceof DeniedByServerException;
    }

    public static boolean isNotProvisioned (Throwable t) {
        return t instanceof NotProvisionedException;
    }

}
