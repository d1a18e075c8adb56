/*
 * Converts CommentLevel objects to and from JSON with Gson streaming, covering the keys "level",
 * "deepLink" and "iconUrl". Each parseToBean call takes one name and stores its value in the
 * model. write always emits all three keys, using JSON null for null strings. The constructor
 * ignores its Gson argument because no nested adapters are needed.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class CommentLevel$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<CommentLevel> TYPE_TOKEN = TypeToken.get(CommentLevel.class);
  
  @Override
  public Object createModel() {
	return new CommentLevel();
  }
  
  public CommentLevel$TypeAdapter(Gson gson) {
  }
  
  @Override
  public void parseToBean(JsonReader reader, Object model , StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
	CommentLevel mCommentLevel = (CommentLevel) model;
	String name = reader.nextName();
	// An installed handler may claim a name before the switch sees it. Unknown names it does not
	// claim are handed back to it, or skipped when there is no handler.
	if (handler == null || !handler.interceptField(name, reader)) {
	  switch (name) {
		case "level": {
			mCommentLevel.mLevel = com.vimeo.stag.KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, mCommentLevel.mLevel);
			return;
		}
		
		case "deepLink": {
			mCommentLevel.mDeepLink = TypeAdapters.STRING.read(reader);
			return;
		}
		
		case "iconUrl": {
			mCommentLevel.mIconUrl = TypeAdapters.STRING.read(reader);
			return;
		}
		
		
		default: {
			if (handler != null) {
				handler.handleUnknownField(name, reader);
			}else {
				reader.skipValue();
			}
		}
	  } 
	}
	
  }
  
  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
	 CommentLevel mCommentLevel = (CommentLevel)object;
	    if (mCommentLevel == null) {
	      writer.nullValue();
	      return;
	    } 
	    writer.beginObject();
	    writer.name("level");
	    // level is a primitive int, so it is written as a number with no null branch.
	    writer.value(mCommentLevel.mLevel);
	    writer.name("deepLink");
	    if (mCommentLevel.mDeepLink != null) {
	      TypeAdapters.STRING.write(writer, mCommentLevel.mDeepLink);
	    } else {
	      writer.nullValue();
	    } 
	    writer.name("iconUrl");
	    if (mCommentLevel.mIconUrl != null) {
	      TypeAdapters.STRING.write(writer, mCommentLevel.mIconUrl);
	    } else {
	      writer.nullValue();
	    } 
	    writer.endObject();
  }
}
