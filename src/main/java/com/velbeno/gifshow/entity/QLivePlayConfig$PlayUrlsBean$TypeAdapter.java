package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import java.io.IOException;

/**
 * Gson adapter for PlayUrlsBean. Master and backup share one CDNUrl adapter.
 */
public final class QLivePlayConfig$PlayUrlsBean$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QLivePlayConfig.PlayUrlsBean> playUrlsTypeToken = TypeToken.get(QLivePlayConfig.PlayUrlsBean.class);
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;

    public QLivePlayConfig$PlayUrlsBean$TypeAdapter(Gson gson) {
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.cdnUrlTypeToken);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new QLivePlayConfig.PlayUrlsBean();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(hd.a_2 jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QLivePlayConfig.PlayUrlsBean playUrlsBean = (QLivePlayConfig.PlayUrlsBean) model;
        String name = jsonReader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "backup":
                    playUrlsBean.mBackup = this.cdnUrlAdapter.read(jsonReader);
                    break;
                case "master":
                    playUrlsBean.mMaster = this.cdnUrlAdapter.read(jsonReader);
                    break;
                case "pushCdn":
                    playUrlsBean.mPushCdn = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "retry":
                    // The current mRetry is the fallback if the int cannot be read.
                    playUrlsBean.mRetry = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, playUrlsBean.mRetry);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.v0();
                    }
                    break;
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter, com.google.gson.TypeAdapter
    public void write(hd.c_2 jsonWriter, Object model) throws IOException {
        QLivePlayConfig.PlayUrlsBean playUrlsBean = (QLivePlayConfig.PlayUrlsBean) model;
        if (playUrlsBean == null) {
            jsonWriter.B();
            return;
        }
        jsonWriter.e();
        jsonWriter.u("master");
        CDNUrl master = playUrlsBean.mMaster;
        if (master != null) {
            this.cdnUrlAdapter.write(jsonWriter, master);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("backup");
        CDNUrl backup = playUrlsBean.mBackup;
        if (backup != null) {
            this.cdnUrlAdapter.write(jsonWriter, backup);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("pushCdn");
        String pushCdn = playUrlsBean.mPushCdn;
        if (pushCdn != null) {
            TypeAdapters.STRING.write(jsonWriter, pushCdn);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("retry");
        jsonWriter.W(playUrlsBean.mRetry);
        jsonWriter.q();
    }
}
