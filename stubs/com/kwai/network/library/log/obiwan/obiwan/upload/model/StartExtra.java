// Stand-in for the maker's log upload models (com.kwai.network.library.log.obiwan.obiwan.upload.model, not served here): what a retrieve command asks to upload.
package com.kwai.network.library.log.obiwan.obiwan.upload.model;

import com.kwai.network.core.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

public class StartExtra implements JsonSerializable {
    public String cmd = "";
    public List<String> pathList = new ArrayList<>();
    public List<Long> dateRangeList = new ArrayList<>();
    public int networkType;
}
