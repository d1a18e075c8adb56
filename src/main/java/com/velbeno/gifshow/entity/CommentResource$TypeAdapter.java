/*
 * Converts CommentResource to and from JSON, where the only known key is "comment_resource_id",
 * holding a Long. parseToBean handles one name per call. write produces an object with that single
 * key, which is null when the id is null.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class CommentResource$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<CommentResource> TYPE_TOKEN = TypeToken.get(CommentResource.class);

  @Override
  public Object createModel() {
	return new CommentResource();
  }

  public CommentResource$TypeAdapter(Gson gson) {
  }

  @Override
  public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    CommentResource commentResource = (CommentResource) model;
    String name = reader.nextName();
    if (handler == null || !handler.interceptField(name, reader)) {
	    // An if chain stands in for a switch because only one name is recognised; any other name
	    // goes to the handler or is skipped.
	    if (name.equals("comment_resource_id")) {
		  commentResource.commentResourceId = KnownTypeAdapters.LONG.read(reader);
	    }
	    else if (handler != null) {
		  handler.handleUnknownField(name, reader);
	    }
	    else {
		reader.skipValue();
	    }
	} 
  }

  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
	CommentResource commentResource = (CommentResource)object;
	if (commentResource == null) {
	  writer.nullValue();
	  return;
	} 
	writer.beginObject();
	writer.name("comment_resource_id");
	// A null id becomes an explicit JSON null rather than an omitted key.
	if (commentResource.commentResourceId != null) {
	  KnownTypeAdapters.LONG.write(writer, commentResource.commentResourceId);
	} else {
	  writer.nullValue();
	} 
	writer.endObject();
  }
}
