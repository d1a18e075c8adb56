/*
 * Converts ClientDomainHotConfig objects to and from JSON for Gson through the stag
 * StagTypeAdapter base. write emits a fixed set of ten keys in one pass: six hold single strings
 * and four hold string arrays. parseToBean receives one key at a time and stores its value in the
 * model returned by createModel. Both directions share stringListAdapter for the array fields and
 * the built-in string adapter for the rest, so the key spellings in the two methods must stay
 * identical for a written object to read back into the same fields.
 */
package com.velbeno.gifshow.config.consumer;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.config3.ClientDomainHotConfig;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

/**
 * 热域名配置
 */
public final class ClientDomainHotConfig$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(ClientDomainHotConfig.class);
    }

    /**
     * Supplies the blank ClientDomainHotConfig that parseToBean fills; any field whose key is
     * absent from the JSON keeps the value this constructor leaves in it.
     */
    @Override
    public java.lang.Object createModel() {
        return new ClientDomainHotConfig();
    }

    /**
     * Shared by the four list fields in both directions; each element goes through
     * TypeAdapters.STRING, so a JSON array such as ["a","b"] maps to a two-element List<String>.
     */
    public final TypeAdapter<List<java.lang.String>> stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<java.lang.String>());

    /**
     * Takes nothing from gson: the string fields use the built-in TypeAdapters.STRING, and the
     * list adapter is built in its field initializer.
     */
    public ClientDomainHotConfig$TypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter out, java.lang.Object value) throws IOException {
        ClientDomainHotConfig src = (ClientDomainHotConfig) value;
        // A null model is written as a JSON null, not as an empty object.
        if (src == null) {
            out.nullValue();
            return;
        }

        // Each of the ten keys is named unconditionally in this order. A null field goes through
        // nullValue, and Gson's JsonWriter then emits "key":null only when serializeNulls is on;
        // otherwise it drops the pending key. For example, a model with only imHost set to "h"
        // gives {"imHost":"h"} with serializeNulls off, and ten keys with nine nulls with it on.
        out.beginObject();
        out.name("imHost");
        java.lang.String finalHost = src.imHost;
        if (finalHost != null) {
            TypeAdapters.STRING.write(out, finalHost);
        } else {
            out.nullValue();
        }

        out.name("imKtpHost");
        finalHost = src.imKtpHost;
        if (finalHost != null) {
            TypeAdapters.STRING.write(out, finalHost);
        } else {
            out.nullValue();
        }

        out.name("imBackupIp");
        finalHost = src.imBackupIp;
        if (finalHost != null) {
            TypeAdapters.STRING.write(out, finalHost);
        } else {
            out.nullValue();
        }

        out.name("imBackupHost");
        finalHost = src.imBackupHost;
        if (finalHost != null) {
            TypeAdapters.STRING.write(out, finalHost);
        } else {
            out.nullValue();
        }

        out.name("imBackupIpList");
        // obiwanHost and azerothHost are typed as lists like the two backup lists, so all four go
        // through stringListAdapter and are written as JSON arrays; finalIps is reused for each of
        // them.
        List<java.lang.String> finalIps = src.imBackupIpList;
        if (finalIps != null) {
            stringListAdapter.write(out, finalIps);
        } else {
            out.nullValue();
        }

        out.name("imBackupHostList");
        finalIps = src.imBackupHostList;
        if (finalIps != null) {
            stringListAdapter.write(out, finalIps);
        } else {
            out.nullValue();
        }

        out.name("obiwanHost");
        finalIps = src.obiwanHost;
        if (finalIps != null) {
            stringListAdapter.write(out, finalIps);
        } else {
            out.nullValue();
        }

        out.name("azerothHost");
        finalIps = src.azerothHost;
        if (finalIps != null) {
            stringListAdapter.write(out, finalIps);
        } else {
            out.nullValue();
        }

        out.name("liveHost");
        finalHost = src.liveHost;
        if (finalHost != null) {
            TypeAdapters.STRING.write(out, finalHost);
        } else {
            out.nullValue();
        }

        out.name("apmHost");
        finalHost = src.apmHost;
        if (finalHost != null) {
            TypeAdapters.STRING.write(out, finalHost);
        } else {
            out.nullValue();
        }

        out.endObject();
    }

    /**
     * Handles exactly one name/value pair of the current object per call: it reads the next name,
     * then either lets the handler take it or consumes the value itself.
     */
    @Override
    public void parseToBean(JsonReader jsonReader, java.lang.Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ClientDomainHotConfig model = (ClientDomainHotConfig) value;
        java.lang.String name = jsonReader.nextName();
        // interceptField gets the first look at every name; when it returns true the method
        // returns before the switch, so none of the field cases below touch that value.
        if (unknownFieldHandler != null) {
            if (unknownFieldHandler.interceptField(name, jsonReader)) {
                return;
            }
        }

        // Names match case-sensitively and must equal the keys used in write; the order of the
        // cases here differs from write and has no effect.
        switch (name) {
            case "azerothHost": {
                // Any Throwable from the read is caught and not rethrown, so the assignment is
                // skipped and azerothHost keeps its earlier value; every case below follows the
                // same pattern.
                try {
                    model.azerothHost = stringListAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "liveHost": {
                try {
                    model.liveHost = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "imBackupHostList": {
                try {
                    model.imBackupHostList = stringListAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "apmHost": {
                try {
                    model.apmHost = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "imBackupIp": {
                try {
                    model.imBackupIp = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "imBackupIpList": {
                try {
                    model.imBackupIpList = stringListAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "imBackupHost": {
                try {
                    model.imBackupHost = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "imKtpHost": {
                try {
                    model.imKtpHost = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "obiwanHost": {
                try {
                    model.obiwanHost = stringListAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            case "imHost": {
                try {
                    model.imHost = TypeAdapters.STRING.read(jsonReader);
                } catch (Throwable throwable) {
                    throwable.getLocalizedMessage();
                }
                break;
            }
            // Names not listed above go to handleUnknownField when a handler exists. Otherwise
            // skipValue consumes the whole value, nested arrays and objects included, so the
            // reader lands on the next name.
            default: {
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader);
                } else {
                    jsonReader.skipValue();
                }
                break;
            }
        }
    }
}
