package com.velbeno.gifshow.model.response;

/**
 * Answer of KwaiConsumeHttpsService's log-in, password and account calls; its callers read no member of it.
 */
public class LoginUserResponse {
}
