/*
 * Declares one source of module names, returned as a raw Set.
 */
package app.splitinstall;

import java.util.Set;

public interface ModuleNameProvider {
    Set getModuleNames();
}
