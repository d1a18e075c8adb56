package com.velbeno.gifshow.model;

import com.google.gson.reflect.TypeToken;

/**
 * The type token QPhotoEntity's adapter asks Gson for CommentContentGuideModel's adapter with.
 */
public final class CommentContentGuideModel$TypeAdapter {
    public static final TypeToken<CommentContentGuideModel> TYPE_TOKEN = TypeToken.get(CommentContentGuideModel.class);

    private CommentContentGuideModel$TypeAdapter() {
    }
}
