/*
 * Builds a SearchSuggestResponse from a JSON object by hand, copying each known key only when it
 * is present, so absent keys leave the response's own defaults. The typed lists are handed to the
 * Gson context with a Type for each. The "sugTags" array is walked entry by entry, and each
 * entry's type field chooses which item class is built.
 */
package com.velbeno.gifshow.model.response.search;

import com.facebook.datasource.f_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.model.response.SearchSuggestResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchSugDeserializer implements JsonDeserializer<SearchSuggestResponse> {

  @Override
  public SearchSuggestResponse deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {
    SearchSuggestResponse response = new SearchSuggestResponse();
    // getAsJsonObject throws if the root element is not a JSON object.
    JsonObject jsonObject = json.getAsJsonObject();
    if (jsonObject.has("styleGroup")) {
      response.mStyleGroup =  f_2.intOr(jsonObject, "styleGroup", 0);
    }
    if (jsonObject.has("id")) {
      response.sugId = f_2.stringOr(jsonObject, "id", "");
    }

    if (jsonObject.has("users")) {
      // The Type from getType tells the context which generic list type to build for this key.
      response.mUsers = context.deserialize(jsonObject.get("users"),
          new SearchSugDeserializer$1(this).getType());
    }
    if (jsonObject.has("music")) {
      response.mMusics = context.deserialize(jsonObject.get("music"),
          new SearchSugDeserializer$2(this).getType());
    }
    if (jsonObject.has("tags")) {
      response.mTags = context.deserialize(jsonObject.get("tags"),
          new SearchSugDeserializer$3(this).getType());
    }
    if (jsonObject.has("sugList")) {
      response.mKeywords = context.deserialize(jsonObject.get("sugList"),
          new SearchSugDeserializer$4(this).getType());
    }

    if (jsonObject.has("sugTags")) {
      List<SearchSugItem> list = new ArrayList<>();
      // The cast fails if "sugTags" is not an array, and each entry must itself be a JSON object.
      for (JsonElement sugTagsJson : (JsonArray) jsonObject.get("sugTags")) {
        JsonObject sugTagJson = sugTagsJson.getAsJsonObject();
        SearchSugItem item = null;
        // Entries without a type key are skipped.
        if (!sugTagJson.has(SearchSugItem.TYPE)) {
          continue;
        }
        // "user" builds the SearchSugUserItem subclass, "music" and "default" both build the base
        // SearchSugItem, and any other value is dropped.
        switch (f_2.stringOr(sugTagJson, SearchSugItem.TYPE, "")) {
          case "user":
            item = context.deserialize(sugTagJson, SearchSugUserItem.class);
            break;
          case "music":
          case "default":
            item = context.deserialize(sugTagJson, SearchSugItem.class);
            break;
          default:
            // other types are skipped
            continue;
        }
        list.add(item);
      }
      // The list is set whenever "sugTags" exists, so an array with no usable entries still yields
      // an empty, non-null list.
      response.list = list;
    }

    return response;
  }
}
