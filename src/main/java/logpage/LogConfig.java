package logpage;

import android.content.ComponentName;

/**
 * The log manager's current page configuration: the component whose page is being logged.
 */
public final class LogConfig {
    public ComponentName component;
}
