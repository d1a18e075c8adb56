// Stand-in for the maker's middleware SDK (azeroth, not served here): told an SDK's new config text.
package com.kwai.middleware.azeroth.configs;

public interface OnConfigChangedListener {
    void onConfigChanged(String config);
}
