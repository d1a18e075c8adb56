package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import app.response.LoginCredentials;

/**
 * Adapter for LoginCredentials, despite its class name. The key strings include dots and must
 * match the server exactly.
 */
public final class RefreshTokenResponse$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(LoginCredentials.class);
  }

  @Override public Object createModel() {
    return new LoginCredentials();
  }

  public RefreshTokenResponse$TypeAdapter(Gson gson) {
  }

  @Override public void write(hd.c_2 writer, Object value) {
    LoginCredentials model = (LoginCredentials)value;
    if (model == null) {
      writer.B();
      return;
    }
    writer.e();
    // All four credential fields are written even when null, so an empty bean still serialises
    // every key.
    writer.u("passToken");
    String mPassToken = model.mPassToken;
    if (mPassToken != null) {
      TypeAdapters.STRING.write(writer, mPassToken);
    } else {
      writer.B();
    }
    // The dotted keys are literal names, not nested paths: the dot belongs to the key itself.
    writer.u("kwaipro.api_st");
    String mApiServiceToken = model.mApiServiceToken;
    if (mApiServiceToken != null) {
      TypeAdapters.STRING.write(writer, mApiServiceToken);
    } else {
      writer.B();
    }
    writer.u("kwaipro.api_client_salt");
    String mApiClientSalt = model.mApiClientSalt;
    if (mApiClientSalt != null) {
      TypeAdapters.STRING.write(writer, mApiClientSalt);
    } else {
      writer.B();
    }
    writer.u("sid");
    String mSid = model.mSid;
    if (mSid != null) {
      TypeAdapters.STRING.write(writer, mSid);
    } else {
      writer.B();
    }
    writer.q();
  }

  @Override public void parseToBean(hd.a_2 reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) {
    LoginCredentials instance = (LoginCredentials)value;
    String fieldName = reader.W();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    // Each recognised key fills one field; any other key goes to the handler or is skipped.
    switch (fieldName) {
      case "passToken": {
        instance.mPassToken = TypeAdapters.STRING.read(reader);
        return;
      }
      case "kwaipro.api_st": {
        instance.mApiServiceToken = TypeAdapters.STRING.read(reader);
        return;
      }
      case "kwaipro.api_client_salt": {
        instance.mApiClientSalt = TypeAdapters.STRING.read(reader);
        return;
      }
      case "sid": {
        instance.mSid = TypeAdapters.STRING.read(reader);
        return;
      }
      default:
    }
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    reader.v0();
  }
}
