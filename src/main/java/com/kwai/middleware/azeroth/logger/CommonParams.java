/*
 * Describes the shared parameters attached to each logged event and provides the only shown way to
 * create them. builder() returns an AutoCommonParams builder preloaded with defaults, callers fill
 * in the rest, and build() checks the required fields before constructing an AutoCommonParams. The
 * builder base class casts itself to that concrete builder, so build() works only when the builder
 * is that subclass.
 */
package com.kwai.middleware.azeroth.logger;

import aegon.chrome.base.o_2;
import android.os.Handler;
import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.utils.HandlerUtils;
import java.util.Objects;

public abstract class CommonParams {

    /**
     * Defaults are sdkName "NATIVE", realtime false, needEncrypt false, sampleRatio 1.0 and an
     * empty eventKey. Container is left unset, so a caller must supply it before build() or the
     * build fails.
     */
    public static CommonParamsBuilder builder() {
        AutoCommonParams.AutoCommonParamsBuilder builder = new AutoCommonParams.AutoCommonParamsBuilder();
        builder.setSdkName("NATIVE");
        builder.setRealtime(false);
        builder.needEncrypt = Boolean.FALSE;
        builder.sampleRatio = 1.0F;
        builder.eventKey = "";
        return builder;
    }

    public abstract String getSdkName();

    public abstract JsonObject getExtraParams();

    public abstract boolean getNeedEncrypt();

    public abstract boolean getRealtime();

    public abstract float getSampleRatio();

    public abstract String getIdentity();

    public abstract String getContainer();

    public abstract String getEventKey();

    public static abstract class CommonParamsBuilder {

        public CommonParams build() {
            // Throws ClassCastException if this builder is any other subclass of
            // CommonParamsBuilder.
            AutoCommonParams.AutoCommonParamsBuilder builder = (AutoCommonParams.AutoCommonParamsBuilder) this;
            // Collects the names of all required properties that are still unset.
            String missing;
            if (builder.sdkName == null) {
                missing = " sdkName";
            } else {
                missing = "";
            }
            if (builder.needEncrypt == null) {
                missing = o_2.concat(missing, " needEncrypt");
            }
            if (builder.realtime == null) {
                missing = o_2.concat(missing, " realtime");
            }
            if (builder.sampleRatio == null) {
                missing = o_2.concat(missing, " sampleRatio");
            }
            if (builder.container == null) {
                missing = o_2.concat(missing, " container");
            }
            // The checked order is sdkName, needEncrypt, realtime, sampleRatio, container.
            // Identity, extraParams and eventKey are not checked, so any of them may reach the
            // constructor as null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException(o_2.concat("Missing required properties:", missing));
            }
            String sdkName;
            AutoCommonParams params = new AutoCommonParams(sdkName = builder.sdkName, builder.eventKey,
                    builder.needEncrypt, builder.realtime, builder.sampleRatio, builder.extraParams,
                    builder.container, builder.identity, null);
            Handler handler = HandlerUtils.handler;
            Objects.requireNonNull(sdkName, "");
            return params;
        }

        public abstract CommonParamsBuilder setSdkName(final String sdkName);

        /** The container that produced the event (a hybrid page's provider, say). */
        public abstract CommonParamsBuilder provider(final String provider);

        public abstract CommonParamsBuilder setRealtime(final boolean realtime);

        public abstract CommonParamsBuilder setIdentity(final String identity);
    }
}
