/*
 * Converts HotTopic objects to and from JSON following the Stag adapter contract. createModel
 * supplies a fresh HotTopic, parseToBean fills it one name/value pair per call, and write emits
 * the whole object. Both directions use the same eighteen JSON keys, and some keys differ from the
 * field names: hotspotLinkInfo, foreIconUrl and backIconUrl feed mHotSpotLinkInfo, mForeIcon and
 * mBackIcon. Fields without a JSON key here (hasShown, mOrder, isNoData, mFeedList, chooseByPanel)
 * are never read or written by this adapter.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

public final class HotTopic$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<HotTopic> TYPE_TOKEN = TypeToken.get(HotTopic.class);
    /**
     * One instance serves both "cover" and "icon". It wraps the element adapter that Gson returns
     * for CDNUrl$TypeAdapter.typeToken in a list adapter whose lists come from ListInstantiator.
     */
    public final TypeAdapter<List<CDNUrl>> cdnUrlListAdapter;
    public final TypeAdapter<HotTopic.TrendingBarStyle> trendingBarStyleAdapter;

    public HotTopic$TypeAdapter(Gson gson) {
        cdnUrlListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(CDNUrl$TypeAdapter.typeToken),
                new KnownTypeAdapters.ListInstantiator<>());
        // Resolved once, from the Gson instance passed to the constructor, so trendingBarStyle is
        // handled by whatever adapter that instance returns for TrendingBarStyle at construction
        // time.
        trendingBarStyleAdapter = gson.getAdapter(TypeToken.get(HotTopic.TrendingBarStyle.class));
    }

    @Override
    public Object createModel() {
        // The new model keeps its field initializers. Keys missing from the JSON therefore leave
        // cover and icon as empty lists, and deepLink, buttonText and tailTagUrl as empty strings
        // rather than null.
        return new HotTopic();
    }

    @Override
    public void write(JsonWriter out, Object val) throws IOException {
        // A null model is written as a JSON null instead of an empty object.
        HotTopic model = (HotTopic) val;
        if (model == null) {
            out.nullValue();
            return;
        }
        // Every key is written on each call, in a fixed order. A null reference field becomes an
        // explicit JSON null rather than being omitted, so the output always carries all eighteen
        // keys.
        out.beginObject();
        // id, photoCount and rank are primitives, so they are always written as numbers, with 0
        // when they were never set.
        out.name("id");
        out.value(model.mId);
        out.name("title");
        if (model.mTitle != null) {
            TypeAdapters.STRING.write(out, model.mTitle);
        } else {
            out.nullValue();
        }
        out.name("photoCount");
        out.value(model.mPhotoCount);
        out.name("prefixDesc");
        if (model.mPrefixDesc != null) {
            TypeAdapters.STRING.write(out, model.mPrefixDesc);
        } else {
            out.nullValue();
        }
        out.name("photoIds");
        if (model.mPhotoIds != null) {
            KnownTypeAdapters.PrimitiveLongArrayAdapter.write(out, model.mPhotoIds);
        } else {
            out.nullValue();
        }
        out.name("cover");
        if (model.mCover != null) {
            cdnUrlListAdapter.write(out, model.mCover);
        } else {
            out.nullValue();
        }
        out.name("icon");
        if (model.mIcon != null) {
            cdnUrlListAdapter.write(out, model.mIcon);
        } else {
            out.nullValue();
        }
        out.name("rank");
        out.value(model.mRank);
        out.name("topicCount");
        if (model.mTopicCount != null) {
            TypeAdapters.STRING.write(out, model.mTopicCount);
        } else {
            out.nullValue();
        }
        out.name("type");
        if (model.mType != null) {
            TypeAdapters.STRING.write(out, model.mType);
        } else {
            out.nullValue();
        }
        out.name("deepLink");
        if (model.mDeepLink != null) {
            TypeAdapters.STRING.write(out, model.mDeepLink);
        } else {
            out.nullValue();
        }
        out.name("buttonText");
        if (model.mButtonText != null) {
            TypeAdapters.STRING.write(out, model.mButtonText);
        } else {
            out.nullValue();
        }
        out.name("tailTagUrl");
        if (model.mTailTagUrl != null) {
            TypeAdapters.STRING.write(out, model.mTailTagUrl);
        } else {
            out.nullValue();
        }
        out.name("hotspotLinkInfo");
        // The value is kept as an untyped JsonElement, so whatever JSON shape arrived under this
        // key is written back in that shape.
        if (model.mHotSpotLinkInfo != null) {
            KnownTypeAdapters.JSON_ELEMENT.write(out, model.mHotSpotLinkInfo);
        } else {
            out.nullValue();
        }
        out.name("trendingBarStyle");
        if (model.mTrendingBarStyle != null) {
            trendingBarStyleAdapter.write(out, model.mTrendingBarStyle);
        } else {
            out.nullValue();
        }
        out.name("foreIconUrl");
        if (model.mForeIcon != null) {
            TypeAdapters.STRING.write(out, model.mForeIcon);
        } else {
            out.nullValue();
        }
        out.name("backIconUrl");
        if (model.mBackIcon != null) {
            TypeAdapters.STRING.write(out, model.mBackIcon);
        } else {
            out.nullValue();
        }
        out.name("query");
        if (model.mQuery != null) {
            TypeAdapters.STRING.write(out, model.mQuery);
        } else {
            out.nullValue();
        }
        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object bean, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        HotTopic model = (HotTopic) bean;
        // Each call consumes exactly one name and its value. Opening and closing the object and
        // looping over the remaining names are left to the calling code.
        String nextName = reader.nextName();
        // The handler sees every name first, known ones included. If it returns true, the switch
        // is skipped, so the handler must have consumed the value itself; otherwise the next call
        // would find a value where a name is expected.
        boolean matched = unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, reader);
        if (matched) {
            return;
        }
        switch (nextName) {
            case "id":
                model.mId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mId);
                return;
            case "title":
                model.mTitle = TypeAdapters.STRING.read(reader);
                return;
            case "photoCount":
                model.mPhotoCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mPhotoCount);
                return;
            case "prefixDesc":
                model.mPrefixDesc = TypeAdapters.STRING.read(reader);
                return;
            case "photoIds":
                model.mPhotoIds = KnownTypeAdapters.PrimitiveLongArrayAdapter.read(reader);
                return;
            case "cover":
                model.mCover = cdnUrlListAdapter.read(reader);
                return;
            case "icon":
                model.mIcon = cdnUrlListAdapter.read(reader);
                return;
            case "rank":
                model.mRank = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mRank);
                return;
            case "topicCount":
                model.mTopicCount = TypeAdapters.STRING.read(reader);
                return;
            case "type":
                model.mType = TypeAdapters.STRING.read(reader);
                return;
            case "deepLink":
                // Gson's STRING adapter returns null for a JSON null. An explicit null therefore
                // replaces the empty-string defaults of deepLink, buttonText and tailTagUrl.
                model.mDeepLink = TypeAdapters.STRING.read(reader);
                return;
            case "buttonText":
                model.mButtonText = TypeAdapters.STRING.read(reader);
                return;
            case "tailTagUrl":
                model.mTailTagUrl = TypeAdapters.STRING.read(reader);
                return;
            case "hotspotLinkInfo":
                model.mHotSpotLinkInfo = KnownTypeAdapters.JSON_ELEMENT.read(reader);
                return;
            case "trendingBarStyle":
                model.mTrendingBarStyle = trendingBarStyleAdapter.read(reader);
                return;
            case "foreIconUrl":
                model.mForeIcon = TypeAdapters.STRING.read(reader);
                return;
            case "backIconUrl":
                model.mBackIcon = TypeAdapters.STRING.read(reader);
                return;
            case "query":
                model.mQuery = TypeAdapters.STRING.read(reader);
                return;
            default:
                // With no handler, an unrecognised key is skipped together with its whole value,
                // nested objects included, so extra keys do not stop parsing.
                if (unknownFieldHandler == null) {
                    reader.skipValue();
                    return;
                }
                // With a handler, the unknown key and the positioned reader are handed over, and
                // the handler decides what happens to the value.
                unknownFieldHandler.handleUnknownField(nextName, reader);
        }
    }
}
