/*
 * Captures the generic type List<TagItem> so Gson can deserialize the "tags" array into a typed
 * list.
 */
package com.velbeno.gifshow.model.response.search;

import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.entity.TagItem;

import java.util.List;

class SearchSugDeserializer$3 extends TypeToken<List<TagItem>> {
    public SearchSugDeserializer$3(SearchSugDeserializer deserializer) {}
}
