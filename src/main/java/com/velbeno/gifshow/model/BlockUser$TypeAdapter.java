/*
 * Converts BlockUser objects to and from JSON. Two QUser fields share a single adapter fetched
 * from Gson, and blockedTime is handled as a long. write emits all three keys as one object.
 * parseToBean consumes one name/value pair per call and passes unknown names to the handler or
 * skips them.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;


public final class BlockUser$TypeAdapter extends StagTypeAdapter<BlockUser> {
  static {
    TypeToken.get(BlockUser.class);
  }

  /**
   * One QUser adapter is reused for both the blocked user and the admin field.
   */
  public final TypeAdapter<QUser> userAdapter;

  public BlockUser$TypeAdapter(Gson gson) {
    super();
    this.userAdapter = gson.getAdapter(TypeToken.get(QUser.class));
  }

  @Override
  public void write(JsonWriter out, BlockUser model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("blockedUser");
    if (model.mBlockedUser != null) {
      userAdapter.write(out, model.mBlockedUser);
    } else {
      out.nullValue();
    }
    // The JSON key "assistant" holds mAdmin, and parsing maps it back the same way.
    out.name("assistant");
    if (model.mAdmin != null) {
      userAdapter.write(out, model.mAdmin);
    } else {
      out.nullValue();
    }
    out.name("blockedTime");
    out.value(model.mBlockedTime);
    out.endObject();
  }

  @Override
  public BlockUser createModel() {
    return new BlockUser();
  }

  @Override
  @SuppressWarnings({"unchecked", "IfCanBeSwitch"})
  public void parseToBean(JsonReader reader, BlockUser model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    String fieldName = reader.nextName();
    // A handler that intercepts a name takes over that field, so the switch below does not run for
    // it.
    if (!(unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader))) {
      switch(fieldName) {
        case "blockedUser": {
          model.mBlockedUser = userAdapter.read(reader);
          break;
        }
        case "assistant": {
          model.mAdmin = userAdapter.read(reader);
          break;
        }
        case "blockedTime": {
          model.mBlockedTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mBlockedTime);
          break;
        }
        default: {
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(fieldName, reader);
          } else {
            // Skipping the value keeps the reader positioned at the next name.
            reader.skipValue();
          }
          break;
        }
      }
    }
  }
}
