/*
 * Runnable that copies the WhatsApp platform's phoneNumber to the clipboard, reading the field
 * when it runs rather than when it is constructed.
 */
package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;

public class WhatsappPhoneCopyTask implements Runnable {

    public final WhatsappDirectSharePlatform platform;

    public WhatsappPhoneCopyTask(WhatsappDirectSharePlatform platform) {
        this.platform = platform;
    }

    @Override
    public void run() {
        SharePlatformUtils.copyToClipboard(platform.phoneNumber);
    }
}
