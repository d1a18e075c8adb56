/*
 * Converts ClientDynamicConfig objects to and from JSON for Gson, built on the Stag adapter base.
 * The constructor builds one string-list adapter that all list fields share, and asks the given
 * Gson for adapters of the three nested host types. write emits every field in a fixed order, as
 * an object. parseToBean reads just one name and its value per call into a model that createModel
 * supplies, and never opens or closes the object itself, so the caller must call it once per
 * property inside an object it has already begun.
 */
package com.velbeno.gifshow.init.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.response.ClientDynamicConfig;


import hosts.BackupWebHosts;
import hosts.ThirdWebHosts;
import hosts.WebDomains;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Two JSON keys differ from their field names, in both directions: livePushCdnHost holds
 * livePushHosts, and backupHosts holds backupWebHosts.
 */
public final class DynamicConfigHotConfig$TypeAdapter extends StagTypeAdapter {

    /**
     * Shared by the six List<String> fields: cookieList, ntpHosts, livePushHosts, weaponHosts,
     * backupHostCdnUrl and imSdkCookieList.
     */
    public final TypeAdapter<List<String>> stringListAdapter;

    /**
     * This and the two adapters below come from the Gson instance, so nested objects use whatever
     * adapter that Gson resolves for their type.
     */
    public final TypeAdapter<WebDomains> webDomainsAdapter;

    public final TypeAdapter<ThirdWebHosts> thirdWebHostsAdapter;

    public final TypeAdapter<BackupWebHosts> backupWebHostsAdapter;

    static {
        TypeToken.get(ClientDynamicConfig.class);
    }

    @Override
    public Object createModel() {
        return new ClientDynamicConfig();
    }

    /**
     * Adapters are looked up once here and reused on every read and write, not fetched per call.
     */
    public DynamicConfigHotConfig$TypeAdapter(Gson gson) {
        TypeToken typeToken = TypeToken.get(WebDomains.class);
        TypeToken typeToken2 = TypeToken.get(ThirdWebHosts.class);
        TypeToken typeToken3 = TypeToken.get(BackupWebHosts.class);
        TypeAdapter<String> typeAdapter = TypeAdapters.STRING;
        // Supplies the list instance that each decoded JSON array is collected into, with
        // TypeAdapters.STRING decoding the elements.
        KnownTypeAdapters.ListInstantiator listFactory = new KnownTypeAdapters.ListInstantiator<>();
        this.stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(typeAdapter, listFactory);
        this.webDomainsAdapter = gson.getAdapter(typeToken);
        this.thirdWebHostsAdapter = gson.getAdapter(typeToken2);
        this.backupWebHostsAdapter = gson.getAdapter(typeToken3);
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        // Any argument that is not a ClientDynamicConfig throws ClassCastException before anything
        // is written; null passes the cast and becomes a JSON null.
        ClientDynamicConfig model = (ClientDynamicConfig) obj;
        if (model == null) {
            writer.nullValue();
            return;
        }
        // Every one of the eleven keys is named. For a model with only appHostRule set to "x", the
        // output is {"cookieList":null,"appHostRule":"x",...} with ten nulls, unless the writer is
        // set to drop null values.
        writer.beginObject();
        writer.name("cookieList");
        List<String> cookieList = model.cookieList;
        if (cookieList != null) {
            this.stringListAdapter.write(writer, cookieList);
        } else {
            writer.nullValue();
        }
        writer.name("appHostRule");
        String appHostRule = model.appHostRule;
        if (appHostRule != null) {
            TypeAdapters.STRING.write(writer, appHostRule);
        } else {
            writer.nullValue();
        }
        writer.name("facebookShareHost");
        String facebookShareHost = model.facebookShareHost;
        if (facebookShareHost != null) {
            TypeAdapters.STRING.write(writer, facebookShareHost);
        } else {
            writer.nullValue();
        }
        writer.name("ntpHosts");
        List<String> ntpHosts = model.ntpHosts;
        if (ntpHosts != null) {
            this.stringListAdapter.write(writer, ntpHosts);
        } else {
            writer.nullValue();
        }
        // This key must match the livePushCdnHost case in parseToBean, or written data will not
        // read back into livePushHosts.
        writer.name("livePushCdnHost");
        List<String> livePushHosts = model.livePushHosts;
        if (livePushHosts != null) {
            this.stringListAdapter.write(writer, livePushHosts);
        } else {
            writer.nullValue();
        }
        writer.name("weaponHosts");
        List<String> weaponHosts = model.weaponHosts;
        if (weaponHosts != null) {
            this.stringListAdapter.write(writer, weaponHosts);
        } else {
            writer.nullValue();
        }
        writer.name("backupHostCdnUrl");
        List<String> backupHostCdnUrl = model.backupHostCdnUrl;
        if (backupHostCdnUrl != null) {
            this.stringListAdapter.write(writer, backupHostCdnUrl);
        } else {
            writer.nullValue();
        }
        writer.name("webDomains");
        WebDomains webDomains = model.webDomains;
        if (webDomains != null) {
            this.webDomainsAdapter.write(writer, webDomains);
        } else {
            writer.nullValue();
        }
        writer.name("imSdkCookieList");
        List<String> imSdkCookieList = model.imSdkCookieList;
        if (imSdkCookieList != null) {
            this.stringListAdapter.write(writer, imSdkCookieList);
        } else {
            writer.nullValue();
        }
        writer.name("thirdWebHosts");
        ThirdWebHosts thirdWebHosts = model.thirdWebHosts;
        if (thirdWebHosts != null) {
            this.thirdWebHostsAdapter.write(writer, thirdWebHosts);
        } else {
            writer.nullValue();
        }
        // Paired with the backupHosts case in parseToBean, which fills backupWebHosts.
        writer.name("backupHosts");
        BackupWebHosts backupWebHosts = model.backupWebHosts;
        if (backupWebHosts != null) {
            this.backupWebHostsAdapter.write(writer, backupWebHosts);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        ClientDynamicConfig model = (ClientDynamicConfig) obj;
        // The reader must sit on a property name inside an object; at any other token, nextName
        // throws IllegalStateException.
        String key = jsonReader.nextName();
        // The handler sees every key first, known ones included; when it returns true it has
        // consumed the value and the model is not touched.
        if (handler != null && handler.interceptField(key, jsonReader)) {
            return;
        }
        Objects.requireNonNull(key);
        // Matching is exact and case-sensitive, so "NtpHosts" falls to default. A key that appears
        // twice is read twice, and the later value overwrites the earlier.
        switch (key) {
            case "ntpHosts":
                // Each known field is read inside its own catch of Throwable. A bad value is
                // rethrown to the caller, so the reader is never left mid-value. This holds for
                // every case below.
                try {
                    model.ntpHosts = this.stringListAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "livePushCdnHost":
                try {
                    model.livePushHosts = this.stringListAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "backupHostCdnUrl":
                try {
                    model.backupHostCdnUrl = this.stringListAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "weaponHosts":
                try {
                    model.weaponHosts = this.stringListAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "cookieList":
                try {
                    model.cookieList = this.stringListAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "appHostRule":
                try {
                    // A string field read goes through the same catch as the lists.
                    model.appHostRule = TypeAdapters.STRING.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "facebookShareHost":
                try {
                    // TypeAdapters.STRING reads a JSON number or boolean as its text, so 8080 is
                    // stored as "8080", and a JSON null as null.
                    model.facebookShareHost = TypeAdapters.STRING.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "backupHosts":
                try {
                    // A failure in the nested backupHosts adapter is rethrown just like the
                    // others.
                    model.backupWebHosts = this.backupWebHostsAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "imSdkCookieList":
                try {
                    model.imSdkCookieList = this.stringListAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "webDomains":
                try {
                    // Nested objects are handed whole to the Gson-supplied adapter, which reads
                    // the value from its first token to its last before this call returns.
                    model.webDomains = this.webDomainsAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            case "thirdWebHosts":
                try {
                    model.thirdWebHosts = this.thirdWebHostsAdapter.read(jsonReader);
                    return;
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    throw e;
                }
            // Any key not matched above lands here, including known names in another case.
            default:
                if (handler != null) {
                    handler.handleUnknownField(key, jsonReader);
                    return;
                } else {
                    // skipValue drops the whole value, nested arrays and objects included. For
                    // "extra":{"a":[1,2]} the reader ends after the closing brace, ready for the
                    // next name.
                    jsonReader.skipValue();
                    return;
                }
        }
    }
}
