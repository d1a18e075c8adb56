// Stand-in for the maker's commercial utility service container (com.kuaishou.commercial.utility.ioc, not served): the marker of a service interface.
package com.kuaishou.commercial.utility.ioc.interfaces;

/**
 * A service that ServiceManager registers and hands out by its interface.
 */
public interface Service {
}
