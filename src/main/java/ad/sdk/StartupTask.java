/*
 * Runs one of three startup jobs, picked by the task id given at construction: initializing the
 * network SDK, syncing the stored user id into the session manager, or removing a fixed set of
 * preference keys. The three shared instances can be given to anything that runs a Runnable, and
 * each run repeats its job.
 */
package ad.sdk;

import aegon.chrome.base.i_2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwai.network.core.SdkInitializer;

import java.util.Map;

import session.SessionConfig;
import session.UserIdListener;
import session.UserSessionManager;

public final class StartupTask implements Runnable {

    /**
     * Id 0 initializes the network SDK.
     */
    public final static StartupTask TASK_INIT = new StartupTask(0);

    /**
     * Id 1 syncs the stored user id into the session.
     */
    public final static StartupTask TASK_SYNC_USER = new StartupTask(1);

    /**
     * Id 2 has no case of its own and reaches the default branch, which clears preferences.
     */
    public final static StartupTask TASK_CLEAR_PREFS = new StartupTask(2);

    /**
     * Set once at construction and read only by run.
     */
    public final int taskId;


    @Override
    public final void run() {
        // Any id other than 0 or 1, including a negative one, falls through to the
        // preference-clearing default.
        switch (this.taskId) {
            case 0:
                SdkInitializer.initialize();
                return;
            case 1: {
                int sessionState = SessionConfig.state;
                UserSessionManager session = UserSessionManager.Holder.INSTANCE;
                // init runs on every sync, before the enabled check; when the session is disabled
                // nothing else happens and no listener is called.
                session.init();
                if (session.isEnabled()) {
                    // A missing key reads as an empty string, so a stored id that has been removed
                    // counts as a change to the empty id.
                    String newId = session.store.prefs.getString("key_user_id", "");
                    // TextUtils.equals handles null, so a null in-memory id compared with any
                    // stored value counts as a change. For example, with "42" in memory and ""
                    // stored, userId becomes "" and every listener is called with "".
                    if (!TextUtils.equals(session.userId, newId)) {
                        session.userId = newId;
                        // The id is assigned before any listener runs, so a listener that reads
                        // session.userId already sees the new value.
                        for (Map.Entry<String, UserIdListener> entry : session.listeners.entrySet()) {
                            entry.getValue().onUserIdChanged(newId);
                        }
                    }
                }
                return;
            } default: {
                // All removals go into this one editor and only take effect together when apply is
                // called.
                SharedPreferences.Editor editor = com.velbeno.gifshow.util.store
                        .PreferenceStore.preferences.edit();

                // Some keys get a user-scoped prefix from i_2.keyPrefix("user"). Without the same prefix
                // the remove would miss the stored entry.
                editor.remove(i_2.keyPrefix("user") + "bind_email");
                // Removing a key that is not present does nothing, so the list can name keys that
                // a given install never wrote.
                editor.remove("ab_test_config");
                editor.remove("birthdayChoose");
                editor.remove("default_filter_used_version");
                editor.remove("default_mv_index_info");
                editor.remove("EditMagicFingerUsed");
                editor.remove("enableLiveRemixMusic");
                editor.remove("double_love_gesture");
                editor.remove("swipe_to_profile");
                editor.remove("first_up_gesture");
                editor.remove("follow_system_language");
                editor.remove("has_login_ever");
                editor.remove("home_start_login_times");
                editor.remove(i_2.keyPrefix("user") + "show_invite_icon_anim");
                editor.remove(i_2.keyPrefix("user") + "show_invite_search_icon_anim");
                editor.remove("ktv_choose_multi_cover_photos");
                editor.remove("ktv_remove_assets_tips_show");
                editor.remove("last_magic_config");
                editor.remove(i_2.keyPrefix("user") + "live_stream_status");
                editor.remove("login_email");
                editor.remove("login_phone");
                editor.remove("magicEmojiPaintColor");
                editor.remove("magic_face_request_time");
                editor.remove("music_player_position");
                editor.remove(i_2.keyPrefix("user") + "old_im_db_cleared");
                editor.remove("platform_track");
                editor.remove("PreferredPlayerTypeInt");
                editor.remove("profile_me_share_tips");
                editor.remove("count_profile_me_share_tips");
                editor.remove("profile_share_user_tips");
                editor.remove("count_profile_share_user_tips");
                editor.remove("showCameraClickRecordGuide");
                editor.remove("showCameraLongPressRecordGuide");
                editor.remove(i_2.keyPrefix("user") + "show_invite_anim_start_time");
                editor.remove("show_live_share_followers_entry_alert_counts");
                editor.remove("show_live_share_followers_entry_tips_counts");
                editor.remove("show_live_share_followers_push_tips_count");
                editor.remove("show_long_long_video_prompt");
                editor.remove("showLongPressTipsGuide");
                editor.remove("show_long_video_prompt");
                editor.remove("track_data_version");
                editor.remove("upgrade_app_download_id");
                editor.remove("wallet_history_base_time");
                editor.remove("last_show_magic_face_bubble_time");
                editor.remove("last_new_magic_face_id");
                editor.remove(i_2.keyPrefix("user") + "show_invite_wallet_icon_anim");
                editor.remove("foldupCommentThreshold");
                editor.remove("downloaded_filter_resource_name");
                editor.remove("adv_beautify_shown");
                editor.remove("detail_page_entered");
                editor.remove("threadCountThreshold");
                editor.remove("57_tips");
                editor.remove("local_request_permission");
                editor.remove("key_comment_at_user_count");
                editor.remove("click_back_to_exit_time");
                editor.remove("has_show_fore_login_page");
                editor.remove("has_click_trending_tab");
                editor.remove("has_show_slide_to_profile");
                editor.remove("has_show_slide_play_double_click_like");
                editor.remove("slide_up");
                editor.remove("local_dialog_request_permission_deny_count");
                editor.remove("local_dialog_request_permission_last_deny_time");
                editor.remove("magicHomeClickId");
                editor.remove("key_nearby_user_info_close_count");
                editor.remove("key_nearby_user_info_fill_time");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so run returns without waiting for the write, and a failed disk
                // write is not reported here.
                editor.apply();
            }
        }
    }


    /**
     * Any int is accepted here; ids other than 0 and 1 behave like TASK_CLEAR_PREFS.
     */
    public StartupTask(int taskId) {
        this.taskId = taskId;
    }
}
