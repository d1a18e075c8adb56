/*
 * Log severities from debug up to error, plus LevelNone; their ordinals run 0 to 4.
 */
package app.logging;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone,
}
