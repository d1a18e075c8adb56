/*
 * Checked exception for a config value that failed to parse, holding the key, the raw JSON and a
 * type description beside the cause, all three appended in toString after the superclass text.
 */
package com.velbeno.experiment.exception;

public class ParseABConfigValueException extends Exception {
    public final String mKey;
    public final String mConfigJson;
    public final String mTypeString;
    public final Throwable mCause;

    public ParseABConfigValueException(String key, String configJson, String typeString, Throwable cause) {
        super(cause);
        mKey = key;
        mConfigJson = configJson;
        mTypeString = typeString;
        mCause = cause;
    }

    @Override
    public String toString() {
        return super.toString() + "; Key:" + mKey + "; configJson: " + mConfigJson + "; typeString:" + mTypeString;
    }
}
