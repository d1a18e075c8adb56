/*
 * Captures the generic type List<Music> so Gson can deserialize the "music" array into a typed
 * list.
 */
package com.velbeno.gifshow.model.response.search;

import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.entity.Music;

import java.util.List;

class SearchSugDeserializer$2 extends TypeToken<List<Music>> {
    public SearchSugDeserializer$2(SearchSugDeserializer deserializer) {}
}
