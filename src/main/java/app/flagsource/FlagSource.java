package app.flagsource;

import app.flags.FlagSet;
import app.flags.FlagSets;

/**
 * Where flag suppliers read their flags: the flag set in use.
 */
public enum FlagSource {
    INSTANCE;

    public FlagSet getFlags() {
        return FlagSets.current;
    }
}
