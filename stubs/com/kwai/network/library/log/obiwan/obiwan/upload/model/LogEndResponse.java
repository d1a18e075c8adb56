// Stand-in for the maker's log upload models (com.kwai.network.library.log.obiwan.obiwan.upload.model, not served here): the answer to a finished upload.
package com.kwai.network.library.log.obiwan.obiwan.upload.model;

import com.kwai.network.core.JsonSerializable;

public class LogEndResponse implements JsonSerializable {
    public String fileDownloadUrl = "";
}
