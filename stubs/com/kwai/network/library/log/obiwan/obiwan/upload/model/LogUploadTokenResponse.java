// Stand-in for the maker's log upload models (com.kwai.network.library.log.obiwan.obiwan.upload.model, not served here): the token an upload starts with.
package com.kwai.network.library.log.obiwan.obiwan.upload.model;

import com.kwai.network.core.JsonSerializable;

public class LogUploadTokenResponse implements JsonSerializable {
    public String uploadToken = "";
}
