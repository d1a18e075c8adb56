/*
 * Converts PopConfigContent to and from JSON for Gson through Stag. Every field uses a built-in
 * adapter, so the constructor needs nothing from Gson, and TOKEN lets ConflictConfig$TypeAdapter
 * look this adapter up. write emits all seven keys in a fixed order, and parseToBean fills one
 * field per call into a model from createModel.
 */
package com.velbeno.gifshow.widget.conflict.config;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import conflictmodel.PopConfigContent;

import app.util7.BooleanAdapter;

public final class PopConfigContent$TypeAdapter extends StagTypeAdapter {
    /**
     * Shared key for Gson's adapter lookup; Kwaiwidget$Stagfactory answers it with this class.
     */
    public static final TypeToken<PopConfigContent> TOKEN = TypeToken.get(PopConfigContent.class);

    public PopConfigContent$TypeAdapter(Gson gson) {
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new PopConfigContent();
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public void write(JsonWriter out, Object model) throws IOException {
        PopConfigContent object = (PopConfigContent) model;
        // A null model becomes JSON null instead of an object.
        if (object == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("strategy");
        String strategy2 = object.strategy;
        // strategy, showWhenGlobalBlockedOnSomeScene and duplicatePolicy are object-typed and
        // written as JSON null when unset. priority, delayTimeMS, affectedByNewReflow and
        // reportStatus are written as plain values.
        if (strategy2 != null) {
            TypeAdapters.STRING.write(out, strategy2);
        } else {
            out.nullValue();
        }
        out.name("priority");
        out.value(object.priority);
        out.name("delayTimeMS");
        out.value(object.delayTimeMS);
        out.name("affectedByNewReflow");
        out.value(object.affectedByNewReflow);
        out.name("showWhenGlobalBlockedOnSomeScene");
        Boolean showWhenGlobalBlockedOnSomeScene = object.showWhenGlobalBlockedOnSomeScene;
        if (showWhenGlobalBlockedOnSomeScene != null) {
            TypeAdapters.BOOLEAN.write(out, showWhenGlobalBlockedOnSomeScene);
        } else {
            out.nullValue();
        }
        out.name("duplicatePolicy");
        Integer duplicatePolicy = object.duplicatePolicy;
        if (duplicatePolicy != null) {
            KnownTypeAdapters.INTEGER.write(out, duplicatePolicy);
        } else {
            out.nullValue();
        }
        out.name("reportStatus");
        out.value(object.reportStatus);
        out.endObject();
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader in, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        PopConfigContent object = (PopConfigContent) model;
        String name = in.nextName();
        // A handler that intercepts the name has consumed the field, so no value is read here.
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, in)) {
            return;
        }
        Objects.requireNonNull(name);
        // Case order does not matter; each case reads exactly one value, leaving the reader at the
        // next name.
        switch (name) {
            case "showWhenGlobalBlockedOnSomeScene":
                object.showWhenGlobalBlockedOnSomeScene = TypeAdapters.BOOLEAN.read(in);
                break;
            case "priority":
                // The primitive fields pass their current value along with the reader; that value
                // is the createModel default or one from an earlier read.
                object.priority = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, object.priority);
                break;
            case "affectedByNewReflow":
                object.affectedByNewReflow = BooleanAdapter.readBoolean(in, object.affectedByNewReflow);
                break;
            case "delayTimeMS":
                object.delayTimeMS = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, object.delayTimeMS);
                break;
            case "reportStatus":
                object.reportStatus = BooleanAdapter.readBoolean(in, object.reportStatus);
                break;
            case "duplicatePolicy":
                object.duplicatePolicy = KnownTypeAdapters.INTEGER.read(in);
                break;
            case "strategy":
                object.strategy = TypeAdapters.STRING.read(in);
                break;
            default:
                // Unknown names go to the handler when present; otherwise their value is skipped
                // to keep the reader aligned.
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, in);
                } else {
                    in.skipValue();
                }
                break;
        }
    }
}
