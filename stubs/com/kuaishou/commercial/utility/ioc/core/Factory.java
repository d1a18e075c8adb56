// Stand-in for the maker's commercial utility service container (com.kuaishou.commercial.utility.ioc, not served): a registered service's factory.
package com.kuaishou.commercial.utility.ioc.core;

/**
 * Registered in place of an instance: ServiceManager.get asks it for a new instance each time.
 */
public abstract class Factory {
    public abstract Object newInstance();
}
