/*
 * Converts ClientDomainConfig objects to and from JSON, mapping each of ten keys to the model
 * field of the same name. Six fields are single Strings handled by Gson's String adapter, and four
 * (imBackupIpList, imBackupHostList, obiwanHost, azerothHost) are string lists handled by one list
 * adapter the class builds itself. write always emits the keys in a fixed order with explicit
 * nulls for missing values, while parseToBean fills one property per call in any order and passes
 * unrecognised names to the handler or skips them.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import app.response.ClientDomainConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class ClientDomainConfig$TypeAdapter extends StagTypeAdapter {
  
  /**
   * Built directly from Gson's String adapter and Stag's list instantiator rather than fetched
   * from Gson, and shared by all four list fields for both writing and reading.
   */
  public final TypeAdapter<List<String>> stringListAdapter = (TypeAdapter<List<String>>)(new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<String>()));
  
  static {
    // The model's type token is resolved but not kept.
    TypeToken.get(ClientDomainConfig.class);
  }
  
  /**
   * Nothing is fetched from Gson, since the list adapter is built at field initialisation and the
   * String fields use the built-in adapter.
   */
  public ClientDomainConfig$TypeAdapter(Gson paramGson) {}
  
  @Override
  public void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException {
    ClientDomainConfig paramClientDomainConfig = (ClientDomainConfig) paramObject;
    if (paramClientDomainConfig == null) {
      paramJsonWriter.nullValue();
    } else {
      paramJsonWriter.beginObject();
      paramJsonWriter.name("imHost");
      // Each String field writes its key and then the value or an explicit null; with Gson's
      // JsonWriter, a null after a name disappears with that name when serializeNulls is off.
      if (paramClientDomainConfig.imHost != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramClientDomainConfig.imHost);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("imKtpHost");
      if (paramClientDomainConfig.imKtpHost != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramClientDomainConfig.imKtpHost);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("imBackupIp");
      if (paramClientDomainConfig.imBackupIp != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramClientDomainConfig.imBackupIp);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("imBackupHost");
      if (paramClientDomainConfig.imBackupHost != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramClientDomainConfig.imBackupHost);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("imBackupIpList");
      if (paramClientDomainConfig.imBackupIpList != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDomainConfig.imBackupIpList);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("imBackupHostList");
      if (paramClientDomainConfig.imBackupHostList != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDomainConfig.imBackupHostList);
      } else {
        paramJsonWriter.nullValue();
      } 
      // Though named like single hosts, obiwanHost and azerothHost hold string lists, so their
      // JSON values are written as arrays and read back with the list adapter.
      paramJsonWriter.name("obiwanHost");
      if (paramClientDomainConfig.obiwanHost != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDomainConfig.obiwanHost);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("azerothHost");
      if (paramClientDomainConfig.azerothHost != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDomainConfig.azerothHost);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("liveHost");
      if (paramClientDomainConfig.liveHost != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramClientDomainConfig.liveHost);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("apmHost");
      if (paramClientDomainConfig.apmHost != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramClientDomainConfig.apmHost);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.endObject();
    } 
  }
  
  @Override
  public Object createModel() {
    return new ClientDomainConfig();
  }
  
  @Override
  public void parseToBean(JsonReader paramJsonReader2, Object paramObject, StagTypeAdapter.UnknownFieldHandler paramUnknownFieldHandler) throws IOException {
    ClientDomainConfig paramClientDomainConfig = (ClientDomainConfig) paramObject;
    String str = paramJsonReader2.nextName();
    // Each call reads one name and its value; a handler that intercepts the name takes the field,
    // and otherwise the switch picks the String or list reader for it.
    if (paramUnknownFieldHandler == null || !paramUnknownFieldHandler.interceptField(str, paramJsonReader2))
      switch (str) {
        case "imHost":
          paramClientDomainConfig.imHost = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "imKtpHost":
          paramClientDomainConfig.imKtpHost = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "imBackupIp":
          paramClientDomainConfig.imBackupIp = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "imBackupHost":
          paramClientDomainConfig.imBackupHost = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "imBackupIpList":
          // The same list adapter instance reads each list field in turn, so a change to its
          // element type affects all four.
          paramClientDomainConfig.imBackupIpList = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "imBackupHostList":
          paramClientDomainConfig.imBackupHostList = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "obiwanHost":
          paramClientDomainConfig.obiwanHost = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "azerothHost":
          paramClientDomainConfig.azerothHost = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "liveHost":
          paramClientDomainConfig.liveHost = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "apmHost":
          paramClientDomainConfig.apmHost = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        // Unrecognised names go to the handler when present; otherwise skipValue discards the
        // value so the reader is positioned on the next name.
        default:
          if (paramUnknownFieldHandler != null) {
            paramUnknownFieldHandler.handleUnknownField(str, paramJsonReader2);
          } else {
            paramJsonReader2.skipValue();
          } 
          break;
      }  
  }
}
