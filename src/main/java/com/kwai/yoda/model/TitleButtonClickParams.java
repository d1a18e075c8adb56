package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a page is told when one of its title bar buttons is tapped.
 */
public class TitleButtonClickParams {
    @SerializedName("id")
    public String mId;
    @SerializedName("viewType")
    public String mViewType;
    @SerializedName("role")
    public String mRole;
    @SerializedName("behavior")
    public String mBehavior;
}
