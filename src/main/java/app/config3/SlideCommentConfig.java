package app.config3;

import annotation.SerializedName;

public class SlideCommentConfig {
    @SerializedName("slideCommentType")
    public int mSlideCommentType;

    @SerializedName("demo")
    public String demo;
}
