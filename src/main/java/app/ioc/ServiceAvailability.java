/*
 * Reports any service as available: isAvailable ignores its argument and always returns true.
 */
package app.ioc;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public final class ServiceAvailability {

    public static boolean isAvailable(Service classId) {
        return true;
    }
}
