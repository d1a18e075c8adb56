/*
 * Contract for loading a list of named modules and reporting to a SessionCallback.
 */
package app.splitinstall;

import java.util.List;

public interface ModuleLoader {
	void loadModules(List moduleNames, SessionCallback sessionCallback);
}
