/*
 * A minimal holder for a JSONObject, with two final subclasses, Request and Response, that differ
 * only in name.
 */
package com.kwai.network.core;

import org.json.JSONObject;

import app.connection.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class JsonBean {
    public final JSONObject json;

    public JsonBean(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    public static final class Request extends JsonBean {
        public Request(JSONObject jSONObject) {
            // The field is assigned before the null check runs, so a null argument still throws,
            // but only after the superclass constructor has finished.
            super(jSONObject, null);
            Intrinsics.checkNotNullParameter(jSONObject, "json");
        }
    }

    public JsonBean(JSONObject jSONObject, DefaultConstructorMarker defaultConstructorMarker) {
        this(jSONObject);
    }

    public static final class Response extends JsonBean {
        public Response(JSONObject jSONObject) {
            super(jSONObject, null);
            Intrinsics.checkNotNullParameter(jSONObject, "json");
        }
    }
}
