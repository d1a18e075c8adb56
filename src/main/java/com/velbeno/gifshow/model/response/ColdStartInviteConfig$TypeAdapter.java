/*
 * Converts a ColdStartInviteConfig to and from JSON with Gson's streaming API. It has four fields,
 * each a list of ColdStartInviteCdn, under the keys invite_normal, invite_537, invite_600 and
 * invite_1200. The constructor builds one list adapter from the element adapter Gson supplies, and
 * write and parseToBean route every list through it. write emits all four keys in that fixed
 * order, while parseToBean fills one field of an existing model per call.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.response.ColdStartInviteCdn;

import java.util.List;

@SuppressWarnings("all")
public final class ColdStartInviteConfig$TypeAdapter extends StagTypeAdapter {

  /**
   * Shared by all four list fields and built once per adapter instance, so Gson is asked for the
   * element adapter only at construction.
   */
  public final TypeAdapter<List<ColdStartInviteCdn>> cdnListAdapter;

  static {
    TypeToken.get(ColdStartInviteConfig.class);
  }

  @Override
  public Object createModel() {
    return new ColdStartInviteConfig();
  }

  public ColdStartInviteConfig$TypeAdapter(Gson gson) {
    // Uses the token that the ColdStartInviteCdn adapter publishes, so whatever adapter Gson
    // resolves for that type handles each list element.
    final TypeAdapter<ColdStartInviteCdn> cdnAdapter = gson.getAdapter(ColdStartInviteCdn$TypeAdapter.TYPE_TOKEN);
    // Wraps the element adapter in stag's list adapter, with the ListInstantiator passed in for
    // building lists while reading.
    this.cdnListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(cdnAdapter, new KnownTypeAdapters.ListInstantiator<>());
  }

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException {
    ColdStartInviteConfig model = (ColdStartInviteConfig) object;
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Each key is written even when its list is null, as an explicit JSON null, so the output
    // always carries all four names.
    jsonWriter.name("invite_normal");
    List<ColdStartInviteCdn> mInviteNormalCdn = model.mInviteNormalCdn;
    if(mInviteNormalCdn != null) {
      cdnListAdapter.write(jsonWriter, mInviteNormalCdn);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("invite_537");
    List<ColdStartInviteCdn> mInvite537Cdn = model.mInvite537Cdn;
    if(mInvite537Cdn != null) {
      cdnListAdapter.write(jsonWriter, mInvite537Cdn);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("invite_600");
    List<ColdStartInviteCdn> mInvite600Cdn = model.mInvite600Cdn;
    if(mInvite600Cdn != null) {
      cdnListAdapter.write(jsonWriter, mInvite600Cdn);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("invite_1200");
    List<ColdStartInviteCdn> mInvite1200Cdn = model.mInvite1200Cdn;
    if(mInvite1200Cdn != null) {
      cdnListAdapter.write(jsonWriter, mInvite1200Cdn);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object modelObject,
      StagTypeAdapter.UnknownFieldHandler customParser) throws IOException {
    ColdStartInviteConfig model = (ColdStartInviteConfig) modelObject;
    // Consumes exactly one name, so the reader must sit at a name inside an object. Every path
    // below must also deal with the value that follows, or the stream falls out of step.
    String fieldName = jsonReader.nextName();
    // The handler sees every name first, known ones included. When it returns true the method
    // returns without reading the value, which leaves that value to the handler.
    if (customParser != null && customParser.interceptField(fieldName,
        jsonReader)) {
      return;
    }
    switch (fieldName) {
      case "invite_normal": {
        // A repeated key overwrites the earlier list, since each case assigns rather than appends.
        model.mInviteNormalCdn = cdnListAdapter.read(jsonReader);
        break;
      }
      case "invite_537": {
        model.mInvite537Cdn = cdnListAdapter.read(jsonReader);
        break;
      }
      case "invite_600": {
        model.mInvite600Cdn = cdnListAdapter.read(jsonReader);
        break;
      }
      case "invite_1200": {
        model.mInvite1200Cdn = cdnListAdapter.read(jsonReader);
        break;
      }
      // If a handler is present, it receives unknown names. Otherwise skipValue discards the whole
      // value, including nested objects and arrays, and leaves the reader at the next name.
      default: {
        if (customParser != null) {
          customParser.handleUnknownField(fieldName,
              jsonReader);
        } else {
          jsonReader.skipValue();
        }
        break;
      }
    }
  }
}
