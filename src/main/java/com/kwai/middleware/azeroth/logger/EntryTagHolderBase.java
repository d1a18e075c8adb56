package com.kwai.middleware.azeroth.logger;

import com.google.gson.i_2;
import java.util.List;
import java.util.Map;

/**
 * Abstract base of EntryTagHolder. Equality on EntryTagHolder accepts any subclass through these
 * getters.
 */
public abstract class EntryTagHolderBase {

    public abstract PageTagBase getPageTag();

    public abstract List<Map<String, i_2>> getTagMapList();
}
