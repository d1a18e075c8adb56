// Stand-in for the maker's custom logger config (com.kwai.network.library.customLogger.intenal, not served here): per-event sampling ratios.
package com.kwai.network.library.customLogger.intenal;

import java.util.HashMap;

public class CustomEventRation {
    public HashMap<String, Double> rationMap = new HashMap<>();
}
