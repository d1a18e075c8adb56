package com.velbeno.gifshow.model.response.search;

import ed.c_2;

/**
 * Built for sugTags entries whose type is "user".
 */
public class SearchSugUserItem extends SearchSugItem {

  public static class UserData {

  }

  @c_2("data")
  public UserData data;
}
