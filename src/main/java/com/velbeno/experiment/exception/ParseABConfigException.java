/*
 * Checked exception for a config that failed to parse, keeping the key and raw JSON beside the
 * cause and appending both to the superclass text in toString.
 */
package com.velbeno.experiment.exception;

public class ParseABConfigException extends Exception {
    public final String mKey;
    public final String mConfigJson;
    public final Throwable mCause;

    public ParseABConfigException(String key, String configJson, Throwable cause) {
        super(cause);
        mKey = key;
        mConfigJson = configJson;
        mCause = cause;
    }

    @Override
    public String toString() {
        return super.toString() + "; Key:" + mKey + "; configJson: " + mConfigJson;
    }
}
