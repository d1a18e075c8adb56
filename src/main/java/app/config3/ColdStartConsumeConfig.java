/*
 * Gson-mapped holder for cold-start settings. Each public field is filled from the JSON key in its
 * SerializedName, and a key missing from the JSON leaves its field null because the no-arg
 * constructor sets nothing.
 */
package app.config3;

import com.velbeno.gifshow.entity.PollInfo;
import com.velbeno.gifshow.model.product.HomeMagic;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CreatorCenterEntryInfo;
import com.velbeno.gifshow.model.ShootActivityLoopOrderConfig;
import app.model3.PymkConfig;
import com.velbeno.gifshow.model.response.ColdStartInviteConfig;
import app.response.CopaWatermarkConfig;
import garsabex.LocalizedCdnUrls;
import guide.GuidePriority;
import com.velbeno.gifshow.model.ShootActivityConfig;

import java.util.List;

public class ColdStartConsumeConfig {
    @SerializedName("copa_watermark_config")
    public CopaWatermarkConfig mCopaWatermarkConfig;

    /**
     * Read from the userGuide key as a list of GuidePriority entries.
     */
    @SerializedName("userGuide")
    public List<GuidePriority> mGuidePriorityConfig;

    @SerializedName("invite")
    public ColdStartInviteConfig mInviteConfig;

    /**
     * Filled from the shootSameBubbleUrls key, whatever the field name suggests.
     */
    @SerializedName("shootSameBubbleUrls")
    public LocalizedCdnUrls mFeedMagicIcon;

    @SerializedName("shootActivityEntry")
    public ShootActivityConfig mActivityConfig;

    /**
     * Read from the magic_face_shot_button key.
     */
    @SerializedName("magic_face_shot_button")
    public HomeMagic mHomeMagic;

    @SerializedName("pymkConfig")
    public PymkConfig mPymkConfig;

    /**
     * Read from hot_poll_questions as a list of PollInfo.PollProfile.
     */
    @SerializedName("hot_poll_questions")
    public List<PollInfo.PollProfile> mHotPollQuestions;

    /**
     * Read from the operation_order_config key.
     */
    @SerializedName("operation_order_config")
    public ShootActivityLoopOrderConfig mLoopOrderConfig;

    @SerializedName("creatorCenterEntryInfo")
    public CreatorCenterEntryInfo mCreatorCenterEntryInfo;

    public ColdStartConsumeConfig() {
    }
}
