/*
 * Immutable pair of an optional page tag and a list of tag maps from string keys to Gson JSON
 * elements, with value-style equals, hashCode and toString.
 */
package com.kwai.middleware.azeroth.logger;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.Map;

public final class EntryTagHolder extends EntryTagHolderBase {
    public final PageTagBase pageTag;
    public final List<Map<String, JsonElement>> tagMapList;

    @Override public PageTagBase getPageTag() {
        return this.pageTag;
    }

    @Override public List<Map<String, JsonElement>> getTagMapList() {
        return this.tagMapList;
    }

    @Override public int hashCode() {
        int h = 1000003;
        h ^= (this.pageTag == null) ? 0 : this.pageTag.hashCode();
        h *= 1000003;
        // tagMapList is required: a null list throws NullPointerException here and in equals.
        h ^= this.tagMapList.hashCode();
        return h;
    }

    @Override public String toString() {
        StringBuilder e = new StringBuilder("EntryTagHolder{pageTag=");
        e.append(this.pageTag);
        e.append(", ");
        e.append("tagMapList=");
        e.append(this.tagMapList);
        e.append("}");
        return e.toString();
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EntryTagHolderBase) {
            EntryTagHolderBase that = (EntryTagHolderBase) o;
            return ((this.pageTag == null) ? (that.getPageTag() == null)
                    : this.pageTag.equals(that.getPageTag()))
                    && (this.tagMapList.equals(that.getTagMapList()));
        }
        return false;
    }

    public EntryTagHolder(
            PageTagBase pageTag,
            List<Map<String, JsonElement>> tagMapList,
            EntryTagHolderMarker marker
    ) {
        // The list is stored by reference, so later changes the caller makes to it change this
        // holder's hashCode and equality.
        this.pageTag = pageTag;
        this.tagMapList = tagMapList;
    }
}
