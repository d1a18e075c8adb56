// Stand-in for the maker's commercial utility service container (com.kuaishou.commercial.utility.ioc, not served): the base of a service interface.
package com.kuaishou.commercial.utility.ioc.interfaces;

/**
 * A service that ServiceManager registers and hands out by its interface.
 */
public interface Service {
    /** Whether the service can be used; by default what ServiceAvailability says. */
    default boolean isAvailable() {
        return app.ioc.ServiceAvailability.isAvailable(this);
    }
}
