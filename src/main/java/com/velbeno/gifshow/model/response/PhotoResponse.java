package com.velbeno.gifshow.model.response;

/**
 * Answer of KwaiConsumeApiService.photosInfo and getPhotoInfos; its callers read no member of it.
 */
public class PhotoResponse {
}
