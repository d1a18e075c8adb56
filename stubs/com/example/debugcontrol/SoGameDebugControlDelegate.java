// Stand-in for the maker's game debug control panel (com.example.debugcontrol, not served here): the host's sink for the panel's lines.
package com.example.debugcontrol;

/**
 * Where the debug panel writes its lines.
 */
public interface SoGameDebugControlDelegate {
    void log(String message);
}
