package com.velbeno.gifshow.log;

/**
 * The native log hook's callback; MODE is the hook's mode, 0 until a hook is installed.
 */
public final class LogHookCallback {
    public static int MODE;
}
