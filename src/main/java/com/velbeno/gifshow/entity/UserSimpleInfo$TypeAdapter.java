/*
 * Converts UserSimpleInfo to and from JSON for Gson, on top of Stag's StagTypeAdapter base. The
 * constructor resolves the adapters for nested model types once from the supplied Gson, and both
 * write and parseToBean reuse them. write emits its keys in a fixed order, writing JSON null for
 * absent object fields, while primitive fields are always written. createModel supplies an empty
 * UserSimpleInfo and parseToBean fills it one key at a time, each call consuming one name and its
 * value.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;

import java.io.IOException;

public final class UserSimpleInfo$TypeAdapter extends StagTypeAdapter {
    /**
     * Delegate adapters for nested types, set once in the constructor and shared by every write
     * and read on this instance.
     */
    public final com.google.gson.TypeAdapter<CDNUrl> cdnUrlAdapter;

    public final com.google.gson.TypeAdapter<UserHeadWear> userHeadWearAdapter;

    public final com.google.gson.TypeAdapter<UserSimpleInfo.MessageBanner> messageBannerAdapter;

    public final com.google.gson.TypeAdapter<CreatorVerifiedModel> creatorVerifiedAdapter;

    static {
        // The token is only resolved, not kept
        com.google.gson.reflect.TypeToken.get(UserSimpleInfo.class);
    }

    /**
     * Each lookup goes through gson.getAdapter, so the delegates follow the configuration of the
     * Gson instance this adapter is created for.
     */
    public UserSimpleInfo$TypeAdapter(Gson gson) {
        cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN);
        userHeadWearAdapter = gson.getAdapter(UserHeadWear$TypeAdapter.TYPE_TOKEN);
        messageBannerAdapter = gson.getAdapter(UserSimpleInfo$MessageBanner$TypeAdapter.messageBannerTypeToken);
        creatorVerifiedAdapter = gson.getAdapter(CreatorVerifiedModel$TypeAdapter.typeToken);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter $out, Object $value) throws IOException {
        // A null value passes the cast and is written as JSON null; an object of another type
        // fails here with ClassCastException.
        UserSimpleInfo value = (UserSimpleInfo) $value;
        if (value == null) {
            $out.nullValue();
            return;
        }

        $out.beginObject();
        $out.name("headUrls");
        // A null array still writes the key with an explicit null rather than dropping it;
        // otherwise an ArrayTypeAdapter is built around the CDNUrl delegate for this one call.
        if (value.mHeadUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new CdnUrlArrayFactoryWrite(this)).write($out, value.mHeadUrls);
        } else {
            $out.nullValue();
        }
        $out.name("user_head_wear");
        if (value.mUserHeadWear != null) {
            userHeadWearAdapter.write($out, value.mUserHeadWear);
        } else {
            $out.nullValue();
        }
        $out.name("denyMessageFlag");
        // Primitive fields such as this int have no null branch and are always written.
        $out.value(value.mDenyMessageFlag);
        $out.name("gender");
        if (value.mGender != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mGender);
        } else {
            $out.nullValue();
        }
        $out.name("headUrl");
        if (value.mHeadUrl != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mHeadUrl);
        } else {
            $out.nullValue();
        }
        $out.name("userId");
        if (value.mId != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mId);
        } else {
            $out.nullValue();
        }
        $out.name("userName");
        if (value.mName != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mName);
        } else {
            $out.nullValue();
        }
        $out.name("disableSendImage");
        $out.value(value.mDisableSendImage);
        $out.name("isBlocked");
        $out.value(value.mIsBlocked);
        $out.name("isBlockedByOwner");
        $out.value(value.mIsBlockedByOwner);
        $out.name("following");
        $out.value(value.mIsFollowing);
        $out.name("messageToast");
        if (value.mMessageToast != null) {
            com.google.gson.internal.bind.TypeAdapters.STRING.write($out, value.mMessageToast);
        } else {
            $out.nullValue();
        }
        $out.name("userBanned");
        $out.value(value.mUserBanned);
        $out.name("messageBanner");
        if (value.mMessageBanner != null) {
            messageBannerAdapter.write($out, value.mMessageBanner);
        } else {
            $out.nullValue();
        }
        $out.name("insertType");
        $out.value(value.mInsertType);
        $out.name("isOnline");
        $out.value(value.mIsOnline);
        $out.name("verifiedInfo");
        if (value.mCreatorVerified != null) {
            creatorVerifiedAdapter.write($out, value.mCreatorVerified);
        } else {
            $out.nullValue();
        }
        $out.name("userDecoration");
        // The JSON key userDecoration carries mUserIdentify, so the key and the field name do not
        // match.
        $out.value(value.mUserIdentify);
        $out.name("mIsShared");
        // Shared and selected state go through accessors and are written under the literal keys
        // mIsShared and mIsSelected, which parseToBean matches when reading them back.
        $out.value(value.isShared());
        $out.name("mIsSelected");
        $out.value(value.isSelected());
        $out.endObject();
    }

    @Override
    public Object createModel() {
        return new UserSimpleInfo();
    }

    @Override
    public void parseToBean(com.google.gson.stream.JsonReader $in, Object $value, StagTypeAdapter.UnknownFieldHandler $unknownFieldHandler) throws IOException {
        UserSimpleInfo value = (UserSimpleInfo) $value;
        // nextName throws if the reader is not positioned on a property name, so the caller must
        // already have begun the enclosing object.
        String $currentField = $in.nextName();
        // Fields the handler accepts are not parsed here
        if ($unknownFieldHandler == null || !$unknownFieldHandler.interceptField($currentField, $in)) {
            switch ($currentField) {
                case "headUrls": {
                    // A fresh array adapter with the read-side factory is built for each
                    // occurrence of headUrls.
                    value.mHeadUrls = new KnownTypeAdapters.ArrayTypeAdapter<CDNUrl>(cdnUrlAdapter, new CdnUrlArrayFactoryRead(this)).read($in);
                    break;
                }
                case "user_head_wear": {
                    value.mUserHeadWear = userHeadWearAdapter.read($in);
                    break;
                }
                case "denyMessageFlag": {
                    // Primitive reads pass the field's current value in alongside the reader, the
                    // same pattern every int and boolean case below follows.
                    value.mDenyMessageFlag = KnownTypeAdapters.PrimitiveIntTypeAdapter.read($in, value.mDenyMessageFlag);
                    break;
                }
                case "gender": {
                    // Gson's STRING adapter turns JSON null into null and takes a number or
                    // boolean as its text, so for example true becomes "true".
                    value.mGender = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "headUrl": {
                    value.mHeadUrl = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "userId": {
                    value.mId = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "userName": {
                    value.mName = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "disableSendImage": {
                    // Booleans are read through BooleanAdapter.readBoolean rather than Gson's own
                    // boolean adapter, with the current value passed in.
                    value.mDisableSendImage = app.util7.BooleanAdapter.readBoolean($in, value.mDisableSendImage);
                    break;
                }
                case "isBlocked": {
                    value.mIsBlocked = app.util7.BooleanAdapter.readBoolean($in, value.mIsBlocked);
                    break;
                }
                case "isBlockedByOwner": {
                    value.mIsBlockedByOwner = app.util7.BooleanAdapter.readBoolean($in, value.mIsBlockedByOwner);
                    break;
                }
                case "following": {
                    value.mIsFollowing = app.util7.BooleanAdapter.readBoolean($in, value.mIsFollowing);
                    break;
                }
                case "messageToast": {
                    value.mMessageToast = com.google.gson.internal.bind.TypeAdapters.STRING.read($in);
                    break;
                }
                case "userBanned": {
                    value.mUserBanned = app.util7.BooleanAdapter.readBoolean($in, value.mUserBanned);
                    break;
                }
                case "messageBanner": {
                    value.mMessageBanner = messageBannerAdapter.read($in);
                    break;
                }
                case "insertType": {
                    value.mInsertType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read($in, value.mInsertType);
                    break;
                }
                case "isOnline": {
                    value.mIsOnline = app.util7.BooleanAdapter.readBoolean($in, value.mIsOnline);
                    break;
                }
                case "verifiedInfo": {
                    // verifiedInfo is read into mCreatorVerified through the delegate resolved in
                    // the constructor.
                    value.mCreatorVerified = creatorVerifiedAdapter.read($in);
                    break;
                }
                case "userDecoration": {
                    value.mUserIdentify = KnownTypeAdapters.PrimitiveIntTypeAdapter.read($in, value.mUserIdentify);
                    break;
                }
                case "mIsShared": {
                    // These two flags are set through setters, with the matching getter supplying
                    // the value passed in.
                    value.setShared(app.util7.BooleanAdapter.readBoolean($in, value.isShared()));
                    break;
                }
                case "mIsSelected": {
                    value.setSelected(app.util7.BooleanAdapter.readBoolean($in, value.isSelected()));
                    break;
                }
                // An unmatched key must still have its value consumed, by the handler or by
                // skipValue, or the next nextName call would land on a value instead of a name.
                default: {
                    if ($unknownFieldHandler != null) {
                        $unknownFieldHandler.handleUnknownField($currentField, $in);
                    } else {
                        $in.skipValue();
                    }
                }
            }
        }
    }

}
