package com.velbeno.gifshow.model.response;

/**
 * Answer of KwaiConsumeApiService.getRelationFriends; its callers read no member of it.
 */
public class FriendsResponse {
}
