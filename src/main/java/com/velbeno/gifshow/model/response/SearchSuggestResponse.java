package com.velbeno.gifshow.model.response;

import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.entity.TagItem;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.model.response.search.SearchSugDeserializer;

import java.io.Serializable;
import java.util.List;

import jsonutil.TypeAdapterRegistry;

import location.LocationInfo;

/**
 * Search suggestion payload. Parsing goes through a custom deserializer registered in register(),
 * not through field reflection alone.
 */
public class SearchSuggestResponse implements CursorResponse<Object>, Serializable {

  /**
   * Must run before any parse of this type, or the custom deserializer is not used.
   */
  public static void register() {
    TypeAdapterRegistry.deserializers.put(SearchSuggestResponse.class, new SearchSugDeserializer());
  }

  @ed.c_2("music")
  public List<Music> mMusics;

  @ed.c_2("tags")
  public List<TagItem> mTags;

  @ed.c_2("geos")
  public List<LocationInfo> mLocationLists;

  @ed.c_2("id")
  public String sugId;

  @ed.c_2("users")
  public List<QUser> mUsers;

  @ed.c_2("sugList")
  public List<String> mKeywords;

  @ed.c_2("styleGroup")
  public int mStyleGroup;

  /**
   * Not mapped to JSON; it starts as empty rather than null.
   */
  public String inputWord = "";

  @ed.c_2("sugTags")
  public List<com.velbeno.gifshow.model.response.search.SearchSugItem> list;

  /**
   * Paging is not supported: items and cursor are always null and hasMore is always false.
   */
  @Override
  public List<Object> getItems() {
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
