package com.velbeno.gifshow.model.response;

/**
 * Answer of KwaiConsumeApiService.getPhotosList; its callers read no member of it.
 */
public class PhotosResponse {
}
