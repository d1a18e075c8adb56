/*
 * Describes the GB WhatsApp share target on top of InstalledAppPlatform: package com.gbwhatsapp,
 * key GB_WHATS_APP, and a fixed display name that ignores Resources, so a null argument works.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.utility.ProcessStats;

public final class GbWhatsAppSharePlatform extends InstalledAppPlatform {

    @Override
    public boolean isInstalled() {
        // Availability comes from checkAvailable keyed by this class, with a check that asks
        // ProcessStats whether com.gbwhatsapp is installed.
        return checkAvailable(GbWhatsAppSharePlatform.class, new Availability() {
            @Override
            public final boolean isAvailable() {
                return ProcessStats.isPackageInstalled("com.gbwhatsapp");
            }
        });
    }

    public GbWhatsAppSharePlatform(KwaiActivity kwaiactivity) {
        super(kwaiactivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        return "GB WhatsApp";
    }

    @Override
    public String getPackageName() {
        return "com.gbwhatsapp";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_gb_whatsapp;
    }

    @Override
    public String getKey() {
        return "GB_WHATS_APP";
    }
}
