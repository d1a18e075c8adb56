/*
 * Captures the generic type List<QUser> so Gson can deserialize the "users" array into a typed
 * list.
 */
package com.velbeno.gifshow.model.response.search;

import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.model.QUser;

import java.util.List;

class SearchSugDeserializer$1 extends TypeToken<List<QUser>> {
    public SearchSugDeserializer$1(SearchSugDeserializer deserializer) {}
}
