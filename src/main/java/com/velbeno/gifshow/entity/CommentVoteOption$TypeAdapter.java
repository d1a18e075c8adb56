/*
 * Converts CommentVoteOption to and from JSON by hand through Gson streaming calls, with no
 * reflection. write emits one object with four fixed keys. createModel builds an empty bean, and
 * parseToBean fills it one name/value pair per call. Both methods must use the same key strings,
 * because a key renamed in one and not the other is treated as unknown when read back.
 */
package com.velbeno.gifshow.entity;

import app.util7.BooleanAdapter;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import java.io.IOException;

@SuppressWarnings("unchecked")
public final class CommentVoteOption$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<CommentVoteOption> typeToken = TypeToken.get(CommentVoteOption.class);

  /**
   * The Gson argument is not kept, since every field here is a string, int or boolean handled by
   * built-in adapters.
   */
  public CommentVoteOption$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, Object o) throws IOException {
    CommentVoteOption object = (CommentVoteOption) o;
    // A null option is written as JSON null rather than as an empty object.
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // serialize mOptionId
    writer.name("optionId");
    String optionId = object.mOptionId;
    // Null strings are written as explicit JSON null, so all four keys appear in the output
    // whenever the option itself is non-null.
    if(optionId != null) {
      TypeAdapters.STRING.write(writer, optionId);
    } else {
      writer.nullValue();
    }
    // serialize mOptionText
    writer.name("optionText");
    String optionText = object.mOptionText;
    if(optionText != null) {
      TypeAdapters.STRING.write(writer, optionText);
    } else {
      writer.nullValue();
    }
    // serialize mOptionVoteCount
    writer.name("optionVoteCount");
    writer.value(object.mOptionVoteCount);
    // serialize mIsVisitorVote
    writer.name("visitorVote");
    writer.value(object.mIsVisitorVote);
    writer.endObject();
  }

  @Override
  public Object createModel() {
    return new CommentVoteOption();
  }

  @Override
  public void parseToBean(JsonReader reader, Object o,
                          StagTypeAdapter.UnknownFieldHandler fallback) throws IOException {
    CommentVoteOption bean = (CommentVoteOption) o;
    String key = reader.nextName();
    // When the handler's interceptField returns true, no case runs, so this method neither reads
    // nor skips that value itself.
    if(fallback == null || !fallback.interceptField(key, reader)) {
      switch(key) {
        case "optionId":
          // deserialize mOptionId
            bean.mOptionId = TypeAdapters.STRING.read(reader);
          break;
        case "optionText":
          // deserialize mOptionText
            bean.mOptionText = TypeAdapters.STRING.read(reader);
          break;
        case "optionVoteCount":
          // deserialize mOptionVoteCount
            bean.mOptionVoteCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mOptionVoteCount);
          break;
        case "visitorVote":
          // deserialize mIsVisitorVote
            bean.mIsVisitorVote = BooleanAdapter.readBoolean(reader, bean.mIsVisitorVote);
          break;
        default:
          if(fallback != null) {
            // cache unknown field attribute to the fallback handler
            fallback.handleUnknownField(key, reader);
          } else {
            // skip unknown field attribute
            reader.skipValue();
          }
          break;
      }
    }
  }
}
