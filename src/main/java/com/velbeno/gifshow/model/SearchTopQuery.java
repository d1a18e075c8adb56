/*
 * Holds one top search query as Gson binds it, and several keys differ from the field names.
 */
package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by SearchTopQuery$TypeAdapter.
 */
public class SearchTopQuery {
    @SerializedName("querySource")
    public int mQuerySource;
    @SerializedName("jumpType")
    public int mJumpType;
    /**
     * The JSON key id fills mOperationId.
     */
    @SerializedName("id")
    public int mOperationId;
    @SerializedName("flag")
    public String mFlag;
    @SerializedName("count")
    public float mCount;
    /**
     * The JSON key query fills mKeyword.
     */
    @SerializedName("query")
    public String mKeyword;
    @SerializedName("jumpValue")
    public String mJumpValue;
}
