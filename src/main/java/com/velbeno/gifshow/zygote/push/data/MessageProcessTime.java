/*
 * Empty marker annotation with source retention, so compiled classes never carry it.
 */
package com.velbeno.gifshow.zygote.push.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageProcessTime {
}
