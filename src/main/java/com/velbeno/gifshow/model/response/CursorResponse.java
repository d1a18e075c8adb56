/*
 * Paged result contract that adds a cursor string alongside the items and the has-more flag.
 */
package com.velbeno.gifshow.model.response;

import java.util.List;

import app.response.PagedResult;

public interface CursorResponse<MODEL> extends PagedResult<MODEL> {
  @Override
  boolean hasMore();
  @Override
  List<MODEL> getItems();
  String getCursor();
}
