package com.velbeno.gifshow.model.response;

/**
 * Answer of KwaiConsumeApiService.profileFeed and profileFeedWithBanner; its callers read no member of it.
 */
public class ProfileFeedResponse {
}
