/*
 * Calls SearchSuggestResponse.register so its deserializer is stored in TypeAdapterRegistry, then
 * builds a Gson with that deserializer for the response class and parses two payloads. The first
 * payload shows which sugTags entries survive and what class each becomes. The second shows fields
 * falling back on values of the wrong type.
 */
package com.velbeno.gifshow.model.response.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velbeno.gifshow.model.response.SearchSuggestResponse;

import app.util7.TypeAdapterRegistry;

import org.junit.Test;

/** Search suggestions parsed by the deserializer that SearchSuggestResponse registers. */
public class SearchSugDeserializerTest {

  @Test
  public void sugTagsKeepUserAndMusicEntriesAndFieldsFallBack() {
    // register must run before the lookup below, or the registry has no deserializer to hand to
    // the builder.
    SearchSuggestResponse.register();
    Gson gson = new GsonBuilder().registerTypeAdapter(SearchSuggestResponse.class,
        TypeAdapterRegistry.deserializers.get(SearchSuggestResponse.class)).create();
    SearchSuggestResponse response = gson.fromJson("{\"id\":7,\"styleGroup\":2,\"sugList\":[\"a\",\"b\"],"
        + "\"sugTags\":[{\"type\":\"user\",\"data\":{}},{\"name\":\"no type\"},{\"type\":\"live\"},"
        + "{\"type\":\"music\"}]}", SearchSuggestResponse.class);
    // A numeric id yields an empty sugId, while the string id in the second payload is kept.
    assertEquals("", response.sugId);
    assertEquals(2, response.mStyleGroup);
    assertEquals(java.util.List.of("a", "b"), response.mKeywords);
    // Of the four tags only the user and music ones remain; the untyped entry and the live entry
    // are dropped.
    assertEquals(2, response.list.size());
    assertTrue(response.list.get(0) instanceof SearchSugUserItem);
    assertEquals(SearchSugItem.class, response.list.get(1).getClass());
    assertNull(response.mUsers);

    SearchSuggestResponse plain = gson.fromJson("{\"id\":\"s1\",\"styleGroup\":\"x\"}", SearchSuggestResponse.class);
    assertEquals("s1", plain.sugId);
    // A non-numeric styleGroup leaves 0 instead of failing the whole parse.
    assertEquals(0, plain.mStyleGroup);
    assertNull(plain.list);
  }
}
