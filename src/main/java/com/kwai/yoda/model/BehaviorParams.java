/*
 * Gson fills mBehaviorType from the request's "behavior" key.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * A page's back-behaviour request.
 */
public class BehaviorParams {
    @SerializedName("behavior")
    public String mBehaviorType;
}
