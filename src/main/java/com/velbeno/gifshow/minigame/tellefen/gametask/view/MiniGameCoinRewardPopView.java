/*
 * Inflates a reward popup layout into this RelativeLayout and keeps references to its three coin
 * images, a tip container and a background view. Each constructor runs the same initViews, so any
 * of them gives a fully built view. Clicks on the popup itself are only logged, and the close icon
 * hands its click to a ViewClickListener bound to this popup.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameDraweeView;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameTextView;

import app.util7.ActivityContentHelper;

import widget.ViewClickListener;

public class MiniGameCoinRewardPopView extends RelativeLayout {

    public static final int DEFAULT_FLAGS = 0;

    public ImageView firstAnimCoin;
    public ImageView secondAnimCoin;
    public ImageView thirdAnimCoin;
    public ViewGroup tipContainer;

    public int[] widgetPosition;

    public View bgView;


    public MiniGameCoinRewardPopView(Context context) {
        super(context);
        initViews(context);
    }

    public MiniGameCoinRewardPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MiniGameCoinRewardPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Each findViewById below searches children that exist only after the inflate call has added
     * them to this view, so the inflate call must come first.
     */
    public final void initViews(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        ActivityContentHelper.inflate(inflater, R.layout.i0, this, true);
        // Setting any click listener makes the view clickable, so taps on the popup body are
        // consumed here instead of reaching views behind it; the listener itself only logs the
        // click.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoLogHelper.logViewOnClick(v);
            }
        });

        // The close icon's click goes to a ViewClickListener built with this popup and the
        // argument 0.
        findViewById(R.id.reward_dialog_close_icon).setOnClickListener(new ViewClickListener(this, 0));

        ZtGameDraweeView iconView = (ZtGameDraweeView) findViewById(R.id.tellefen_icon_iv);
        ZtGameTextView titleView = (ZtGameTextView) findViewById(R.id.tellefen_title_tv);
        ZtGameTextView messageView = (ZtGameTextView) findViewById(R.id.tellefen_message_tv);
        ZtGameTextView rewardButton = (ZtGameTextView) findViewById(R.id.tellefen_reward_ok_btn);
        // These casts assume the layout declares each id with the matching view type; a mismatch
        // throws ClassCastException while the view is being built.
        firstAnimCoin = (ImageView) findViewById(R.id.tellefen_first_anim_coin);
        secondAnimCoin = (ImageView) findViewById(R.id.tellefen_second_anim_coin);
        thirdAnimCoin = (ImageView) findViewById(R.id.tellefen_third_anim_coin);
        tipContainer = (ViewGroup) findViewById(R.id.tellefen_tip_container);
        bgView = findViewById(R.id.tellefen_bg_iv);


    }

    /**
     * Callbacks the popup's owner provides: a close notification and the widget's position
     * returned as an int array.
     */
    public interface MiniGameCoinRewardListener {
        void onClose();
        int[] getWidgetPosition();
    }
}
