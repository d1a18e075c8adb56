package com.velbeno.gifshow.deserializer;

import app.util7.GsonHolder;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.velbeno.gifshow.model.response.UsersResponse;

import java.lang.reflect.Type;

/**
 * Reads a UsersResponse by its field names. It parses through the shared Gson, which holds no
 * registered deserializer, so the call does not come back here.
 */
public class UserResponseDeserializer implements JsonDeserializer<UsersResponse> {

  @Override
  public UsersResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    return GsonHolder.GSON.fromJson(json, UsersResponse.class);
  }
}
