package logpage;

import android.content.ComponentName;

import logger.LogSettings;

/**
 * The log manager's current page configuration: the component whose page is being logged.
 */
public final class LogConfig implements LogSettings {
    public ComponentName component;
}
