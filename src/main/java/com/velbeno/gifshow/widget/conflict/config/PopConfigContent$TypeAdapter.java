package com.velbeno.gifshow.widget.conflict.config;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import hd.a_2;
import hd.c_2;

import java.util.Objects;

import conflictmodel.PopConfigContent;

import app.util7.BooleanAdapter;

/**
 * Stag adapter for PopConfigContent. String and boxed fields may be written as null.
 */
public final class PopConfigContent$TypeAdapter extends StagTypeAdapter {
    /**
     * Shared token; ConflictConfig$TypeAdapter looks this adapter up through it.
     */
    public static final TypeToken<PopConfigContent> TOKEN = TypeToken.get(PopConfigContent.class);

    /**
     * Gson is not kept, because every field adapter used here is static.
     */
    public PopConfigContent$TypeAdapter(Gson gson) {
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new PopConfigContent();
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public void write(c_2 out, Object model) {
        PopConfigContent object = (PopConfigContent) model;
        if (object == null) {
            out.B();
            return;
        }
        out.e();
        // Write order is fixed, but parsing matches fields by name in any order.
        out.u("strategy");
        String strategy2 = object.strategy;
        if (strategy2 != null) {
            TypeAdapters.STRING.write(out, strategy2);
        } else {
            out.B();
        }
        out.u("priority");
        // priority, delayTimeMS, affectedByNewReflow and reportStatus are written without a null
        // branch.
        out.W(object.priority);
        out.u("delayTimeMS");
        out.W(object.delayTimeMS);
        out.u("affectedByNewReflow");
        out.h0(object.affectedByNewReflow);
        out.u("showWhenGlobalBlockedOnSomeScene");
        Boolean showWhenGlobalBlockedOnSomeScene = object.showWhenGlobalBlockedOnSomeScene;
        if (showWhenGlobalBlockedOnSomeScene != null) {
            TypeAdapters.c.write(out, showWhenGlobalBlockedOnSomeScene);
        } else {
            out.B();
        }
        out.u("duplicatePolicy");
        Integer duplicatePolicy = object.duplicatePolicy;
        if (duplicatePolicy != null) {
            KnownTypeAdapters.a_10.write(out, duplicatePolicy);
        } else {
            out.B();
        }
        out.u("reportStatus");
        out.h0(object.reportStatus);
        out.q();
    }

    @Override  // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(a_2 in, Object model, StagTypeAdapter.b_2 unknownFieldHandler) {
        PopConfigContent object = (PopConfigContent) model;
        String name = in.W();
        // A handler that accepts the name takes the field, and nothing is read here.
        if (unknownFieldHandler != null && unknownFieldHandler.b(name, in)) {
            return;
        }
        Objects.requireNonNull(name);
        switch (name) {
            case "showWhenGlobalBlockedOnSomeScene":
                object.showWhenGlobalBlockedOnSomeScene = TypeAdapters.c.read(in);
                break;
            case "priority":
                object.priority = KnownTypeAdapters.j.a(in, object.priority);
                break;
            case "affectedByNewReflow":
                object.affectedByNewReflow = BooleanAdapter.readBoolean(in, object.affectedByNewReflow);
                break;
            case "delayTimeMS":
                object.delayTimeMS = KnownTypeAdapters.l_2.a(in, object.delayTimeMS);
                break;
            case "reportStatus":
                object.reportStatus = BooleanAdapter.readBoolean(in, object.reportStatus);
                break;
            case "duplicatePolicy":
                object.duplicatePolicy = KnownTypeAdapters.a_10.read(in);
                break;
            case "strategy":
                // A JSON null here leaves strategy null.
                object.strategy = TypeAdapters.STRING.read(in);
                break;
            default:
                // Unknown names go to the handler when there is one.
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.a(name, in);
                } else {
                    in.v0();
                }
                break;
        }
    }
}
