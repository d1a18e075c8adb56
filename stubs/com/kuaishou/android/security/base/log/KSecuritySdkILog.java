// Stand-in for the maker's security SDK (com.kuaishou.android.security, not served here): the sink its log lines go to.
package com.kuaishou.android.security.base.log;

/** Takes one key and value the SDK reports. */
public interface KSecuritySdkILog {
    void report(String key, String val);
}
