/*
 * Empty marker annotation kept only in source, never in compiled classes.
 */
package com.velbeno.gifshow.zygote.push.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushProvider {
}
