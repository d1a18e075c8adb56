/*
 * Captures List<String> so Gson can deserialize the "sugList" array into keyword strings.
 */
package com.velbeno.gifshow.model.response.search;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchSugDeserializer$4 extends TypeToken<List<String>> {
    public SearchSugDeserializer$4(SearchSugDeserializer deserializer) {}
}
