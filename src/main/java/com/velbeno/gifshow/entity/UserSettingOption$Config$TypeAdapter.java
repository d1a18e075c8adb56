/*
 * Converts UserSettingOption.Config to and from JSON for a stag-based Gson setup. write emits
 * every setting under a fixed key in one object, or a JSON null for a null config. Reading runs
 * the other way one property at a time: createModel supplies an empty Config, and each parseToBean
 * call takes one name from the reader, offers it to the optional unknown-field handler, then
 * routes it to the matching field. Boolean-like settings are read through per-field adapter
 * instances, integer ones through stag's primitive int reader and three flags through
 * BooleanAdapter, while write goes straight to JsonWriter for all but one field.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.adapters.StringBooleanTypeAdapter;

import app.util7.BooleanAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class UserSettingOption$Config$TypeAdapter extends StagTypeAdapter
{

    public static final TypeToken<UserSettingOption.Config> configTypeToken = TypeToken.get(UserSettingOption.Config.class);
    /**
     * One adapter instance per boolean-like setting, eleven in all. Each is used only by
     * parseToBean; write never touches these fields and emits the values directly.
     */
    public final TypeAdapter<Boolean> privacyUserAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> privacyLocationAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> messageDenyAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> commentDenyAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> downloadDenyAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> notRecommendToContactsAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> syncContactsAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> syncFacebookFriendsAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> syncTwitterFriendsAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> frameUploadSwitchAdapter = new StringBooleanTypeAdapter();
    public final TypeAdapter<Boolean> visitorAllowAdapter = new StringBooleanTypeAdapter();
    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        // Casting null succeeds in Java, so the cast can come before the null check without
        // failing on a null config.
        UserSettingOption.Config value = (UserSettingOption.Config) object;
        if (value == null) {
            out.nullValue();
            return;
        }

        // Keys are written in a fixed order, but parseToBean dispatches through a switch, so it
        // accepts them in any order.
        out.beginObject();
        out.name("privacy_user");
        out.value(value.isPrivacyUser);

        out.name("privacy_location");
        out.value(value.isLocationHidden);

        out.name("message_deny");
        out.value(value.isMessageDenied);

        out.name("comment_deny");
        out.value(value.isCommentDenied);

        out.name("download_deny");
        out.value(value.isDownloadDenied);

        out.name("not_recommend_to_contacts");
        out.value(value.notRecommendToContacts);

        out.name("message_privacy");
        out.value(value.mMessagePrivacy);

        out.name("online_privacy");
        out.value(value.mOnlinePrivacy);

        out.name("mobile_password_required");
        out.value(value.mRequiredPassword);

        out.name("mobile_bind");
        out.value(value.mBindedMobile);

        out.name("show_wallet");
        out.value(value.isShowWallet);

        out.name("pymk_hide");
        out.value(value.mPymkHide);

        out.name("not_show_browsing_records");
        out.value(value.mNotActiveBrowseRecord);

        out.name("sync_contacts");
        out.value(value.isSyncContactsEnable);

        out.name("sync_facebook_friends");
        out.value(value.isSyncFacebookEnable);

        out.name("sync_twitter_friends");
        out.value(value.isSyncTwitterEnable);

        out.name("frame_upload_switch");
        out.value(value.frameUploadSwitch);

        // Unlike the other snake_case keys, this one is camelCase and must match the
        // "visitorAllow" case in parseToBean exactly, or the value would not survive a round trip.
        out.name("visitorAllow");
        out.value(value.isVisitorAllowed);

        out.name("keep_followers_and_following_private");
        // A name already written must be followed by a value. Writing an explicit null keeps the
        // name from dangling, which would make endObject fail.
        if (value.mKeepFollowersAndFollowingPrivate != null) {
            TypeAdapters.STRING.write(out, value.mKeepFollowersAndFollowingPrivate);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    /**
     * The Gson instance is ignored because every adapter this class needs is created inline in its
     * own fields.
     */
    public UserSettingOption$Config$TypeAdapter (Gson gson) {
    }

    @Override
    public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        UserSettingOption.Config instance = (UserSettingOption.Config) model;
        // Each call consumes exactly one name and its value, so the reader must already be inside
        // an object with a name next.
        String nextName = reader.nextName();
        // The handler is asked before the switch, so it can take over even a known key. When it
        // returns true, the model is left untouched for that key.
        if (handler != null) {
            if (handler.interceptField(nextName, reader)) {
                return;
            }
        }
        
        switch (nextName) {
            case "comment_deny":
                instance.isCommentDenied = commentDenyAdapter.read(reader);
                break;
            case "sync_facebook_friends":
                instance.isSyncFacebookEnable = syncFacebookFriendsAdapter.read(reader);
                break;
            case "pymk_hide":
                // The int and BooleanAdapter cases hand the field's current value to the reader.
                // The adapter-field cases instead overwrite the field with whatever read returns.
                instance.mPymkHide = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, instance.mPymkHide);
                break;
            case "online_privacy":
                instance.mOnlinePrivacy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, instance.mOnlinePrivacy);
                break;
            case "message_privacy":
                instance.mMessagePrivacy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, instance.mMessagePrivacy);
                break;
            case "mobile_password_required":
                instance.mRequiredPassword = BooleanAdapter.readBoolean(reader, instance.mRequiredPassword);
                break;
            case "sync_twitter_friends":
                instance.isSyncTwitterEnable = syncTwitterFriendsAdapter.read(reader);
                break;
            case "message_deny":
                instance.isMessageDenied = messageDenyAdapter.read(reader);
                break;
            case "download_deny":
                instance.isDownloadDenied = downloadDenyAdapter.read(reader);
                break;
            case "show_wallet":
                instance.isShowWallet = BooleanAdapter.readBoolean(reader, instance.isShowWallet);
                break;
            case "not_recommend_to_contacts":
                instance.notRecommendToContacts = notRecommendToContactsAdapter.read(reader);
                break;
            case "privacy_location":
                instance.isLocationHidden = privacyLocationAdapter.read(reader);
                break;
            case "not_show_browsing_records":
                instance.mNotActiveBrowseRecord = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, instance.mNotActiveBrowseRecord);
                break;
            case "visitorAllow":
                instance.isVisitorAllowed = visitorAllowAdapter.read(reader);
                break;
            case "keep_followers_and_following_private":
                // Gson's STRING adapter turns a JSON null into a Java null, which mirrors the
                // nullValue branch in write.
                instance.mKeepFollowersAndFollowingPrivate = TypeAdapters.STRING.read(reader);
                break;
            case "sync_contacts":
                instance.isSyncContactsEnable = syncContactsAdapter.read(reader);
                break;
            case "privacy_user":
                instance.isPrivacyUser = privacyUserAdapter.read(reader);
                break;
            case "mobile_bind":
                instance.mBindedMobile = BooleanAdapter.readBoolean(reader, instance.mBindedMobile);
                break;
            case "frame_upload_switch":
                instance.frameUploadSwitch = frameUploadSwitchAdapter.read(reader);
                break;
            // An unrecognised value must still be consumed. Without skipValue the reader would sit
            // before that value, and the next nextName call would fail.
            default:
                if (handler != null) {
                    handler.handleUnknownField(nextName, reader);
                } else {
                    reader.skipValue();
                }
                break;
        }
    }

    @Override
    public Object createModel() {
        // A fresh Config is built for each parse, so any key missing from the JSON leaves that
        // field at whatever the Config constructor sets.
        return new UserSettingOption.Config();
    }

}
