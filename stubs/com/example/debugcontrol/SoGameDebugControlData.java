// Stand-in for the maker's game debug control panel (com.example.debugcontrol, not served here): one entry of the panel.
package com.example.debugcontrol;

/**
 * One debug entry: its level, its topic and its text.
 */
public class SoGameDebugControlData {
    public final String level;
    public final String tag;
    public final String message;

    public SoGameDebugControlData(String level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public String toString() {
        return level + "/" + tag + ": " + message;
    }
}
