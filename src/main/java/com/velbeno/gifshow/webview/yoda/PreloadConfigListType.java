/*
 * Captures the generic type List of ZendaLinApiConfig subtypes at runtime, so getType can drive
 * Gson deserialization.
 */
package com.velbeno.gifshow.webview.yoda;

import com.google.common.reflect.TypeToken;
import app.zendalin.ZendaLinApiConfig;

import java.util.List;

public final class PreloadConfigListType extends TypeToken<List<? extends ZendaLinApiConfig>> {
}
