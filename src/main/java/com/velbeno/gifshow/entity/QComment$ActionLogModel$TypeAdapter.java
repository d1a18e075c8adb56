package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Stag JSON adapter for QComment.ActionLogModel, which keeps none of its keys.
 */
public final class QComment$ActionLogModel$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<QComment.ActionLogModel> TYPE_TOKEN = TypeToken.get(QComment.ActionLogModel.class);

  @Override
  public Object createModel() {
	return new QComment.ActionLogModel();
  }

  public QComment$ActionLogModel$TypeAdapter(Gson gson) {
  }

  @Override
  public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
	String name = reader.nextName();
	// Every name is unknown here; it must still be consumed, by the handler or by skipValue.
	if (handler == null || !handler.interceptField(name, reader)) {
	  if (handler != null) {
		handler.handleUnknownField(name, reader);
	  } else {
		reader.skipValue();
	  }
	}
  }

  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
	if (object == null) {
	  writer.nullValue();
	  return;
	}
	writer.beginObject();
	writer.endObject();
  }
}
