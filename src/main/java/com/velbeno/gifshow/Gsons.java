package com.velbeno.gifshow;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The app's shared Gson. Callers read it under several names; all hold the same instance.
 */
public final class Gsons {

    /** The generated Stag factories of each module, so the app's models parse through their adapters. */
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new com.kwai.stag.bean.ftsnaplay.FtsnaplayStag$Factory())
            .registerTypeAdapterFactory(new com.kwai.stag.bean.ftsnaplaycommon.FtsnaplaycommonStag$Factory())
            .registerTypeAdapterFactory(new com.kwai.stag.bean.frogsdk.FrogsdkStag$Factory())
            .registerTypeAdapterFactory(new com.kwai.stag.bean.kwaiswitch.KwaiswitchStag$Factory())
            .registerTypeAdapterFactory(new com.kwai.stag.bean.kwaiutils.KwaiutilsStag$Factory())
            .registerTypeAdapterFactory(new com.kwai.stag.bean.kwaiconfig.KwaiconfigStag$Factory())
            .registerTypeAdapterFactory(new com.kwai.stag.bean.kwaiinit.KwaiinitStag$Factory())
            .registerTypeAdapterFactory(new com.kwai.stag.bean.kwaiwebview.KwaiwebviewStag$Factory())
            .registerTypeAdapterFactory(new com.kwai.stag.bean.kwaiapm.KwaiapmStag$Factory())
            // the package factories of the modules whose module factory no file holds
            .registerTypeAdapterFactory(new com.velbeno.networking.log.Networking$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.networking.knet.Networking$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.apm.anr.config.Utility$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.log.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.model.dialog.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.model.response.cube.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.model.response.offline.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.model.response.domain.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.model.scheduler.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.model.searchmodel.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.model.product.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.model.guide.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.module.mv.model.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.widget.conflict.config.Kwaiwidget$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.widget.conflict.config.ug.Kwaiwidget$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.toast.Bean$Stagfactory())
            .registerTypeAdapterFactory(new com.velbeno.gifshow.minigame.tellefen.core.data.Tellefen$Stagfactory())
            .serializeSpecialFloatingPointValues().create();
    public static final Gson GSON = gson;
    public static final Gson defaultGson = gson;
    public static final Gson DEFAULT_GSON = gson;
    public static final Gson instance = gson;

    /** The JSON of the last config a start-up hook read from the switches ("null" for none). */
    public static volatile String cachedConfig;

    public static void cacheConfig(Object config) {
        cachedConfig = gson.toJson(config);
    }

    /**
     * A boolean field that the server may send as a string ("true"/"false"); a JSON null reads as
     * false. Reading goes through app.util7.BooleanAdapter, which reports any other string.
     */
    public static final class BooleanAdapter extends TypeAdapter<Boolean> {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            out.value(value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            return app.util7.BooleanAdapter.readBoolean(in, false);
        }
    }
}
