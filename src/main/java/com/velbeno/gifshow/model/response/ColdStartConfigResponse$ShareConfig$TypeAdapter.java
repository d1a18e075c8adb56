/*
 * Converts ColdStartConfigResponse.ShareConfig to and from JSON. It covers boolean flags, int
 * counts, two doubles, strings, two string arrays, a string-to-string map, a raw JsonObject and a
 * nested DefaultConfig. The constructor resolves the nested adapter from Gson and builds the map
 * adapter once, while the array adapters are built fresh each time they are used. write emits
 * every key in a fixed order, and parseToBean assigns one member per call into a model from
 * createModel. The top-level adapter fetches this adapter through shareConfigToken for
 * share_config.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

import java.util.Map;

public final class ColdStartConfigResponse$ShareConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Resolved from Gson in the constructor and used only for the member keyed defalut.
     */
    public final TypeAdapter<ColdStartConfigResponse.ShareConfig.DefaultConfig> defaultConfigAdapter;
    /**
     * Handles shareReasonMap, with STRING for both keys and values. It is built once and reused by
     * both write and parseToBean.
     */
    public final TypeAdapter<Map<String, String>> reasonMapAdapter;
    public static final TypeToken<ColdStartConfigResponse.ShareConfig> shareConfigToken = TypeToken.get(ColdStartConfigResponse.ShareConfig.class);

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse.ShareConfig();
    }

    /**
     * Only the nested DefaultConfig adapter depends on Gson. The map adapter is put together
     * directly from Gson's STRING adapter and needs no lookup.
     */
    public ColdStartConfigResponse$ShareConfig$TypeAdapter(Gson gson) {
        this.defaultConfigAdapter = gson.getAdapter(ColdStartConfigResponse$ShareConfig$DefaultConfig$TypeAdapter.defaultConfigToken);
        this.reasonMapAdapter = new KnownTypeAdapters.MapTypeAdapter(
            TypeAdapters.STRING,
            TypeAdapters.STRING,
            new KnownTypeAdapters.MapInstantiator()
        );
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse.ShareConfig root = (ColdStartConfigResponse.ShareConfig) value;
        if (root == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        
        // sideloadingSwitch
        writer.name("sideloadingSwitch");
        // Booleans and ints are written even when false or zero, so every key appears in the
        // output.
        writer.value(root.mSideloadingSwitch);
        
        // packageIdPattern
        writer.name("packageIdPattern");
        // A null pattern is written as JSON null rather than dropped.
        String pattern = root.mPackageIdPattern;
        if (pattern != null) {
            TypeAdapters.STRING.write(writer, pattern);
        } else {
            writer.nullValue();
        }
        
        // bridgeForceCheckSwitch
        writer.name("bridgeForceCheckSwitch");
        writer.value(root.mBridgeForceCheckSwitch);
        
        // copylinkSuccessSharePanelChannel
        writer.name("copylinkSuccessSharePanelChannel");
        // The array adapter is created again on every write, unlike reasonMapAdapter, which is
        // built once. A null array writes null.
        String[] channels = root.mCopylinkSuccessSharePanelChannel;
        if (channels != null) {
            TypeAdapter<String[]> adapter = new KnownTypeAdapters.ArrayTypeAdapter(
                TypeAdapters.STRING,
                new StringArrayCreatorA(this)
            );
            adapter.write(writer, channels);
        } else {
            writer.nullValue();
        }
        
        // copylinkSuccessShareStyle
        writer.name("copylinkSuccessShareStyle");
        writer.value(root.mCopylinkSuccessShareStyle);
        
        // base_host
        writer.name("base_host");
        // The key base_host is backed by mBaseUrl.
        String baseHost = root.mBaseUrl;
        if (baseHost != null) {
            TypeAdapters.STRING.write(writer, baseHost);
        } else {
            writer.nullValue();
        }
        
        // enable_default
        writer.name("enable_default");
        // The key enable_default is backed by mDefault, which is separate from the nested config
        // written under defalut.
        writer.value(root.mDefault);
        
        // defalut
        writer.name("defalut");
        // A non-null DefaultConfig goes to the adapter resolved in the constructor and is written
        // as a nested value. Null gives an explicit null.
        ColdStartConfigResponse.ShareConfig.DefaultConfig defaultConfig = root.mDefaultConfig;
        if (defaultConfig != null) {
            defaultConfigAdapter.write(writer, defaultConfig);
        } else {
            writer.nullValue();
        }
        
        // cc
        writer.name("cc");
        // The cc key holds mPlatforms, an arbitrary JsonObject written as it is through
        // JSON_OBJECT. Its inner structure is not checked here.
        com.google.gson.JsonObject platforms = root.mPlatforms;
        if (platforms != null) {
            KnownTypeAdapters.JSON_OBJECT.write(writer, platforms);
        } else {
            writer.nullValue();
        }
        
        // shareChannelEffectConfig
        writer.name("shareChannelEffectConfig");
        // The key shareChannelEffectConfig maps to mShareChannelEffectList. It gets its own fresh
        // array adapter, built the same way as the panel-channel one above.
        String[] effectConfig = root.mShareChannelEffectList;
        if (effectConfig != null) {
            TypeAdapter<String[]> adapter = new KnownTypeAdapters.ArrayTypeAdapter(
                TypeAdapters.STRING,
                new StringArrayCreatorB(this)
            );
            adapter.write(writer, effectConfig);
        } else {
            writer.nullValue();
        }
        
        // facebookStoryEoyContentType
        writer.name("facebookStoryEoyContentType");
        writer.value(root.mFacebookStoryEoyContentType);
        
        // shareGuideReasonShowMaxNum
        writer.name("shareGuideReasonShowMaxNum");
        writer.value(root.mShareGuideReasonShowMaxNum);
        
        // shareGuideIconShowMaxNum
        writer.name("shareGuideIconShowMaxNum");
        writer.value(root.mShareGuideIconShowMaxNum);
        
        // shareGuideIconShowMaxNumClicked
        writer.name("shareGuideIconShowMaxNumClicked");
        writer.value(root.mShareGuideIconShowMaxNumClicked);
        
        // iconBreathLoop
        writer.name("iconBreathLoop");
        // iconBreathLoop is a boolean, while the two breathStart values that follow are doubles.
        writer.value(root.mIconBreathLoop);
        
        // breathStartTime
        writer.name("breathStartTime");
        writer.value(root.mBreathStartTime);
        
        // breathStartPercent
        writer.name("breathStartPercent");
        writer.value(root.mBreathStartPercent);
        
        // shareReasonMap
        writer.name("shareReasonMap");
        // shareReasonMap reuses the adapter built in the constructor, and a null map writes null.
        Map<String, String> reasonMap = root.mShareReasonMap;
        if (reasonMap != null) {
            reasonMapAdapter.write(writer, reasonMap);
        } else {
            writer.nullValue();
        }
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse.ShareConfig bean = (ColdStartConfigResponse.ShareConfig) value;
        // Each call takes one name and its value. Keys absent from the JSON leave their fields
        // untouched, and a repeated key is reassigned, so the last one wins.
        String fieldName = reader.nextName();
        
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            // Matching is by the exact strings, so a key renamed here must also be renamed in
            // write or the two will stop agreeing. The case order has no effect.
            switch (fieldName) {
                case "enable_default":
                    try {
                        // Each case gives its helper the current value where the helper takes one,
                        // and catches a failing read so that the field stays as it was.
                        bean.mDefault = BooleanAdapter.readBoolean(reader, bean.mDefault);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "shareGuideIconShowMaxNum":
                    try {
                        bean.mShareGuideIconShowMaxNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mShareGuideIconShowMaxNum);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "bridgeForceCheckSwitch":
                    try {
                        bean.mBridgeForceCheckSwitch = BooleanAdapter.readBoolean(reader, bean.mBridgeForceCheckSwitch);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "copylinkSuccessSharePanelChannel":
                    try {
                        // A fresh array adapter is built for each read, as in write. The cast is
                        // needed because the raw adapter's read returns Object.
                        bean.mCopylinkSuccessSharePanelChannel = (String[]) new KnownTypeAdapters.ArrayTypeAdapter(
                            TypeAdapters.STRING,
                            new StringArrayCreatorC(this)
                        ).read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "copylinkSuccessShareStyle":
                    try {
                        bean.mCopylinkSuccessShareStyle = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mCopylinkSuccessShareStyle);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "shareGuideReasonShowMaxNum":
                    try {
                        bean.mShareGuideReasonShowMaxNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mShareGuideReasonShowMaxNum);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "shareChannelEffectConfig":
                    try {
                        bean.mShareChannelEffectList = (String[]) new KnownTypeAdapters.ArrayTypeAdapter(
                            TypeAdapters.STRING,
                            new StringArrayCreatorD(this)
                        ).read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "iconBreathLoop":
                    try {
                        bean.mIconBreathLoop = BooleanAdapter.readBoolean(reader, bean.mIconBreathLoop);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "packageIdPattern":
                    try {
                        bean.mPackageIdPattern = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "shareGuideIconShowMaxNumClicked":
                    try {
                        bean.mShareGuideIconShowMaxNumClicked = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mShareGuideIconShowMaxNumClicked);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "breathStartTime":
                    try {
                        // breathStartTime and breathStartPercent are read as doubles. Every other
                        // number in this class is an int.
                        bean.mBreathStartTime = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, bean.mBreathStartTime);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "shareReasonMap":
                    try {
                        // The prebuilt map adapter reads the whole object as one value. A throw
                        // leaves mShareReasonMap unchanged.
                        bean.mShareReasonMap = reasonMapAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "cc":
                    try {
                        // cc is read as a raw JsonObject into mPlatforms, with no further typing.
                        bean.mPlatforms = KnownTypeAdapters.JSON_OBJECT.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "base_host":
                    try {
                        bean.mBaseUrl = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "defalut":
                    try {
                        // The nested object is read by the adapter resolved in the constructor. A
                        // failure there is caught and leaves mDefaultConfig as it was.
                        bean.mDefaultConfig = defaultConfigAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "breathStartPercent":
                    try {
                        bean.mBreathStartPercent = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, bean.mBreathStartPercent);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "sideloadingSwitch":
                    try {
                        bean.mSideloadingSwitch = BooleanAdapter.readBoolean(reader, bean.mSideloadingSwitch);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                case "facebookStoryEoyContentType":
                    try {
                        bean.mFacebookStoryEoyContentType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mFacebookStoryEoyContentType);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                    
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                    break;
            }
        }
    }
}
