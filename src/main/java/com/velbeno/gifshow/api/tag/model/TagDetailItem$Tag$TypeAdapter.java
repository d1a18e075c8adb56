/*
 * Maps TagDetailItem.Tag to and from JSON. The constructor resolves adapters for the nested types
 * once, and both write and parseToBean reuse them. A single list adapter serves all four
 * List<CDNUrl> fields, while magic face, music and MV info go to whatever adapters the Gson
 * instance returns for those types. Strings use Gson's STRING adapter, and numbers and booleans
 * use primitive helpers. Parsing accepts two alias keys, "thumbnailUrl" and "name", but write
 * always uses the primary keys, so a write-then-read round trip drops the aliases.
 */
package com.velbeno.gifshow.api.tag.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;

import java.io.IOException;
import java.util.List;

import app.util7.BooleanAdapter;

public final class TagDetailItem$Tag$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<TagDetailItem.Tag> typeToken = TypeToken.get(TagDetailItem.Tag.class);
    /**
     * Shared by coverUrls, bannerUrls, iconUrls and buttonIconUrl. It is built by wrapping the
     * CDNUrl element adapter, because only the element type is requested from Gson.
     */
    public final TypeAdapter<List<CDNUrl>> cdnUrlListAdapter;
    public final TypeAdapter<MagicEmoji.MagicFace> magicFaceAdapter;
    public final TypeAdapter<Music> musicAdapter;
    /**
     * Looked up with the token published by the MvInfo adapter class. That token equals
     * TypeToken.get(MvInfo.class), so Gson returns whichever adapter it has registered for MvInfo.
     */
    public final TypeAdapter<TagDetailItem.MvInfo> mvInfoAdapter;

    public TagDetailItem$Tag$TypeAdapter(Gson gson) {
        TypeToken cdnUrlToken = TypeToken.get(CDNUrl.class);
        TypeToken magicFaceToken = TypeToken.get(MagicEmoji.MagicFace.class);
        TypeToken musicToken = TypeToken.get(Music.class);
        // Adapters are resolved once per Tag adapter instance rather than on every read or write.
        // Construction therefore depends on the Gson instance supplying adapters for CDNUrl,
        // MagicEmoji.MagicFace and Music.
        TypeAdapter adapter = gson.getAdapter(cdnUrlToken);
        // Wraps the CDNUrl element adapter in Stag's list adapter, so a whole JSON array maps to a
        // List<CDNUrl>.
        this.cdnUrlListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(adapter, new KnownTypeAdapters.ListInstantiator<>());
        this.magicFaceAdapter = gson.getAdapter(magicFaceToken);
        this.musicAdapter = gson.getAdapter(musicToken);
        this.mvInfoAdapter = gson.getAdapter(TagDetailItem$MvInfo$TypeAdapter.typeToken);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        TagDetailItem.Tag tag = (TagDetailItem.Tag) obj;
        if (tag == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("coverUrls");
        // List and object fields go through their adapters only when non-null. A null list becomes
        // a JSON null rather than an empty array, so null and empty stay distinguishable in the
        // output.
        List<CDNUrl> coverUrls = tag.mCoverUrls;
        if (coverUrls != null) {
            this.cdnUrlListAdapter.write(jsonWriter, coverUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("description");
        String description = tag.mDescription;
        if (description != null) {
            TypeAdapters.STRING.write(jsonWriter, description);
        } else {
            jsonWriter.nullValue();
        }
        // The tag name is always written under "tag", never under its "name" alias.
        jsonWriter.name("tag");
        String tagName = tag.mTagName;
        if (tagName != null) {
            TypeAdapters.STRING.write(jsonWriter, tagName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("appActionUrl");
        String appActionUrl = tag.mAppActionUrl;
        if (appActionUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, appActionUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("bannerUrls");
        List<CDNUrl> bannerUrls = tag.mBannerUrls;
        if (bannerUrls != null) {
            this.cdnUrlListAdapter.write(jsonWriter, bannerUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("rich");
        // Primitive fields have no null branch, so unset numbers are written as 0 and unset flags
        // as false.
        jsonWriter.value(tag.mRich);
        jsonWriter.name("magicFace");
        MagicEmoji.MagicFace magicFace = tag.mMagicFace;
        if (magicFace != null) {
            this.magicFaceAdapter.write(jsonWriter, magicFace);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("music");
        Music music = tag.mMusic;
        if (music != null) {
            this.musicAdapter.write(jsonWriter, music);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mvTemplateId");
        String mvTemplateId = tag.mMvTemplateId;
        if (mvTemplateId != null) {
            TypeAdapters.STRING.write(jsonWriter, mvTemplateId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("mvInfo");
        TagDetailItem.MvInfo mvInfo = tag.mMvInfo;
        if (mvInfo != null) {
            // MV info is written as an embedded object by the MvInfo adapter resolved in the
            // constructor.
            this.mvInfoAdapter.write(jsonWriter, mvInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("photoCutId");
        jsonWriter.value(tag.mPhotoCutId);
        jsonWriter.name("shootTag");
        jsonWriter.value(tag.mIsShootTag);
        jsonWriter.name("duetId");
        String duetId = tag.mDuetId;
        if (duetId != null) {
            TypeAdapters.STRING.write(jsonWriter, duetId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("tagId");
        jsonWriter.value(tag.mTagId);
        jsonWriter.name("photoCount");
        jsonWriter.value(tag.mPhotoCount);
        jsonWriter.name("iconUrls");
        List<CDNUrl> iconUrls = tag.mIconUrls;
        if (iconUrls != null) {
            this.cdnUrlListAdapter.write(jsonWriter, iconUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("buttonLink");
        String buttonLink = tag.mButtonLink;
        if (buttonLink != null) {
            TypeAdapters.STRING.write(jsonWriter, buttonLink);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("buttonContent");
        String buttonContent = tag.mButtonContent;
        if (buttonContent != null) {
            TypeAdapters.STRING.write(jsonWriter, buttonContent);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("buttonIconUrl");
        List<CDNUrl> buttonIconUrl = tag.mButtonIconUrl;
        if (buttonIconUrl != null) {
            this.cdnUrlListAdapter.write(jsonWriter, buttonIconUrl);
        } else {
            jsonWriter.nullValue();
        }
        // mPopText travels under the key "bubbleGuideDesc", so match payloads by key rather than
        // by field name.
        jsonWriter.name("bubbleGuideDesc");
        String popText = tag.mPopText;
        if (popText != null) {
            TypeAdapters.STRING.write(jsonWriter, popText);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("tagStartTime");
        jsonWriter.value(tag.mStartTime);
        jsonWriter.name("tagEndTime");
        jsonWriter.value(tag.mEndTime);
        jsonWriter.name("favourite");
        jsonWriter.value(tag.mHasFavourite);
        jsonWriter.name("activityLabel");
        jsonWriter.value(tag.mActivityLable);
        // The key here is "mIsTopLikePhotoMusic", the same string that parseToBean matches below.
        // The model field itself is named isTopLikePhotoMusic and has no @SerializedName.
        jsonWriter.name("mIsTopLikePhotoMusic");
        jsonWriter.value(tag.isTopLikePhotoMusic);
        jsonWriter.endObject();
    }

    @Override
    public final Object createModel() {
        return new TagDetailItem.Tag();
    }

    @Override
    public final void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        TagDetailItem.Tag tag = (TagDetailItem.Tag) obj;
        // One call handles one property. A key that appears twice in the payload is assigned
        // twice, so the last occurrence wins.
        String nextName = jsonReader.nextName();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(nextName, jsonReader)) {
            // Cases are grouped by key, not in the write order above. Adding a field means adding
            // both a write step and a case here; otherwise the field is written but never read
            // back, or the reverse.
            switch (nextName) {
                case "buttonContent":
                    tag.mButtonContent = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "favourite":
                    // Booleans use the app's BooleanAdapter, and numbers use Stag's primitive
                    // helpers. Each helper receives the field's current value as its second
                    // argument.
                    tag.mHasFavourite = BooleanAdapter.readBoolean(jsonReader, tag.mHasFavourite);
                    break;
                case "description":
                    tag.mDescription = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "buttonIconUrl":
                    // All four CDN URL list keys share cdnUrlListAdapter, so any change to CDNUrl
                    // parsing affects every one of them.
                    tag.mButtonIconUrl = this.cdnUrlListAdapter.read(jsonReader);
                    break;
                case "mvTemplateId":
                    tag.mMvTemplateId = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "tagEndTime":
                    tag.mEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, tag.mEndTime);
                    break;
                case "duetId":
                    tag.mDuetId = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "mvInfo":
                    tag.mMvInfo = this.mvInfoAdapter.read(jsonReader);
                    break;
                case "activityLabel":
                    tag.mActivityLable = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, tag.mActivityLable);
                    break;
                case "bannerUrls":
                    tag.mBannerUrls = this.cdnUrlListAdapter.read(jsonReader);
                    break;
                case "iconUrls":
                    tag.mIconUrls = this.cdnUrlListAdapter.read(jsonReader);
                    break;
                case "photoCount":
                    // Tag.mPhotoCount is a long and is read with the long helper, unlike
                    // TagStatus.mPhotoCount, which is an int.
                    tag.mPhotoCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, tag.mPhotoCount);
                    break;
                case "photoCutId":
                    tag.mPhotoCutId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, tag.mPhotoCutId);
                    break;
                // "thumbnailUrl" is accepted as an alias for "coverUrls", matching the alternate
                // name on the model field.
                case "thumbnailUrl":
                case "coverUrls":
                    tag.mCoverUrls = this.cdnUrlListAdapter.read(jsonReader);
                    break;
                case "shootTag":
                    tag.mIsShootTag = BooleanAdapter.readBoolean(jsonReader, tag.mIsShootTag);
                    break;
                // "tag" and "name" both set mTagName. With {"tag":"a","name":"b"} the later key
                // wins, and mTagName ends as "b".
                case "tag":
                case "name":
                    tag.mTagName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "rich":
                    tag.mRich = BooleanAdapter.readBoolean(jsonReader, tag.mRich);
                    break;
                case "music":
                    tag.mMusic = this.musicAdapter.read(jsonReader);
                    break;
                case "tagId":
                    tag.mTagId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, tag.mTagId);
                    break;
                case "bubbleGuideDesc":
                    tag.mPopText = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "buttonLink":
                    tag.mButtonLink = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "tagStartTime":
                    tag.mStartTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, tag.mStartTime);
                    break;
                case "mIsTopLikePhotoMusic":
                    tag.isTopLikePhotoMusic = BooleanAdapter.readBoolean(jsonReader, tag.isTopLikePhotoMusic);
                    break;
                case "appActionUrl":
                    tag.mAppActionUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "magicFace":
                    tag.mMagicFace = this.magicFaceAdapter.read(jsonReader);
                    break;
                default:
                    // Keys not listed here, including misspellings of the keys above, go to the
                    // handler or are skipped, and the matching field stays untouched.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(nextName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
