/*
 * Shows a settings screen for one game. onCreate sets the layout, processIntent resolves the game
 * id and an app id, and initView sets up the title bar and starts SettingItemLoadTask on a
 * background executor. The load result arrives through onSettingItemChecked, which hops to the UI
 * thread and calls updateContentView; that call either hides the list or builds it through
 * initSettingList. The activity reaches background code only through weak references, so a screen
 * destroyed while loading can be collected and is then skipped.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogPreviewInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.SettingChangeListener;
import com.velbeno.gifshow.minigame.base.TelleFenBaseActivity;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameRecyclerView;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameTitleBarA;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.adapter.TelleFenSettingAdapter;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenSettingItemData;
import com.velbeno.utility.IntentUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util7.ActivityContentHelper;

import setting.SettingItemLoadTask;

import scheduling.BackgroundExecutors;

public class TelleFenSettingActivity extends TelleFenBaseActivity {
    private String mGameId;
    private String appId;
    private ZtGameRecyclerView mRvSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContentHelper
                .setContentView(this, R.layout.i8);
        processIntent();
        initView();
    }

    private void processIntent() {
        mGameId = IntentUtils.getStringExtra(getIntent(), "gameId");
        // The regular game cache is tried first and the preview cache second; if both miss, appId
        // stays null and is still passed to the load task.
        FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(mGameId);
        if (gameInfo != null) {
                appId = gameInfo.getAppId();
        } else {
            FrogGameInfo previewInfo = FrogPreviewInfoCache.Companion.getINSTANCE().getGameInfo(mGameId);
            if (previewInfo != null) {
                appId = previewInfo.getAppId();
            }
        }
    }

    private void initView() {
        ZtGameTitleBarA titleBarA = findViewById(R.id.tellefen_title_bar);
        mRvSetting = findViewById(R.id.rv_setting);
        String title = getString(R.string.e4z);
        // An empty title makes the view INVISIBLE, which keeps its space in the title bar.
        if (!TextUtils.isEmpty(title)) {
            titleBarA.titleView.setText(title);
            titleBarA.titleView.setVisibility(View.VISIBLE);
        } else {
            titleBarA.titleView.setVisibility(View.INVISIBLE);
        }
        Drawable leftIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleBarA.getContext(), R.drawable.bfo);
        titleBarA.leftButton.setImageDrawable(leftIcon);
        loadSettingItem(this, mGameId, appId);
    }

    /**
     * Reached only from updateContentView when items exist; each call creates a new adapter. Data
     * is assigned only when the list is non-null, and the switch listener is set last.
     */
    private void initSettingList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvSetting.setLayoutManager(linearLayoutManager);
        TelleFenSettingAdapter adapter = new TelleFenSettingAdapter(this, mRvSetting, mGameId);
        mRvSetting.setAdapter(adapter);
        List<TelleFenSettingItemData> itemList = getItemList();
        if (itemList != null) {
            adapter.dataList = itemList;
            adapter.notifyDataChanged();
        }
        adapter.switchClickListener = new SettingChangeListener(this);
    }


    private List<TelleFenSettingItemData> getItemList() {
        List<TelleFenSettingItemData> list = new ArrayList<>();
        return list;
    }

    private static boolean hasSettingItem(String gameId, String appId) {
        com.velbeno.utility.TextUtils.isEmpty(gameId);
        return false;
    }

    /**
     * The weak reference is checked once on the calling thread and again inside the posted
     * runnable, because the activity may be collected in between. The cast assumes the reference
     * holds a TelleFenSettingActivity.
     */
    public static void onSettingItemChecked(String gameId, String appId, WeakReference weakReference) {
        boolean hasSettingItem = hasSettingItem(gameId, appId);
        Object activity = weakReference.get();
        if (activity != null) {
            ((TelleFenSettingActivity)activity).runOnUiThread(() -> {
                Object current = weakReference.get();
                if (current != null) {
                    ((TelleFenSettingActivity)current).updateContentView(hasSettingItem);
                }
            });
        }
    }

    /**
     * Touches views, so it must run on the UI thread, which onSettingItemChecked ensures.
     */
    public void updateContentView(boolean hasSettingItem) {
        if (!hasSettingItem) {
            mRvSetting.setVisibility(View.GONE);
        } else {
            mRvSetting.setVisibility(View.VISIBLE);
            initSettingList();
        }
    }

    /**
     * Static entry point that forwards a switch click to the instance.
     */
    public static void dispatchItemSwitchClick(TelleFenSettingActivity activity, int index, boolean isChecked) {
        activity.onItemSwitchClick(index, isChecked);
    }

    private void onItemSwitchClick(int index, boolean isChecked) {
    }

    /**
     * The background task receives only a weak reference, so a pending load does not keep the
     * activity alive.
     */
    private static void loadSettingItem(TelleFenSettingActivity activity, String gameId, String appId) {
        WeakReference weakReference = new WeakReference(activity);
        BackgroundExecutors.DEFAULT.execute(new SettingItemLoadTask(gameId, appId, weakReference, 1));
    }


    /**
     * Takes an Activity and adds no FLAG_ACTIVITY_NEW_TASK, so the caller must be an activity
     * context.
     */
    public static void startActivity(Activity context, String gameId) {
        Intent intent = new Intent(context, TelleFenSettingActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }
}
