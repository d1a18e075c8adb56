/*
 * Converts ClientDynamicConfig objects to and from JSON with eleven keys. Six keys hold string
 * lists handled by one list adapter the class builds itself, two are plain Strings, and three are
 * nested objects (webDomains, thirdWebHosts, backupHosts) whose adapters are fetched from Gson in
 * the constructor. Two JSON keys differ from the field names: livePushCdnHost fills livePushHosts
 * and backupHosts fills backupWebHosts, so those names must be kept in step in write and
 * parseToBean. write emits the keys in a fixed order with explicit nulls, and parseToBean matches
 * one name per call regardless of order.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.response.domain.BackupWebHosts$TypeAdapter;
import com.velbeno.gifshow.model.response.domain.ThirdWebHosts$TypeAdapter;
import com.velbeno.gifshow.model.response.domain.WebDomains$TypeAdapter;
import hosts.BackupWebHosts;
import hosts.ThirdWebHosts;
import hosts.WebDomains;
import app.response.ClientDynamicConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class ClientDynamicConfig$TypeAdapter extends StagTypeAdapter {
  
  /**
   * Built from Gson's String adapter and Stag's list instantiator, and shared by all six list
   * fields: cookieList, ntpHosts, livePushHosts, weaponHosts, backupHostCdnUrl and
   * imSdkCookieList.
   */
  public final TypeAdapter<List<String>> stringListAdapter = (TypeAdapter<List<String>>)(new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<String>()));
  
  public final TypeAdapter<WebDomains> webDomainsAdapter;
  
  public final TypeAdapter<ThirdWebHosts> thirdWebHostsAdapter;
  
  public final TypeAdapter<BackupWebHosts> backupWebHostsAdapter;
  
  static {
    // The model's type token is resolved but not kept.
    TypeToken.get(ClientDynamicConfig.class);
  }
  
  /**
   * Each nested adapter is looked up with a token published by that type's own adapter class, so
   * Gson returns whatever it resolves for those tokens.
   */
  public ClientDynamicConfig$TypeAdapter(Gson paramGson) {
    this.webDomainsAdapter = paramGson.getAdapter(WebDomains$TypeAdapter.webDomainsToken);
    this.thirdWebHostsAdapter = paramGson.getAdapter(ThirdWebHosts$TypeAdapter.thirdWebHostsToken);
    this.backupWebHostsAdapter = paramGson.getAdapter(BackupWebHosts$TypeAdapter.backupWebHostsToken);
  }
  
  @Override
  public void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException {
    ClientDynamicConfig paramClientDynamicConfig = (ClientDynamicConfig) paramObject;
    if (paramClientDynamicConfig == null) {
      paramJsonWriter.nullValue();
    } else {
      paramJsonWriter.beginObject();
      paramJsonWriter.name("cookieList");
      // A null list writes an explicit null after its key, which Gson's JsonWriter drops together
      // with the key when serializeNulls is off.
      if (paramClientDynamicConfig.cookieList != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDynamicConfig.cookieList);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("appHostRule");
      if (paramClientDynamicConfig.appHostRule != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramClientDynamicConfig.appHostRule);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("facebookShareHost");
      if (paramClientDynamicConfig.facebookShareHost != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramClientDynamicConfig.facebookShareHost);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("ntpHosts");
      if (paramClientDynamicConfig.ntpHosts != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDynamicConfig.ntpHosts);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("livePushCdnHost");
      // The JSON key livePushCdnHost carries the livePushHosts field.
      if (paramClientDynamicConfig.livePushHosts != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDynamicConfig.livePushHosts);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("weaponHosts");
      if (paramClientDynamicConfig.weaponHosts != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDynamicConfig.weaponHosts);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("backupHostCdnUrl");
      if (paramClientDynamicConfig.backupHostCdnUrl != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDynamicConfig.backupHostCdnUrl);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("webDomains");
      if (paramClientDynamicConfig.webDomains != null) {
        // The webDomains object is written whole by the Gson-provided adapter, so its inner keys
        // are set there.
        this.webDomainsAdapter.write(paramJsonWriter, paramClientDynamicConfig.webDomains);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("imSdkCookieList");
      if (paramClientDynamicConfig.imSdkCookieList != null) {
        this.stringListAdapter.write(paramJsonWriter, paramClientDynamicConfig.imSdkCookieList);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("thirdWebHosts");
      if (paramClientDynamicConfig.thirdWebHosts != null) {
        this.thirdWebHostsAdapter.write(paramJsonWriter, paramClientDynamicConfig.thirdWebHosts);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("backupHosts");
      // The JSON key backupHosts carries the backupWebHosts field.
      if (paramClientDynamicConfig.backupWebHosts != null) {
        this.backupWebHostsAdapter.write(paramJsonWriter, paramClientDynamicConfig.backupWebHosts);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.endObject();
    } 
  }
  
  @Override
  public Object createModel() {
    return new ClientDynamicConfig();
  }
  
  @Override
  public void parseToBean(JsonReader paramJsonReader2, Object paramObject, StagTypeAdapter.UnknownFieldHandler paramUnknownFieldHandler) throws IOException {
    ClientDynamicConfig paramClientDynamicConfig = (ClientDynamicConfig) paramObject;
    String str = paramJsonReader2.nextName();
    // One name and its value per call. The cases are listed in a different order from write, which
    // does no harm because matching is by name; an intercepted name is left to the handler.
    if (paramUnknownFieldHandler == null || !paramUnknownFieldHandler.interceptField(str, paramJsonReader2))
      switch (str) {
        case "cookieList":
          paramClientDynamicConfig.cookieList = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "appHostRule":
          paramClientDynamicConfig.appHostRule = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "ntpHosts":
          paramClientDynamicConfig.ntpHosts = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "livePushCdnHost":
          paramClientDynamicConfig.livePushHosts = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "weaponHosts":
          paramClientDynamicConfig.weaponHosts = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "backupHostCdnUrl":
          paramClientDynamicConfig.backupHostCdnUrl = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "webDomains":
          // Nested objects are read by the same adapters that write them, so the nested JSON must
          // match what those adapters expect.
          paramClientDynamicConfig.webDomains = this.webDomainsAdapter.read(paramJsonReader2);
          break;
        case "imSdkCookieList":
          paramClientDynamicConfig.imSdkCookieList = this.stringListAdapter.read(paramJsonReader2);
          break;
        case "facebookShareHost":
          paramClientDynamicConfig.facebookShareHost = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "thirdWebHosts":
          paramClientDynamicConfig.thirdWebHosts = this.thirdWebHostsAdapter.read(paramJsonReader2);
          break;
        case "backupHosts":
          // backupHosts is read into backupWebHosts, matching the key used by write.
          paramClientDynamicConfig.backupWebHosts = this.backupWebHostsAdapter.read(paramJsonReader2);
          break;
        default:
          // Unrecognised names go to the handler when there is one, and otherwise skipValue
          // consumes the value, including a whole nested object or array, so the next call starts
          // on a name.
          if (paramUnknownFieldHandler != null) {
            paramUnknownFieldHandler.handleUnknownField(str, paramJsonReader2);
          } else {
            paramJsonReader2.skipValue();
          } 
          break;
      }  
  }
}
