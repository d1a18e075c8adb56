// Stand-in for the maker's log retrieve config (com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth, not served here): how log uploads retry and time out.
package com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth;

import com.kwai.network.core.JsonSerializable;

public class ObiwanConfig {
    public static class LogConfig implements JsonSerializable {
        public int retryCount;
        public int retryDelay;
        public int timeout;
        public int checkInterval;
        public int maxUploadFileSize;
    }
}
