/*
 * Abstract read-only view of a page tag plus a list of JSON tag maps.
 */
package com.kwai.middleware.azeroth.logger;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.Map;

public abstract class EntryTagHolderBase {

    public abstract PageTagBase getPageTag();

    public abstract List<Map<String, JsonElement>> getTagMapList();
}
