/*
 * Maps between panel ids, which are generated resource ids, and share platform objects.
 * createPlatform turns an id into a fresh platform bound to an activity. On its first call,
 * getPlatforms builds one platform per entry of PLATFORM_IDS and, as a side effect, records every
 * key-to-id pair in SharePlatformUtils.platformMap; getPlatformId then scans that list for a key.
 * So platformMap stays empty until something calls getPlatforms or getPlatformId. Every id in
 * PLATFORM_IDS needs a branch in createPlatform, because getPlatforms calls getKey on each result.
 */
package com.velbeno.gifshow.zygote.share.misc;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.BbmPlatform;
import com.velbeno.gifshow.zygote.share.platform.CopyLinkPlatform;
import com.velbeno.gifshow.zygote.share.platform.DirectShareMorePlatform;
import com.velbeno.gifshow.zygote.share.platform.FacebookLitePlatform;
import com.velbeno.gifshow.zygote.share.platform.FacebookSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.FacebookStorySharePlatform;
import com.velbeno.gifshow.zygote.share.platform.GbWhatsAppSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.GmailSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.ImoPlatform;
import com.velbeno.gifshow.zygote.share.platform.InstagramChatPlatform;
import com.velbeno.gifshow.zygote.share.platform.InstagramPlatform;
import com.velbeno.gifshow.zygote.share.platform.InstagramStoryPlatform;
import com.velbeno.gifshow.zygote.share.platform.InstalledAppPlatform;
import com.velbeno.gifshow.zygote.share.platform.KakaoTalkPlatform;
import com.velbeno.gifshow.zygote.share.platform.LinePlatform;
import com.velbeno.gifshow.zygote.share.platform.MessengerSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.PinterestPlatform;
import com.velbeno.gifshow.zygote.share.platform.SmsDirectSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.SmsSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.SnapchatPlatform;
import com.velbeno.gifshow.zygote.share.platform.TelegramPlatform;
import com.velbeno.gifshow.zygote.share.platform.TextOnlySharePlatform;
import com.velbeno.gifshow.zygote.share.platform.TwitterLitePlatform;
import com.velbeno.gifshow.zygote.share.platform.ViberPlatform;
import com.velbeno.gifshow.zygote.share.platform.VkPlatform;
import com.velbeno.gifshow.zygote.share.platform.WhatsAppStatusPlatform;
import com.velbeno.gifshow.zygote.share.platform.WhatsAppVariantPlatform;
import com.velbeno.gifshow.zygote.share.platform.WhatsappDirectSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.YoWhatsAppPlatform;
import com.velbeno.gifshow.zygote.share.platform.YoutubePlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the share platform that a panel id stands for, and finds a platform's id by its key
 * (e.g. "whatsapp", "copylink").
 */
public final class ShareAdapterFactory {

    /**
     * The panel ids of every platform, in the order the key lookup tries them.
     */
    private static final int[] PLATFORM_IDS = {
            R.id.platform_id_whatsapp, R.id.platform_id_whatsapp_direct, R.id.platform_id_whatsapp_status,
            R.id.platform_id_whatsapp_group, R.id.platform_id_fm_whatsapp, R.id.platform_id_gb_whatsapp,
            R.id.platform_id_yo_whatsapp, R.id.platform_id_facebook, R.id.platform_id_facebook_lite,
            R.id.platform_id_facebook_story, R.id.platform_id_messenger, R.id.platform_id_instagram,
            R.id.platform_id_instagram_chat, R.id.platform_id_instagram_story, R.id.platform_id_twitter,
            R.id.platform_id_twitter_lite, R.id.platform_id_telegram, R.id.platform_id_line,
            R.id.platform_id_snapchat, R.id.platform_id_youtube, R.id.platform_id_pinterest,
            R.id.platform_id_kakaotalk, R.id.platform_id_viber, R.id.platform_id_vk, R.id.platform_id_imo,
            R.id.platform_id_bbm, R.id.platform_id_gmail, R.id.platform_id_sms, R.id.platform_id_sms_direct,
            R.id.platform_id_copylink, R.id.platform_id_direct_share_more};

    /**
     * Built once under the class lock by getPlatforms and then handed out as it is; null until the
     * first call.
     */
    private static List<BaseSharePlatform> sPlatforms;

    /**
     * The class holds only static members, so no instance is made.
     */
    private ShareAdapterFactory() {
    }

    /**
     * A new platform for the id, sharing from the activity; null for an id no platform has.
     */
    public static BaseSharePlatform createPlatform(int platformId, KwaiActivity activity) {
        // Each test compares against a distinct generated resource id, so at most one branch
        // returns and the order of the tests only affects speed. The class made need not match the
        // id's name: the plain WhatsApp id gets InstalledAppPlatform.
        if (platformId == R.id.platform_id_whatsapp) return new InstalledAppPlatform(activity);
        if (platformId == R.id.platform_id_whatsapp_direct) return new WhatsappDirectSharePlatform(activity);
        if (platformId == R.id.platform_id_whatsapp_status) return new WhatsAppStatusPlatform(activity);
        // Group and FM WhatsApp share one class and differ only in the int passed: 1 here and 0 on
        // the next line.
        if (platformId == R.id.platform_id_whatsapp_group) return new WhatsAppVariantPlatform(activity, 1);
        if (platformId == R.id.platform_id_fm_whatsapp) return new WhatsAppVariantPlatform(activity, 0);
        if (platformId == R.id.platform_id_gb_whatsapp) return new GbWhatsAppSharePlatform(activity);
        if (platformId == R.id.platform_id_yo_whatsapp) return new YoWhatsAppPlatform(activity);
        if (platformId == R.id.platform_id_facebook) return new FacebookSharePlatform(activity);
        if (platformId == R.id.platform_id_facebook_lite) return new FacebookLitePlatform(activity);
        if (platformId == R.id.platform_id_facebook_story) return new FacebookStorySharePlatform(activity);
        if (platformId == R.id.platform_id_messenger) return new MessengerSharePlatform(activity);
        if (platformId == R.id.platform_id_instagram) return new InstagramPlatform(activity);
        if (platformId == R.id.platform_id_instagram_chat) return new InstagramChatPlatform(activity);
        if (platformId == R.id.platform_id_instagram_story) return new InstagramStoryPlatform(activity);
        // The Twitter id gets the text-only platform, while Twitter Lite has a class of its own.
        if (platformId == R.id.platform_id_twitter) return new TextOnlySharePlatform(activity);
        if (platformId == R.id.platform_id_twitter_lite) return new TwitterLitePlatform(activity);
        if (platformId == R.id.platform_id_telegram) return new TelegramPlatform(activity);
        if (platformId == R.id.platform_id_line) return new LinePlatform(activity);
        if (platformId == R.id.platform_id_snapchat) return new SnapchatPlatform(activity);
        if (platformId == R.id.platform_id_youtube) return new YoutubePlatform(activity);
        if (platformId == R.id.platform_id_pinterest) return new PinterestPlatform(activity);
        if (platformId == R.id.platform_id_kakaotalk) return new KakaoTalkPlatform(activity);
        if (platformId == R.id.platform_id_viber) return new ViberPlatform(activity);
        if (platformId == R.id.platform_id_vk) return new VkPlatform(activity);
        if (platformId == R.id.platform_id_imo) return new ImoPlatform(activity);
        if (platformId == R.id.platform_id_bbm) return new BbmPlatform(activity);
        if (platformId == R.id.platform_id_gmail) return new GmailSharePlatform(activity);
        if (platformId == R.id.platform_id_sms) return new SmsSharePlatform(activity);
        if (platformId == R.id.platform_id_sms_direct) return new SmsDirectSharePlatform(activity);
        if (platformId == R.id.platform_id_copylink) return new CopyLinkPlatform(activity);
        if (platformId == R.id.platform_id_direct_share_more) return new DirectShareMorePlatform(activity);
        // An id outside this chain, such as the 0 from getPlatformId, gives null;
        // SharePlatformUtils.getIconRes turns that into -1.
        return null;
    }

    /**
     * One platform of each id, made once without an activity, for reading keys and names.
     */
    public static synchronized List<BaseSharePlatform> getPlatforms() {
        // Checked under the method's lock, so callers that arrive at the same time on the first
        // call build the list only once.
        if (sPlatforms == null) {
            // The list is filled as a local and stored only after every key is mapped, so if
            // building throws, sPlatforms stays null and the next call tries again.
            ArrayList<BaseSharePlatform> platforms = new ArrayList<>();
            for (int id : PLATFORM_IDS) {
                // Ids go in PLATFORM_IDS order, which is also the order getPlatformId searches.
                platforms.add(createPlatform(id, null));
            }
            for (BaseSharePlatform platform : platforms) {
                // HashMap put keeps the last id for a repeated key, whereas getPlatformId returns
                // the first match in the list.
                SharePlatformUtils.platformMap.put(platform.getKey(), platform.getPlatformId());
            }
            sPlatforms = platforms;
        }
        return sPlatforms;
    }

    /**
     * The id of the platform with this key, e.g. "telegram"; 0 for an unknown or null key
     * (the panel drops ids of 0).
     */
    public static int getPlatformId(String key) {
        // Guards the key.equals call below; a null key counts as unknown.
        if (key == null) {
            return 0;
        }
        // A linear scan over the 31 cached platforms; the first call also builds them and fills
        // platformMap. The match is case sensitive, so "Telegram" does not find "telegram".
        for (BaseSharePlatform platform : getPlatforms()) {
            if (key.equals(platform.getKey())) {
                return platform.getPlatformId();
            }
        }
        // 0 works as "none" because generated resource ids are never 0, and reorderPlatformIds
        // skips such ids.
        return 0;
    }
}
