package com.velbeno.gifshow.model.response;

/**
 * Answer of KwaiConsumeHttpsService's syncUserProfile; its callers read no member of it.
 */
public class UserProfileResponse {
}
