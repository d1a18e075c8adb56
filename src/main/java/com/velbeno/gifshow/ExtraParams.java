/*
 * Carries extra string parameters in one public map field, which is null until assigned.
 */
package com.velbeno.gifshow;

import java.util.Map;

public class ExtraParams {
    public Map<String, String> params;
}
