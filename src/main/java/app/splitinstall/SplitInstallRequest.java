/*
 * Carries the module names and language names for an install request as raw, mutable lists.
 */
package app.splitinstall;

import java.util.List;

public class SplitInstallRequest {

    public List moduleNames;

    public List languageNames;
}
