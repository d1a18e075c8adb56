/*
 * Gathers named remote experiment switches and the ways they are read. Five enums map constants to
 * the string keys passed to ExperimentClient: each constant's getKey and getEkey return the same
 * stored string, and keyType returns 1. The static block wraps objects from other packages in
 * kotlin.Lazy holders and wraps the small Supplier classes below in Guava memoized suppliers, so
 * each of those values is computed on first access and then reused. getMoreChannelListingMethod,
 * by contrast, asks the client again on every call.
 */
package app.switches2;

import app.game.ui.ConfigProvider;
import app.maintenance.ShareConfigDescriptor;
import app.perf.watermark.PerfStatsTask;
import app.safemode.FeedConfigDescriptor;
import app.setting.ChallengeSupplier;
import app.setting.ConfigValueSupplier;
import app.setting.DeviceSupplier;
import app.setting.FeedPreloadSupplier;
import app.setting.FingerprintSupplier;
import app.setting.LazyFlagSupplier;
import app.setting.PreferenceSupplier;
import app.startup.PreviewConfigSupplier;
import app.startup.StartupConfigSupplier;
import app.startup4.StartupTask;
import video.VideoConfigDescriptor;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Holds only static state plus a singleton. Static fields are set in declaration order, so
 * instance exists before INSTANCE copies it, and both exist before the static block runs.
 */
public final class FeatureSwitches {
    /**
     * Each Supplier<Boolean> field is a Suppliers.memoize wrapper set in the static block. The
     * first get() asks the wrapped supplier, and every later call returns that same Boolean even
     * if the experiment value changes afterwards.
     */
    public static final Supplier<Boolean> bottomNavSlideUpSwitch;
    public static final Supplier<Boolean> commentEmojiTerseSwitch;
    /**
     * Each kotlin.Lazy field is filled in the static block by kotlin.LazyKt.lazy with an
     * initializer object from another package. The value is computed on the first getValue call,
     * in the default synchronized mode, and kept after that.
     */
    public static final kotlin.Lazy commentFlagValue;
    public static final kotlin.Lazy commentLayoutValue;
    public static final kotlin.Lazy descriptorFlagValue;
    public static final Supplier<Boolean> doubleFingerClearSwitch;
    public static final kotlin.Lazy feedFlagValue;
    public static final Supplier<Boolean> gestureOptSwitch;
    public static final kotlin.Lazy hashtagFlagValue;
    public static final kotlin.Lazy imageFlagValue;
    /**
     * Created during class initialization through the implicit constructor. It carries no
     * per-instance state.
     */
    public static final FeatureSwitches instance = new FeatureSwitches();
    /**
     * Refers to the same object as instance. It can name instance by its simple name only because
     * instance is declared above it. Swapping the two lines is an illegal forward reference and
     * will not compile as written.
     */
    public static final FeatureSwitches INSTANCE = instance;
    public static final kotlin.Lazy liveConfigValue;
    public static final kotlin.Lazy liveFlagValue;
    public static final kotlin.Lazy musicFlagValue;
    public static final kotlin.Lazy profileConfigValue;
    public static final kotlin.Lazy profileFlagValue;
    public static final kotlin.Lazy shareBoardFlagValue;
    public static final kotlin.Lazy shareFlagValue;
    public static final Supplier<Boolean> slideEnhanceSwitch;
    public static final kotlin.Lazy startupFlagValue;
    public static final kotlin.Lazy uploadFlagValue;
    public static final kotlin.Lazy videoFlagValue;

    /**
     * Keys for general switches. The string given to each constant is what reaches
     * ExperimentClient, and it need not match the constant name: DOUBLE_FINGER_CLEAR sends
     * Clean_Screen and SLIDE_ENHANCE sends 45_Sideslide.
     */
    public enum GeneralSwitchKey implements FlagKey {
        COMMENT_IMAGE_OPT("comment_image_opt"),
        ENABLE_BULK_SEND("enable_bulk_send"),
        IS_SHOW_ALL_SELECTED("is_show_all_selected"),
        DISABLE_HARDWARE("native_anr-disableHardware"),
        MORE_CHANNEL_LISTING_METHOD("more_chanel_listing_method"),
        SYSTEM_SHARE_PANEL("share_panel_use_system_ab"),
        SHARE_DOWNLOAD_UI("share_download_UI"),
        ENABLE_FLUID_EMOTION_PANEL("image_panel_opt"),
        COMMENT_AT_AND_TEXTHOLDER("at_and_textholder"),
        COMMENT_REPLYCONTENT_ADD("COMMENT_REPLYCONTENT_ADD_"),
        COMMENT_REPLYICON_ADD("COMMENT_REPLYICON_ADD_"),
        ENABLE_UNLOGIN_RECO_LOG("UnloginFollowComment"),
        LOGIN_NO_LIMIT_FAIL_BACK("enableVistorDislike"),
        DELETE_PRIVATE_RETAIN("delete_private_retain"),
        FEED_PRELOAD_SWITCH("feedPreloadSwitch"),
        /**
         * IF_SHARE_MESSAGE, IF_SHARE_MESSAGE_LANDING and IF_SHARE_MESSAGE_LINK all carry
         * if_share_message. Any read made through getKey therefore uses the same key for all three
         * constants.
         */
        IF_SHARE_MESSAGE("if_share_message"),
        IF_SHARE_MESSAGE_LANDING("if_share_message"),
        IF_SHARE_MESSAGE_LINK("if_share_message"),
        FOLLOW_BACKGROUND_AUTO_LANDING("follow_backstage_landing"),
        IS_COMMENT_LEVEL_APP("is_comment_level_app"),
        ENABLE_FEED_LAYOUT_REFACTOR("enableFeedLayoutRefactorNew"),
        INTERACTIVE_SPECIFICATION_CONFIG("interactive_specification"),
        SHARE_PIP_EXCEPT_FOR_YOU("share_PIP_except_for_you"),
        ENABLE_COMMENT_AT_BTN("enableCommentAtBtn"),
        OFFLINE_INTERACTIVE("offline_interactive"),
        DOUBLE_FINGER_CLEAR("Clean_Screen"),
        GESTURE_OPT("Reconstruct_Gestures"),
        BOTTOM_NAV_SLIDE_UP("Swipeup_Dbar"),
        SLIDE_ENHANCE("45_Sideslide"),
        COMMENT_EMOJI_TERSE("COMMENT_EMOJI_TERSE"),
        TAG_FRAGMENT_REQUEST_OPT("tag_fragment_request_opt"),
        LOGIN_LIKE_OPT("login_like_opt"),
        LOGIN_COMMENT_OPT("login_comment_opt"),
        ENABLE_PRAISE_NEW_EFFECT("enable_praise_new_effect"),
        DISABLE_LIVE_WEB_VIEW_REPLAY_ENTER_ANIM("disableLiveWebViewReplayEnterAnim"),
        ENABLE_PRAISE_HOST_LIST("enable_praise_host_list"),
        PUSH_DETAIL_USE_OFFLINE_VIDEO("push_detail_use_offline_video"),
        JANK_TRACE_NO_UPLOAD("jank_trace_no_upload"),
        ENABLE_COMMENT_AT_LAST_USER("at_last_user"),
        LITE_MODE_BLOCK("LiteMode_Block"),
        LITE_MODE_BLOCK_BIG_JANK("LiteMode_Block_Big_Jank"),
        LITE_MODE_BLOCK_HUGE_JANK("LiteMode_Block_Huge_Jank");
        
        /**
         * The key string sent to the experiment client. It is final and set once by the
         * constructor.
         */
        private final String ekey;

        private GeneralSwitchKey(String ekey) {
            this.ekey = ekey;
        }

        /**
         * Returns the same field as getKey. Code holding the enum type can use either accessor and
         * get the same string.
         */
        public final String getEkey() {
            return this.ekey;
        }

        @Override // app.switches2.FlagKey
        public String getKey() {
            return this.ekey;
        }

        /**
         * Every enum in this class returns 1 here, so keyType alone cannot tell one key family
         * from another.
         */
        @Override // app.switches2.FlagKey
        public int keyType() {
            return 1;
        }
    }

    /**
     * Keys for sharing and download switches, with the same shape as GeneralSwitchKey: one stored
     * string returned by both getEkey and getKey, and keyType 1.
     */
    public enum ShareSwitchKey implements FlagKey {
        SHARE_LANDING_GODOWN("share_landing_godown"),
        SHARE_LAND_AUTO_SLIDE("share_land_auto_slide"),
        PUSH_LAND_SLIDE_DOWN_GUIDE_FREQUENCY("Push_landing_page_slide_down_guide_frequency"),
        DOWNLOAD_MODULE_CHANGE("download_module_change2"),
        DOWNLOADING_SWITCH("downloading_switch3"),
        DOWNLOADING_TIME("downloading_time"),
        SHARE_BOARD_V3("share_board_v3"),
        VIDEO_SHARE_BACK_SWITHCH("video_share_back_swithch"),
        TYPE_DOWNLOAD_GO("type_download_go"),
        DOWNLOAD_ATTRIBUTION_IDENTIFY("share_download_feed_back_attribution"),
        SHARE_CONTACT_POP_UP_LOCATION("share_contact_pop_up_location"),
        SHARE_CONTACT_POP_UP_TIMES("share_contact_pop_up_times"),
        GO_SHARE_DOWN("go_share_down"),
        CLIENT_VIDEO_SHARE_SWITCH("client_video_share_switch"),
        DOWNLOAD_BACK_PUSH("download_back_push"),
        COPY_LINK_LOCAL_SHARE("copy_link_local_share"),
        DOWNLOAD_LOCAL_SHARE_1("download_local_share_1"),
        DOWNLOAD_LOCAL_SHARE_2("download_local_share_2"),
        SHARE_DIRECT_TO_THIRD_PLATFORM_AB("share_direct_to_third_platform_ab"),
        SHARE_DIRECT_TO_THIRD_PLATFORM_ICON_COLOR("share_direct_to_third_platform_icon_color"),
        SHARE_DIRECT_TO_THIRD_CONTACT_SERVER("share_direct_to_third_contact_server"),
        SHARE_DIRECT_DESCRIBE_FROM_SERVER("share_direct_describe_from_server"),
        SHARE_NO_NETWORK_CONSUME("share_no_network_consume_abtest"),
        REPOST_ENTRY("repost_entry"),
        REPOST_SHARE_TYPE("repost_share_type"),
        SHARE_TOUSER_BUTTON_N("share_touser_button_N"),
        WALLPAPER_BUTTON_FREQUENCY_CONTROL("wallpaper_button_frequency_control"),
        SHARE_WALLPAPER_BUTTON_TIME("share_wallpaper_button_time"),
        CLIENT_RELIGION_BUTTON_TIME("client_religion_button_time"),
        RELIGION_BUTTON_DAY("religion_button_day"),
        LONG_PRESS_SHARE("long_press_share"),
        SHARE_DIRECT_WHATSAPP("share_direct_whatsapp"),
        SHARE_WHATSAPP_THRESHOLD("share_whatsapp_threshold"),
        SHARE_GUIDE_BUBBLE("share_guide_bubble"),
        SHARE_ICON_TIME("share_icon_time"),
        SHARE_WHATSAPP_CHANGE_ICON("share_whatsapp_change_icon"),
        SHARE_LAUNCH_MAIN("share_launch_main"),
        SHARE_PANEL_NEW("share_panel_new"),
        BUTTON_BOOST_SWITCH("button_boost_switch"),
        BUTTON_BOOST_X1("button_boost_X1"),
        BUTTON_BOOST_X2("button_boost_X2"),
        SHARE_BOARD_RANK_REALTIME_SWITCH("share_board_rank_realtime_switch"),
        ENABLE_FRIEND_HEAD_FLASHING("enableFriendHeadFlashing"),
        SHARE_PANEL_CACHE_SWITCH("share_panel_cache_switch1"),
        SHARE_PANEL_ANIMATION_DURATION("share_panel_animation_duration1"),
        SHARE_PERFOR_OPTIMIZI_ENABLE("share_perfor_optimizi_enable");
        
        private final String ekey;

        private ShareSwitchKey(String ekey) {
            this.ekey = ekey;
        }

        public final String getEkey() {
            return this.ekey;
        }

        @Override // app.switches2.FlagKey
        public String getKey() {
            return this.ekey;
        }

        @Override // app.switches2.FlagKey
        public int keyType() {
            return 1;
        }
    }

    /**
     * Keys for music, repost, production and challenge switches, built the same way. Several
     * strings differ from the constant name; for example, HASHTAG_RICH_NEW_STYLE maps to
     * hashtag_layout and VIDEO_REPOST maps to repost_video_new.
     */
    public enum MusicSwitchKey implements FlagKey {
        HASHTAG_RICH_NEW_STYLE("hashtag_layout"),
        MUSIC_REPOST("repost_music_video"),
        VIDEO_REPOST("repost_video_new"),
        MUSIC_REPOST_GUIDE("repost_music_guide"),
        MUSIC_REPOST_GUIDE_SHOW_INTERVAL("repost_music_guide_interval"),
        NEO_ICON_SIZE_FIX("neo_icon_size"),
        MAGIC_AND_MODEL_DIR_USE_FILE("magic_dir_use_file_and_lru"),
        DELAY_UPDATE_YCNN_MODELS_TO_ENTER_PRODUCT("delay_update_ycnn_models"),
        MUSIC_BANNER_SUPPORT_MUSIC_TAG("enable_music_banner_support_music_tag"),
        PRODUCE_ANIMATION_REDUCE_TYPE("produce_animation_reduce_type"),
        PRODUCE_ANIMATION_REDUCE_DEVICE_SOURCE("produce_animation_reduce_device_score"),
        MV_COLOR("mv_color"),
        DETAIL_TOP_ENTER("detail_top_enter"),
        WEEKLY_REPORT_AB_KEY("weekly_report_publish_button"),
        MUSIC_LIBRARY_DISCOVER_SHOW_PHOTO_COUNT("music_library_discover_show_photo_count"),
        MUSIC_LIBRARY_SEARCH_SHOW_PHOTO_COUNT("music_library_search_show_photo_count"),
        AVATAR_SILENT_RELEASE("ai_avatar_silent_release"),
        AVATAR_SHARE_UNLOCK("ai_avatar_share_unlock"),
        AI_AVATAR_DOWNLOAD("ai_avatar_download"),
        IS_NO_WATERMARK("is_NoWatermark"),
        USER_REGISTRATION_WORKS("user_registration_works"),
        PRODUCT_ENTRANCE_FUNNEL("product_entrance_funnel"),
        CHALLENGE_ENTRANCE_ENABLE("challenge_entrence_enable"),
        CHALLENGE_WITH_MATERIAL("Challenge_with_production_logic"),
        MV_PLC_ALBUM("mv_plc_album"),
        ENABLE_FEED_CAMERA_WITH_MATERIAL("enableFeedCameraWithMaterial"),
        CHALLENGE_PUSH_ENABLE("neo_challenge_push_enable");
        
        private final String ekey;

        private MusicSwitchKey(String ekey) {
            this.ekey = ekey;
        }

        public final String getEkey() {
            return this.ekey;
        }

        @Override // app.switches2.FlagKey
        public String getKey() {
            return this.ekey;
        }

        @Override // app.switches2.FlagKey
        public int keyType() {
            return 1;
        }
    }

    /**
     * Two push-related keys that follow the same key pattern as the enums above.
     */
    public enum PushSwitchKey implements FlagKey {
        PUSH_PROC_INIT_DOWNLOADER("push_process_init_downloader"),
        PUSH_GUIDE_DIALOG_OPT("push_guide_dialog_opt");

        private final String ekey;

        private PushSwitchKey(String ekey) {
            this.ekey = ekey;
        }

        public final String getEkey() {
            return this.ekey;
        }

        @Override // app.switches2.FlagKey
        public String getKey() {
            return this.ekey;
        }

        @Override // app.switches2.FlagKey
        public int keyType() {
            return 1;
        }
    }

    /**
     * A single-constant key enum that follows the same pattern; its getKey returns
     * enable_klink_host_ip_list.
     */
    public enum KlinkSwitchKey implements FlagKey {
        ENABLE_KLINK_HOST_IP_LIST("enable_klink_host_ip_list");

        private final String ekey;

        private KlinkSwitchKey(String ekey) {
            this.ekey = ekey;
        }

        public final String getEkey() {
            return this.ekey;
        }

        @Override // app.switches2.FlagKey
        public String getKey() {
            return this.ekey;
        }

        @Override // app.switches2.FlagKey
        public int keyType() {
            return 1;
        }
    }

    static {
        // Runs once when the class initializes, after the field initializers above. Creating a
        // kotlin.Lazy does not run its initializer, so the lazy lines here only record what to
        // compute later, on first use.
        feedFlagValue = kotlin.LazyKt.lazy(FeedConfigDescriptor.instance);
        commentFlagValue = kotlin.LazyKt.lazy(PreviewConfigSupplier.LOGIN_CONFIG);
        shareFlagValue = kotlin.LazyKt.lazy(FeedPreloadSupplier.SECOND);
        // Both reads happen at class load; their results are not kept.
        ExperimentClient.getInstance().getBoolean(GeneralSwitchKey.ENABLE_FEED_LAYOUT_REFACTOR.getKey(), false);
        ExperimentClient.getInstance().getBoolean(GeneralSwitchKey.ENABLE_COMMENT_AT_LAST_USER.getKey(), false);
        videoFlagValue = kotlin.LazyKt.lazy(VideoConfigDescriptor.instance);
        uploadFlagValue = kotlin.LazyKt.lazy(ConfigProvider.SLIDE_ACCELERATE_RATIO);
        hashtagFlagValue = kotlin.LazyKt.lazy(ConfigValueSupplier.SECOND);
        // Memoize defers the first ExperimentClient call for each of these four switches until its
        // first get(). After that the value stays fixed for as long as this class stays loaded.
        doubleFingerClearSwitch = Suppliers.memoize(DoubleFingerClearSupplier.instance);
        gestureOptSwitch = Suppliers.memoize(GestureOptSupplier.instance);
        bottomNavSlideUpSwitch = Suppliers.memoize(BottomNavSlideUpSupplier.instance);
        slideEnhanceSwitch = Suppliers.memoize(SlideEnhanceSupplier.instance);
        liveFlagValue = kotlin.LazyKt.lazy(LazyFlagSupplier.SECOND);
        musicFlagValue = kotlin.LazyKt.lazy(ChallengeSupplier.THIRD);
        profileFlagValue = kotlin.LazyKt.lazy(FingerprintSupplier.SECOND);
        descriptorFlagValue = kotlin.LazyKt.lazy(DeviceSupplier.SECOND);
        // Set apart from the other memoized switches but follows the same caching rule. Its
        // supplier reads through getValue rather than getBoolean.
        commentEmojiTerseSwitch = Suppliers.memoize(CommentEmojiTerseSupplier.instance);
        shareBoardFlagValue = kotlin.LazyKt.lazy(ShareConfigDescriptor.instance);
        startupFlagValue = kotlin.LazyKt.lazy(StartupFlagSupplier.zeroInstance);
        liveConfigValue = kotlin.LazyKt.lazy(PerfStatsTask.TYPE_ONE);
        profileConfigValue = kotlin.LazyKt.lazy(StartupTask.LITE_MODE);
        imageFlagValue = kotlin.LazyKt.lazy(PreferenceSupplier.SECOND);
        commentLayoutValue = kotlin.LazyKt.lazy(StartupConfigSupplier.LITE_MODE);
    }

    /**
     * Reads COMMENT_EMOJI_TERSE through the generic getValue, passing Boolean.TYPE as the
     * requested type and Boolean.FALSE with the key. commentEmojiTerseSwitch wraps the shared
     * instance and caches its first result.
     */
    public static final class CommentEmojiTerseSupplier<T> implements Supplier<Boolean> {
        /**
         * A shared instance with no fields, so one object serves every caller. The static block
         * hands this object to Suppliers.memoize.
         */
        public static final CommentEmojiTerseSupplier instance = new CommentEmojiTerseSupplier<>();

        @Override // com.google.common.base.Supplier
        public Boolean get() {
            return ExperimentClient.getInstance().getValue(GeneralSwitchKey.COMMENT_EMOJI_TERSE.getKey(), Boolean.TYPE, Boolean.FALSE);
        }
    }

    /**
     * Reads Swipeup_Dbar on every get(), passing false with the key. Only the
     * bottomNavSlideUpSwitch wrapper adds caching.
     */
    public static final class BottomNavSlideUpSupplier<T> implements Supplier<Boolean> {
        public static final BottomNavSlideUpSupplier instance = new BottomNavSlideUpSupplier<>();

        @Override // com.google.common.base.Supplier
        public Boolean get() {
            return ExperimentClient.getInstance().getBoolean(GeneralSwitchKey.BOTTOM_NAV_SLIDE_UP.getKey(), false);
        }
    }

    /**
     * Reads Clean_Screen on every get(), passing false with the key. doubleFingerClearSwitch is
     * the memoized view set in the static block.
     */
    public static final class DoubleFingerClearSupplier<T> implements Supplier<Boolean> {
        public static final DoubleFingerClearSupplier instance = new DoubleFingerClearSupplier<>();

        @Override // com.google.common.base.Supplier
        public Boolean get() {
            return ExperimentClient.getInstance().getBoolean(GeneralSwitchKey.DOUBLE_FINGER_CLEAR.getKey(), false);
        }
    }

    /**
     * Reads Reconstruct_Gestures on every get(), passing false with the key. The value is cached
     * only when read through gestureOptSwitch.
     */
    public static final class GestureOptSupplier<T> implements Supplier<Boolean> {
        public static final GestureOptSupplier instance = new GestureOptSupplier<>();

        @Override // com.google.common.base.Supplier
        public Boolean get() {
            return ExperimentClient.getInstance().getBoolean(GeneralSwitchKey.GESTURE_OPT.getKey(), false);
        }
    }

    /**
     * Reads 45_Sideslide on every get(), passing false with the key. The value is cached only when
     * read through slideEnhanceSwitch.
     */
    public static final class SlideEnhanceSupplier<T> implements Supplier<Boolean> {
        public static final SlideEnhanceSupplier instance = new SlideEnhanceSupplier<>();

        @Override // com.google.common.base.Supplier
        public Boolean get() {
            return ExperimentClient.getInstance().getBoolean(GeneralSwitchKey.SLIDE_ENHANCE.getKey(), false);
        }
    }

    /**
     * Passes 0 with the key more_chanel_listing_method. Nothing here caches the int, so each call
     * makes a fresh request to the client, unlike the memoized and lazy values above.
     */
    public static final int getMoreChannelListingMethod() {
        return ExperimentClient.getInstance().getInt(GeneralSwitchKey.MORE_CHANNEL_LISTING_METHOD.getKey(), 0);
    }
}
