/*
 * Holds the experiment key names used by this package, as the SwitchKey enum, plus a few static
 * slots for switch values. abandonLogSupplier wraps PlayerLogAbandonSupplier so that the
 * abandon-player-log flag is fetched through ExperimentClient only on the first get and reused
 * afterwards.
 */
package app.switches2;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SwitchConfig {

    /**
     * Guava's memoize evaluates the delegate at most once, even under concurrent first calls, and
     * returns the same Boolean afterwards. A first call that throws is not cached, so the next get
     * retries it.
     */
    public static final Supplier<Boolean> abandonLogSupplier = Suppliers.memoize(PlayerLogAbandonSupplier.INSTANCE);
    
    public static Boolean cachedAbandonLog;
    /** The Facebook story quick-share switch, read once; null until the first share reads it. */
    public static Boolean enableFbStoryQuickShare;

    /**
     * Each constant carries the remote key string that ExperimentClient looks up, and getKey
     * returns it unchanged. Renaming a constant keeps the same experiment, but changing its string
     * changes which experiment is read.
     */
    public enum SwitchKey implements FlagKey {
        BEAUTY_BRIGHT("Whiten_lut_Android"),
        DELAY_FIRST_COVER_LOAD("delay_first_cover_load"),
        KM_MAX_HOME_INIT_DELAY_TIME("max_home_init_delay_time"),
        KM_HOME_INIT_EXTRA_TIME("home_init_extra_time"),
        KM_DELAY_PUSH_GET("delay_push_get"),
        ENABLE_REQUEST_envtags("enable_client_request_with_envtags"),
        REPORT_envtags_COUNT("client_report_envtags_count"),
        PRODUCT_BRING_MUSIC_FROM_MAGIC_TAG("music_autoapply"),
        PRODUCT_IMPORT_MIGRATE("product_export_file_migrate"),
        PRODUCT_SHOOT_ENTRY_SHOW_MV("MV_main_guide"),
        SNACK_PUSH_CORNER("snack_push_corner"),
        KWAIME_PUSH_CORNER("kwaime_push_corner"),
        HASHTAG_PAGE_DATASHOW("hashtag_page_datashow"),
        MV_PREVIEW_SINGLE_SLIDE("Enable_single_slide"),
        AUTHOR_VIDEO_REPLY_V3("oversea_author_video_reply_v3"),
        MV_EDIT_REMOVE_ADVANCED_FUNCTION("Remove_advanced_function"),
        ENABLE_PIPELINE_FALLBACK("enable_pipeline_fallback"),
        FIREBASE_CLOUD_SWITCH("firebase_cloud_switch"),
        SEARCH_RECOMMEND_TAGS("Kwai_Search_Recommended_Tags"),
        PUSH_VIVO_CORNER("push_vivo_corner"),
        ENABLE_NOTIFICATION_VIEW_FEED("enable_notification_view_feed"),
        ENABLE_NOTIFICATION_FOLLOW_MESSAGE("enable_notificaiton_tab_follow_message"),
        PROFILE_HEADER_BIO_TYPE("profile_bio_guidance"),
        SPLASH_WAIT_TIME("splashAdWaitTImeMs"),
        EYEMAX_ALLOWED("EyemaxColdHotStart"),
        DOWNLOAD_NOT_ALLOWED_SHARE("download_not_allow_share"),
        SHOW_FOLLOW_TAB_LOGOUT("enable_follow_tab_logged_out"),
        FOLLOW_TAB_PYMK("follow_tab_pymk_after_double_feed"),
        GUIDENCE_PAGE("guidencePage"),
        MESSAGE_LIKE_BUTTON("show_message_like_button"),

        RECOMMEND_MAGIC_FOR_MUSIC("Music_Reco_MagicEffect"),
        MUSIC_SEARCH_SUG("music_searchsug"),
        MUSIC_LIBRARY_NEW_EDIT_BAR("Music_library_new_edit_bar"),
        USERDATA_GUIDANCE("userdata_guidance"),
        ENABLE_FB_STORY_QUICK_SHARE("fbentrypointplacement"),
        ENTRANCE_OPTIMIZATION("entranceOptimization"),
        AICUT_PRELOAD("aicut_preload"),


        GUEST_PROFILE_POST_PYMK_OPT2("guest_profile_post_pymk_opt2"),

        MAGIC_BIG_ITEM("Magic_select_panel_picture"),

        ABANDON_PLAYER_LOG("abandon_player_log"),

        RECOMMENDED_HASHTAG("RecommendedHashtag"),

        /**
         * Ordinals follow declaration order, so inserting a constant shifts the ordinal of every
         * entry after it, LAST included.
         */
        LAST("last");

        public final String key;

        @Override
        public String getKey() {
            return this.key;
        }

        private SwitchKey(String key) {
            this.key = key;
        }

        /**
         * Every SwitchKey reports key type 1, so all constants share the same FlagKey category.
         */
        @Override
        public int keyType() {
            return 1;
        }
    }
}
