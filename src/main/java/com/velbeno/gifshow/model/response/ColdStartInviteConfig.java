/*
 * Holds four lists of ColdStartInviteCdn that the server sends under separate invite keys, each
 * filled from the JSON key in its annotation.
 */
package com.velbeno.gifshow.model.response;

import app.response.ColdStartInviteCdn;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * JSON model read and written by ColdStartInviteConfig$TypeAdapter.
 */
public class ColdStartInviteConfig {
    /**
     * Any of these lists stays null when its key is missing.
     */
    @SerializedName("invite_normal")
    public List<ColdStartInviteCdn> mInviteNormalCdn;
    @SerializedName("invite_537")
    public List<ColdStartInviteCdn> mInvite537Cdn;
    @SerializedName("invite_600")
    public List<ColdStartInviteCdn> mInvite600Cdn;
    @SerializedName("invite_1200")
    public List<ColdStartInviteCdn> mInvite1200Cdn;
}
