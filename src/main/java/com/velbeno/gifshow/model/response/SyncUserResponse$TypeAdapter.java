/*
 * Binds ResourceRunComparator to a JSON object with seven keys: five strings for email, phone,
 * mobile, country code and user bucket, one boolean, and a nested RebindPhoneStrategyConfig.
 * parseToBean reads one name per call and assigns the matching field. write emits all seven keys
 * in a fixed order, with null for a missing string or config, and createModel supplies the empty
 * instance that parsing fills. The reads have no try/catch, so any exception from a value adapter
 * reaches the caller unchanged, unlike StartupResponse$TypeAdapter, which wraps failures in
 * IOException.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import app.util7.BooleanAdapter;

public final class SyncUserResponse$TypeAdapter extends StagTypeAdapter {
    /**
     * This adapter is fetched from Gson once in the constructor and reused for reading and writing
     * the nested config.
     */
    public final TypeAdapter<ResourceRunComparator.RebindPhoneStrategyConfig> rebindPhoneStrategyAdapter;

    static {
        TypeToken.get(ResourceRunComparator.class);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader2, Object resourceRunComparator, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ResourceRunComparator resourceRunComparator2 = (ResourceRunComparator) resourceRunComparator;
        String name = jsonReader2.nextName();
        // A handler, if given, may claim any name before the switch, known keys included.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
            Objects.requireNonNull(name);
            switch (name) {
                case "mobile":
                    // String keys take the raw value with no fallback, so a JSON null clears the
                    // field.
                    resourceRunComparator2.mMobile = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "checkAuthorization":
                    // The current value is passed as the fallback, so a JSON null leaves
                    // mCheckAuthorization unchanged.
                    resourceRunComparator2.mCheckAuthorization = BooleanAdapter.readBoolean(jsonReader2, resourceRunComparator2.mCheckAuthorization);
                    return;
                case "rebindPhoneStrategyConfig":
                    // The nested config is replaced by whatever the adapter returns, and its
                    // failures propagate as thrown.
                    resourceRunComparator2.mRebindPhoneStrategyConfig = this.rebindPhoneStrategyAdapter.read(jsonReader2);
                    return;
                case "mobileCountryCode":
                    resourceRunComparator2.mMobileCountryCode = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "email":
                    resourceRunComparator2.mEmail = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "phone":
                    resourceRunComparator2.mPhone = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "userBucket":
                    resourceRunComparator2.mUserBucket = TypeAdapters.STRING.read(jsonReader2);
                    return;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader2);
                        return;
                    } else {
                        // Skipping consumes the unrecognised value so the next call finds the
                        // reader on a name.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new ResourceRunComparator();
    }

    public SyncUserResponse$TypeAdapter(Gson gson) {
        this.rebindPhoneStrategyAdapter = gson.getAdapter(TypeToken.get(ResourceRunComparator.RebindPhoneStrategyConfig.class));
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object resourceRunComparator) throws IOException {
        ResourceRunComparator resourceRunComparator2 = (ResourceRunComparator) resourceRunComparator;
        // A null model is written as JSON null.
        if (resourceRunComparator2 == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Key order differs from the switch above; reading matches by name, so a round trip is
        // unaffected.
        jsonWriter.name("email");
        String email = resourceRunComparator2.mEmail;
        // Each string key is written even when unset, with JSON null as its value.
        if (email != null) {
            TypeAdapters.STRING.write(jsonWriter, email);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("phone");
        String phone = resourceRunComparator2.mPhone;
        if (phone != null) {
            TypeAdapters.STRING.write(jsonWriter, phone);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mobile");
        String mobile = resourceRunComparator2.mMobile;
        if (mobile != null) {
            TypeAdapters.STRING.write(jsonWriter, mobile);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mobileCountryCode");
        String mobileCountryCode = resourceRunComparator2.mMobileCountryCode;
        if (mobileCountryCode != null) {
            TypeAdapters.STRING.write(jsonWriter, mobileCountryCode);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("userBucket");
        String userBucket = resourceRunComparator2.mUserBucket;
        if (userBucket != null) {
            TypeAdapters.STRING.write(jsonWriter, userBucket);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("checkAuthorization");
        // The boolean is always written as true or false.
        jsonWriter.value(resourceRunComparator2.mCheckAuthorization);
        jsonWriter.name("rebindPhoneStrategyConfig");
        ResourceRunComparator.RebindPhoneStrategyConfig rebindPhoneStrategyConfig = resourceRunComparator2.mRebindPhoneStrategyConfig;
        // A missing rebind config is written as null, keeping all seven keys in the output.
        if (rebindPhoneStrategyConfig != null) {
            this.rebindPhoneStrategyAdapter.write(jsonWriter, rebindPhoneStrategyConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }
}
