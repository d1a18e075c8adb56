/*
 * Describes a post entrance read from JSON: an action type and URL, two bubble configs, an id,
 * prompt settings and a raw extInfo object. The class defines value equality over all eight
 * fields, with a matching hash and a readable string form, so two parsed copies with the same
 * content compare equal.
 */
package com.velbeno.gifshow.entity;

import app.response.GuideBubbleConfig;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.response.PromotionLoginResponse;
import log.upload.ExceptionLogger;

public final class NeoPostEntranceConfig {
    @SerializedName("actionType")
    private int actionType;

    @SerializedName("actionURL")
    private String actionURL;

    @SerializedName("guideBubble")
    private GuideBubbleConfig guideBubble;

    @SerializedName("iconPicBubble")
    private PromotionLoginResponse iconPicBubble;

    @SerializedName("id")
    private String id;

    @SerializedName("promptIntent")
    private String promptIntent;

    @SerializedName("promptStyle")
    private int promptStyle;

    @SerializedName("extInfo")
    private com.google.gson.JsonObject extInfo;

    @Override
    public boolean equals(Object o) {
        // Same reference means equal, with no field checks.
        if (this == o) return true;
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof NeoPostEntranceConfig)) return false;
        NeoPostEntranceConfig other = (NeoPostEntranceConfig) o;
        if (this.actionType != other.actionType) return false;
        // Intrinsics.areEqual is null-safe: two nulls count as equal, and otherwise the first
        // value's equals decides.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.actionURL, other.actionURL)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.guideBubble, other.guideBubble)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.iconPicBubble, other.iconPicBubble)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.promptIntent, other.promptIntent)) return false;
        if (this.promptStyle != other.promptStyle) return false;
        // Gson's JsonObject compares its members, so two separately parsed but identical extInfo
        // objects are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extInfo, other.extInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from actionType and folds in each later field by multiplying by 31 and adding
        // that field's hash, with null fields adding 0.
        int result = this.actionType;
        result = 31 * result + (this.actionURL == null ? 0 : this.actionURL.hashCode());
        result = 31 * result + (this.guideBubble == null ? 0 : this.guideBubble.hashCode());
        result = 31 * result + (this.iconPicBubble == null ? 0 : this.iconPicBubble.hashCode());
        // The id contribution comes from ExceptionLogger.combineHash, given the id, the running
        // result times 31, and 31.
        result = ExceptionLogger.combineHash(this.id, 31 * result, 31);
        // The promptIntent hash is added to the result of combineHash as it stands.
        result = result + (this.promptIntent == null ? 0 : this.promptIntent.hashCode());
        result = 31 * result + this.promptStyle;
        result = 31 * result + (this.extInfo == null ? 0 : this.extInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field. Nested objects appear through their own toString, and null shows as
        // "null".
        return "NeoPostEntranceConfig(actionType=" + this.actionType + ", actionURL=" + this.actionURL + ", guideBubble=" + this.guideBubble + ", iconPicBubble=" + this.iconPicBubble + ", id=" + this.id + ", promptIntent=" + this.promptIntent + ", promptStyle=" + this.promptStyle + ", extInfo=" + this.extInfo + ')';
    }
}
