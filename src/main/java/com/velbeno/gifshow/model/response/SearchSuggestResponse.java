/*
 * Holds a search-suggestion result: lists of music, tags, locations, users, keyword strings and
 * suggestion items bound by SerializedName keys, plus a style group and an id. register puts a
 * custom deserializer into the shared TypeAdapterRegistry map, so once it has run, parsing of this
 * class goes through that deserializer.
 */
package com.velbeno.gifshow.model.response;
import com.google.gson.annotations.SerializedName;

import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.entity.TagItem;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.model.response.search.SearchSugDeserializer;

import java.io.Serializable;
import java.util.List;

import app.util7.TypeAdapterRegistry;

import app.model3.LocationInfo;

public class SearchSuggestResponse implements CursorResponse<Object>, Serializable {

  /**
   * Must run before a response is parsed for the registered deserializer to be used. Calling it
   * again replaces the entry for this class.
   */
  public static void register() {
    TypeAdapterRegistry.deserializers.put(SearchSuggestResponse.class, new SearchSugDeserializer());
  }

  @SerializedName("music")
  public List<Music> mMusics;

  @SerializedName("tags")
  public List<TagItem> mTags;

  @SerializedName("geos")
  public List<LocationInfo> mLocationLists;

  @SerializedName("id")
  public String sugId;

  @SerializedName("users")
  public List<QUser> mUsers;

  @SerializedName("sugList")
  public List<String> mKeywords;

  @SerializedName("styleGroup")
  public int mStyleGroup;

  /**
   * Has no SerializedName and starts as an empty string rather than null.
   */
  public String inputWord = "";

  @SerializedName("sugTags")
  public List<com.velbeno.gifshow.model.response.search.SearchSugItem> list;

  @Override
  public List<Object> getItems() {
    // Returns null rather than an empty list, so callers of getItems must check for null. hasMore
    // and getCursor likewise report no further page.
    return null;
  }

  @Override
  public boolean hasMore() {
    return false;
  }

  @Override
  public String getCursor() {
    return null;
  }
}
