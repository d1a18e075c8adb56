/*
 * Converts MagicEmoji.MagicFace objects to and from JSON using Gson streaming code. The
 * constructor asks Gson once for the adapter of each nested type: CDN URLs, extra and pass-through
 * params, music, text config, guide tips and runtime data. It keeps them in final fields that
 * write and parseToBean reuse on every call. write emits one JSON object with a fixed key order
 * and turns null references into JSON null. parseToBean fills an instance from createModel one
 * name/value pair per call, and every key write emits is recognized again there, so a written face
 * reads back into the same fields.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import app.model3.MagicFaceExtraParams;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.entity.Music$TypeAdapter;
import com.velbeno.gifshow.model.product.magic.MagicTextItemConfig;

import app.util7.BooleanAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import runtime.RuntimeData;

public final class MagicEmoji$MagicFace$TypeAdapter extends StagTypeAdapter {

    /**
     * Shared token for MagicFace; MagicEmoji$TypeAdapter hands it to Gson to obtain the per-face
     * adapter that its list adapter wraps.
     */
    public static final TypeToken<MagicEmoji.MagicFace> MAGIC_FACE_TYPE_TOKEN = TypeToken.get(MagicEmoji.MagicFace.class);

    /**
     * Element adapter for the three CDNUrl arrays (imageUrls, resourceUrls, bigCoverUrls); every
     * array write or read wraps it in a newly built ArrayTypeAdapter.
     */
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;

    public final TypeAdapter<MagicFaceExtraParams> extraParamsAdapter;

    public final TypeAdapter<PassThroughParams> passThroughParamsAdapter;

    public final TypeAdapter<Music> musicAdapter;

    public final TypeAdapter<MagicTextItemConfig> magicTextConfigAdapter;

    public final TypeAdapter<MagicGuideTips> guideTipsAdapter;

    public final TypeAdapter<RuntimeData> runtimeDataAdapter;

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    public Object createModel() {
        // Returns a face with its declared defaults in place, such as an empty checksum and
        // cdnResourceType 3, so any key missing from the JSON leaves that default untouched after
        // parsing.
        return new MagicEmoji.MagicFace();
    }

    /**
     * Every nested adapter is looked up here once, so write and parseToBean never call back into
     * Gson for them.
     */
    public MagicEmoji$MagicFace$TypeAdapter(Gson gson) {
        // RuntimeData and MagicTextItemConfig are looked up through tokens built from their plain
        // classes, while the others come from tokens held on their own adapter classes.
        TypeToken runEmojiToken = TypeToken.get(RuntimeData.class);
        TypeToken magicToken = TypeToken.get(MagicTextItemConfig.class);
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
        this.extraParamsAdapter = gson.getAdapter(MagicFaceExtraParams$TypeAdapter.typeToken);
        this.passThroughParamsAdapter = gson.getAdapter(PassThroughParams$TypeAdapter.typeToken);
        this.musicAdapter = gson.getAdapter(Music$TypeAdapter.TYPE_TOKEN);
        this.runtimeDataAdapter = gson.getAdapter(runEmojiToken);
        this.magicTextConfigAdapter = gson.getAdapter(magicToken);
        this.guideTipsAdapter = gson.getAdapter(MagicGuideTips$TypeAdapter.typeToken);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        String str;
        // The cast lets null through, and the following check writes it as a JSON null instead of
        // an empty object.
        MagicEmoji.MagicFace model = (MagicEmoji.MagicFace) value;
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // Every field is written, even when null, in this fixed order; parseToBean matches by
        // name, so the order matters only to whoever reads the raw text.
        writer.name("localTestPath");

        // One local str is reused for each String field, reloaded right before its null check; a
        // null string becomes JSON null rather than being omitted.
        str = model.localTestPath;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        // Primitive fields have no null branch and are written directly, so a never-set photoCount
        // appears as 0 and a never-set favorite as false.
        writer.name("photoCount");
        writer.value(model.mPhotoCount);
        writer.name("favorite");
        writer.value(model.mHasFavorited);
        writer.name("magicCount");
        writer.value(model.magicCount);

        writer.name("version");
        writer.value(model.mVersion);
        writer.name("isRecoFormMusic");
        writer.value(model.isRecoFormMusic);
        writer.name("id");

        str = model.mId;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("name");

        str = model.mName;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        writer.name("image");

        str = model.mImage;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        // A null array becomes JSON null; a non-null array, including an empty one, goes through a
        // freshly built array adapter over the shared CDNUrl adapter.
        writer.name("imageUrls");
        if (model.mImages != null) {
            new KnownTypeAdapters.ArrayTypeAdapter(cdnUrlAdapter, new ImageUrlsWriteFactory(this))
                    .write(writer, model.mImages);

        } else {
            writer.nullValue();
        }

        writer.name("resource");
        str = model.mResource;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        writer.name("resourceUrls");
        if (model.mResources != null) {
            new KnownTypeAdapters.ArrayTypeAdapter(cdnUrlAdapter, new ResourceUrlsWriteFactory(this))
                    .write(writer, model.mResources);

        } else {
            writer.nullValue();
        }

        writer.name("tag");
        str = model.mTag;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("type");
        writer.value(model.mResourceType);
        writer.name("ugcType");
        writer.value(model.isUgcType);
        writer.name("switchable");
        writer.value(model.mSwitchable);
        writer.name("extParams");
        // Nested objects go through the adapter resolved in the constructor only when non-null;
        // the null case is written here directly.
        MagicFaceExtraParams magicFaceExtraParams = model.mExtraParams;
        if (magicFaceExtraParams != null) {
            this.extraParamsAdapter.write(writer, magicFaceExtraParams);
        } else {
            writer.nullValue();
        }

        writer.name("newExtparams");
        str = model.mNewExtraParams;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        writer.name("passThroughParams");

        PassThroughParams passThroughParams = model.mPassThroughParams;
        if (passThroughParams != null) {
            this.passThroughParamsAdapter.write(writer, passThroughParams);
        } else {
            writer.nullValue();
        }
        writer.name("music");
        Music music = model.mMusic;
        if (music != null) {
            this.musicAdapter.write(writer, music);
        } else {
            writer.nullValue();
        }
        writer.name("checksum");
        str = model.mChecksum;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("hashTag");
        str = model.mHashTag;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        writer.name("tagIdStr");
        str = model.mHashTagId;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        // The key is the field's own spelling, mUseTime, and parseToBean looks for exactly that
        // spelling.
        writer.name("mUseTime");
        writer.value(model.mUseTime);
        writer.name("mKmojiJsonData");
        str = model.mKmojiJsonData;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("mIsKmojiCreateItem");
        writer.value(model.mIsKmojiCreateItem);
        writer.name("mKmojiIcon");
        str = model.mKmojiIcon;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("materialTopic");
        str = model.mMaterialTopic;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        // Written under the key creatorRuntimeData although the model field is runtimeData;
        // parseToBean uses the same key.
        writer.name("creatorRuntimeData");

        RuntimeData runTimeData = model.runtimeData;
        if (runTimeData != null) {
            this.runtimeDataAdapter.write(writer, runTimeData);
        } else {
            writer.nullValue();
        }
        writer.name("magicTextSingleConfig");
        MagicTextItemConfig magicTextItemConfig = model.mMagicTextSingleConfig;
        if (magicTextItemConfig != null) {
            this.magicTextConfigAdapter.write(writer, magicTextItemConfig);
        } else {
            writer.nullValue();
        }
        writer.name("photoId");
        str = model.mPhotoId;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        writer.name("authorId");
        str = model.mAuthorId;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        writer.name("modelGuideTips");

        MagicGuideTips magicGuideTips = model.mMagicGuideTips;
        if (magicGuideTips != null) {
            this.guideTipsAdapter.write(writer, magicGuideTips);
        } else {
            writer.nullValue();
        }
        writer.name("magicFromSource");
        str = model.mMagicFromSource;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }

        writer.name("bigCoverUrls");
        if (model.mBigCoverUrls != null) {
            KnownTypeAdapters.ArrayTypeAdapter typeAdapter = new KnownTypeAdapters.ArrayTypeAdapter(
                    this.cdnUrlAdapter, new BigCoverUrlsWriteFactory(this));
            typeAdapter.write(writer, model.mBigCoverUrls);
        } else {
            writer.nullValue();
        }

        writer.name("hasRecoMusic");
        writer.value(model.hasRecoMusic);

        writer.name("mIsReverseMagic");
        writer.value(model.mIsReverseMagic);

        writer.name("cdnResourceType");
        // Closes the object opened at the start; by this point each name written above has
        // received exactly one value.
        writer.value(model.cdnResourceType);
        writer.endObject();
    }


    /**
     * Consumes one property of the current JSON object: it reads the name, then one value, and
     * stores the value on the model passed in. The unknown-field handler sees the name first
     * through interceptField, and if that returns true nothing else happens here. Otherwise the
     * name is tried against the switch, then against the if-else chain. Each matched branch
     * returns right after its read, and only a name matched nowhere reaches the fallback at the
     * end.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        MagicEmoji.MagicFace model = (MagicEmoji.MagicFace) value;
        String nextName = reader.nextName();
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, reader)) {
            return;
        }

        // A string switch matches exact, case-sensitive spellings only, so a key such as
        // "PhotoCount" falls through to the chain and then to the fallback.
        switch (nextName) {
            case "magicFromSource": {
                model.mMagicFromSource = TypeAdapters.STRING.read(reader);
                return;
            }
            case "mUseTime": {
                // The numeric and boolean helpers receive the field's current value along with the
                // reader, which for a fresh model is the default set by createModel.
                model.mUseTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mUseTime);
                return;
            }
            case "extParams": {
                model.mExtraParams = this.extraParamsAdapter.read(reader);
                return;
            }
            case "materialTopic": {
                model.mMaterialTopic = TypeAdapters.STRING.read(reader);
                return;
            }
            case "creatorRuntimeData": {
                model.runtimeData = this.runtimeDataAdapter.read(reader);
                return;
            }
            case "imageUrls": {
                // Same array handling as in write, but with the read-side factory; the untyped
                // adapter's result is cast back to CDNUrl[].
                KnownTypeAdapters.ArrayTypeAdapter typeAdapter = new KnownTypeAdapters.ArrayTypeAdapter(
                        this.cdnUrlAdapter, new ImageUrlsReadFactory(this));
                model.mImages = (CDNUrl[]) typeAdapter.read(reader);
                return;
            }
            case "passThroughParams": {
                model.mPassThroughParams = this.passThroughParamsAdapter.read(reader);
                return;
            }
            case "tagIdStr": {
                model.mHashTagId = TypeAdapters.STRING.read(reader);
                return;
            }
            case "mIsReverseMagic": {
                model.mIsReverseMagic = BooleanAdapter.readBoolean(reader, model.mIsReverseMagic);
                return;
            }
            case "photoId": {
                model.mPhotoId = TypeAdapters.STRING.read(reader);
                return;
            }
            case "photoCount": {
                model.mPhotoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPhotoCount);
                return;
            }
            case "ugcType": {
                model.isUgcType = BooleanAdapter.readBoolean(reader, model.isUgcType);
                return;
            }
            case "resourceUrls": {
                KnownTypeAdapters.ArrayTypeAdapter typeAdapter2 = new KnownTypeAdapters.ArrayTypeAdapter(
                        this.cdnUrlAdapter, new ResourceUrlsReadFactory(this));
                model.mResources = (CDNUrl[]) typeAdapter2.read(reader);
                return;
            }

            case "switchable": {
                model.mSwitchable = BooleanAdapter.readBoolean(reader, model.mSwitchable);
                return;
            }
            case "resource": {
                model.mResource = TypeAdapters.STRING.read(reader);
                return;
            }
            case "hasRecoMusic": {
                model.hasRecoMusic = BooleanAdapter.readBoolean(reader, model.hasRecoMusic);
                return;
            }

        }

        // Both the alternate key magicEmojiId and the primary key id land in mId, while write only
        // ever emits id; if both appear, the later one wins because each simply overwrites.
        boolean isId = MagicEmoji.MagicFace.ID_NAME.equals(nextName) || "id".equals(nextName);
        if (isId) {
            model.mId = TypeAdapters.STRING.read(reader);
            return;
        } else if ("mIsKmojiCreateItem".equals(nextName)) {
            model.mIsKmojiCreateItem = BooleanAdapter.readBoolean(reader, model.mIsKmojiCreateItem);
            return;
        } else if ("newExtparams".equals(nextName)) {
            model.mNewExtraParams = TypeAdapters.STRING.read(reader);
            return;
        } else if ("tag".equals(nextName)) {
            model.mTag = TypeAdapters.STRING.read(reader);
            return;
        } else if ("name".equals(nextName)) {
            model.mName = TypeAdapters.STRING.read(reader);
            return;
        } else if ("type".equals(nextName)) {
            model.mResourceType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mResourceType);
            return;
        } else if ("image".equals(nextName)) {
            model.mImage = TypeAdapters.STRING.read(reader);
            return;
        } else if ("music".equals(nextName)) {
            model.mMusic = this.musicAdapter.read(reader);
            return;
        } else if ("version".equals(nextName)) {
            model.mVersion = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mVersion);
            return;

        } else if ("isRecoFormMusic".equals(nextName)) {
            model.isRecoFormMusic = BooleanAdapter.readBoolean(reader, model.isRecoFormMusic);
            return;
        } else {
            boolean isHashTag = "hashTag".equals(nextName);
            if (isHashTag) {
                model.mHashTag = TypeAdapters.STRING.read(reader);
                return;
            } else if ("bigCoverUrls".equals(nextName)) {
                KnownTypeAdapters.ArrayTypeAdapter typeAdapter3 = new KnownTypeAdapters.ArrayTypeAdapter(
                        this.cdnUrlAdapter, new BigCoverUrlsReadFactory(this));
                model.mBigCoverUrls = (CDNUrl[]) typeAdapter3.read(reader);
                return;
            } else if ("favorite".equals(nextName)) {
                model.mHasFavorited = BooleanAdapter.readBoolean(reader, model.mHasFavorited);
                return;
            } else if ("authorId".equals(nextName)) {
                model.mAuthorId = TypeAdapters.STRING.read(reader);
                return;
            } else if ("mKmojiIcon".equals(nextName)) {
                model.mKmojiIcon = TypeAdapters.STRING.read(reader);
                return;
            } else if ("checksum".equals(nextName)) {
                model.mChecksum = TypeAdapters.STRING.read(reader);
                return;
            } else if ("magicCount".equals(nextName)) {
                model.magicCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.magicCount);
                return;
            } else if ("modelGuideTips".equals(nextName)) {
                model.mMagicGuideTips = this.guideTipsAdapter.read(reader);
                return;
            } else if ("localTestPath".equals(nextName)) {
                model.localTestPath = TypeAdapters.STRING.read(reader);
                return;
            } else if ("mKmojiJsonData".equals(nextName)) {
                model.mKmojiJsonData = TypeAdapters.STRING.read(reader);
                return;
            } else if ("cdnResourceType".equals(nextName)) {
                model.cdnResourceType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.cdnResourceType);
                return;
            } else if ("magicTextSingleConfig".equals(nextName)) {
                model.mMagicTextSingleConfig = this.magicTextConfigAdapter.read(reader);
                return;
            } else {
                // A name matched nowhere goes to the handler when there is one; otherwise
                // skipValue discards its value whatever its shape, so the reader is left at the
                // next name.
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(nextName, reader);
                } else {
                    reader.skipValue();
                }
                return;
            }
        }
    }
}
