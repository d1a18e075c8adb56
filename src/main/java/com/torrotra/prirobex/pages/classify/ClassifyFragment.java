/*
 * Shows the categories tab: a flexible layout of game-tag chips above a child
 * ClassifyResultFragment that shows the chosen tag. onCreate builds the tag list from stored JSON
 * preferences, merging the service list with a locally saved order. onCreateView inflates one chip
 * per tag, selects the tag named in the arguments, and attaches the result fragment. onStop writes
 * the chips' order back to preferences when needSaveTags is set. The hasResumed flag gates page
 * logging in onResume and onHiddenChanged. The remaining helpers report analytics events built
 * from the chip views.
 */
package com.torrotra.prirobex.pages.classify;

import aegon.chrome.base.o_2;

import app.analytics3.PageEventLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.page2.MainBottomBarType;

import checks.NullChecks;

import app.classify.ClassifyTagConfig;

import clicks.DownClickListener;
import clicks.MaskClickListener;
import clicks.TagClickListener;
import clicks.TagRefreshTask;
import clicks.UpClickListener;

import com.google.gson.JsonObject;
import com.dalrario.oversea.game.PrirobexMainPlugin;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.torrotra.prirobex.listeners.MainBottomBarTypeListener;
import com.torrotra.prirobex.pages.classify.result.ClassifyResultFragment;
import com.torrotra.prirobex.pages.classify.tag.ClassifyTagDataManager$innerGetTags$1;
import com.torrotra.prirobex.pages.classify.tag.ClassifyTagDataManager$innerGetTags$2;
import com.torrotra.prirobex.widget.PrirobexFlexLayout;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.BaseActivity;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.BaseFragment;
import com.velbeno.gifshow.log.PageInfo;
import com.velbeno.gifshow.log.ResourceUtils;
import com.velbeno.utility.DisplayUtils;
import com.velbeno.utility.plugin.PluginManager;

import game.GameTag;

import java.util.ArrayList;
import java.util.Iterator;

import drm.ErrorLogger;

import logging.LogManager;
import app.logging2.ModuleLogger;

import app.webview.PageLogHelper;

import prefs.PreferenceHolder;

import prefs.PrefsWriter;

import app.util7.ActivityContentHelper;
import com.kwai.middleware.azeroth.utils.HandlerUtils;

public final class ClassifyFragment extends BaseFragment implements MainBottomBarTypeListener {
    /**
     * Created and attached in onCreateView, and told about a newly requested tag in
     * onHiddenChanged.
     */
    public ClassifyResultFragment resultFragment;
    /**
     * Set at the end of onResume and cleared in onDestroyView. onHiddenChanged does nothing while
     * it is false, and onResume resets the page logger only while it is false.
     */
    public boolean hasResumed = false;
    public boolean isInitialized = false;
    /**
     * Ensures TagRefreshTask is posted at most once per fragment instance, since nothing here
     * resets it.
     */
    public boolean tagRefreshScheduled = false;
    /**
     * Built in onCreate with allTag always at index 0, and drawn as chips in onCreateView.
     */
    public ArrayList<GameTag> tags;
    /**
     * onStop persists the chip order only while this is true, and then clears it.
     */
    public boolean needSaveTags;
    public View maskView;
    public PrirobexFlexLayout flexLayout;

    @Override
    public MainBottomBarType getBottomBarType() {
        return MainBottomBarType.CategoryTab.INSTANCE;
    }

    @Override
    public String getPage2() {
        return "PRIROBEX_CATEGORIES_PAGE";
    }

    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogManager.INSTANCE.info("ClassifyFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogManager.INSTANCE.info("ClassifyFragment", "onDestroyView");
        hasResumed = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogManager.INSTANCE.info("ClassifyFragment", "onPause");
    }

    /**
     * Reads a requested tag id from the arguments and returns the matching entry in tags. It
     * returns allTag when an id is present but no tag matches, or when tags is null. It returns
     * null when no id was passed. Example: id "12" with no tag "12" in the list gives allTag.
     */
    public final GameTag findArgumentTag() {
        Iterator<GameTag> it;
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("key_classify_tag_id");
            if (string != null) {
                LogManager.INSTANCE.debug("ClassifyFragment", o_2.concat("KEY_CLASSIFY_TAG_ID = ", string));
                Bundle currentArguments = getArguments();
                if (currentArguments != null) {
                    // Removing the key consumes the request, so a later call from onHiddenChanged
                    // acts only on a newly supplied id.
                    currentArguments.remove("key_classify_tag_id");
                }
                ArrayList<GameTag> arrayList = this.tags;
                if (arrayList != null) {
                    it = arrayList.iterator();
                    while (it.hasNext()) {
                        GameTag next = it.next();
                        if (NullChecks.areEqual(next.tagId, string)) {
                            return next;
                        }
                    }
                }
                return ClassifyTagConfig.allTag;
            }
        }
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogManager.INSTANCE.info("ClassifyFragment", "onStop");
        if (this.needSaveTags) {
            PrirobexFlexLayout prirobexFlexLayout = this.flexLayout;
            if (prirobexFlexLayout != null) {
                // Persist the current tag order, without the "all" tag (id "0")
                ArrayList<GameTag> savedTags = new ArrayList<>();
                // The order is read from the layout's children, not from tags, so it reflects the
                // chips as they are currently arranged.
                int childCount = prirobexFlexLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = prirobexFlexLayout.getChildAt(index);
                    if (childAt instanceof TextView) {
                        Object tag = childAt.getTag(R.id.key_params_classify_id);
                        // Children that are not TextViews, or have no String id, are skipped.
                        // Example: chips ("0","All"), ("5","Action") save only [("5","Action")].
                        if (tag instanceof String && !NullChecks.areEqual(tag, "0")) {
                            savedTags.add(new GameTag((String) tag, ((TextView) childAt).getText().toString()));
                        }
                    }
                }
                // An empty result writes nothing, so the previously stored order stays in place.
                if (!savedTags.isEmpty()) {
                    LogManager.INSTANCE.debug("ClassifyTagDataManager", "saveTags");
                    String json = FrogUtils.toJson(savedTags);
                    PrefsWriter.putString(PreferenceHolder.preferences, "key_prirobex_classify_tags_from_local", json);
                }
            }
            // Cleared even when flexLayout is null, so a pending save is dropped rather than
            // retried on a later stop.
            this.needSaveTags = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogManager.INSTANCE.info("ClassifyFragment", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogManager.INSTANCE.info("ClassifyFragment", "onResume");
        // The page logger is reset only on the first resume after the view is created, not on
        // every resume.
        if (!this.hasResumed) {
            GifshowActivity gifshowActivity = null;
            if (getActivity() instanceof BaseActivity) {
                gifshowActivity = (BaseActivity) getActivity();
            }
            PageLogHelper kwaiPageLogger = gifshowActivity != null ? gifshowActivity.getKwaiPageLogger() : null;
            if (kwaiPageLogger != null) {
                kwaiPageLogger.reset();
            }
        }
        Object activity = getActivity();
        if (activity instanceof PageInfo) {
        } else {
            activity = null;
        }
        PageInfo pageInfo = (PageInfo) activity;
        if (pageInfo != null) {
            pageInfo.onPageLoaded(1);
        }
        this.hasResumed = true;
    }

    /**
     * Shows or hides the mask view and asks the main plugin to mask the bottom bar. When showing,
     * it passes a callback that collapses the layout and hides the mask again. That callback calls
     * this method with false, which passes a null callback, so it cannot loop.
     */
    public final void setBackgroundMask(boolean show) {
        ModuleLogger moduleLogger = LogManager.INSTANCE;
        moduleLogger.debug("ClassifyFragment", "setBackgroundMask = " + show);
        if (this.maskView != null) {
            int visibility = View.GONE;
            if (show) {
                visibility = View.VISIBLE;
            }
            this.maskView.setVisibility(visibility);
        }
        PluginManager.get(PrirobexMainPlugin.class).setMainBottomMask(show, show ? new Runnable() {
            @Override
            public final void run() {
                if (ClassifyFragment.this.flexLayout != null) {
                    ClassifyFragment.this.flexLayout.resetToCollapsed();
                }
                ClassifyFragment.this.setBackgroundMask(false);
            }
        } : null);
    }

    /**
     * Reports the ids and names of chip children as ArrayList strings. Example: chips "0"/All and
     * "5"/Action give "[0, 5]" and "[All, Action]".
     */
    public final void reportCategoryTabs(String tabState) {
        ArrayList categoryIds = new ArrayList();
        ArrayList categoryNames = new ArrayList();
        PrirobexFlexLayout prirobexFlexLayout = this.flexLayout;
        if (prirobexFlexLayout != null) {
            int childCount = prirobexFlexLayout.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = prirobexFlexLayout.getChildAt(index);
                if (childAt instanceof TextView) {
                    Object tag = childAt.getTag(R.id.key_params_classify_id);
                    if (tag instanceof String) {
                        categoryIds.add(tag);
                        categoryNames.add(((TextView) childAt).getText().toString());
                    }
                } else if (NullChecks.areEqual(tabState, "collapse")) {
                    // When collapsed, only the tags before the first non-tag child are reported
                    trackTabState(tabState, categoryIds.toString(), categoryNames.toString());
                    return;
                }
            }
        }
        // For any state other than "collapse", or when no non-chip child is met, every chip is
        // reported.
        trackTabState(tabState, categoryIds.toString(), categoryNames.toString());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ModuleLogger moduleLogger = LogManager.INSTANCE;
        moduleLogger.info("ClassifyFragment", "onCreate");
        SharedPreferences preferences = PreferenceHolder.preferences;
        ArrayList<GameTag> localTags = null;
        // Service tags come from one preference key and the user's saved order from another, which
        // onStop writes.
        String serviceJson = preferences.getString("key_prirobex_classify_tags_from_service", null);
        ArrayList<GameTag> serviceTags;
        if (serviceJson != null) {
            serviceTags = (ArrayList<GameTag>) FrogUtils.fromJson(serviceJson, new ClassifyTagDataManager$innerGetTags$1().getType());
        } else {
            serviceTags = null;
        }
        // With no usable service list, the base tags are used and any local order is ignored. The
        // copy keeps the add below from changing ClassifyTagConfig.baseTags.
        if (serviceTags == null || serviceTags.isEmpty()) {
            moduleLogger.debug("ClassifyTagDataManager", "use base tags");
            serviceTags = new ArrayList<>(ClassifyTagConfig.baseTags);
        } else {
            String localJson = preferences.getString("key_prirobex_classify_tags_from_local", null);
            if (localJson != null) {
                localTags = (ArrayList<GameTag>) FrogUtils.fromJson(localJson, new ClassifyTagDataManager$innerGetTags$2().getType());
            }
            if (localTags == null || localTags.isEmpty()) {
                moduleLogger.debug("ClassifyTagDataManager", "use service tags");
            } else {
                // Keep the locally saved order for tags the service still offers, then append the rest
                ArrayList<GameTag> mergedTags = new ArrayList<>();
                for (GameTag tag : localTags) {
                    if (serviceTags.contains(tag)) {
                        mergedTags.add(tag);
                        serviceTags.remove(tag);
                        LogManager.INSTANCE.debug("ClassifyTagDataManager", new StringBuilder("add tag name = ").append(tag.name).toString());
                    }
                }
                mergedTags.addAll(serviceTags);
                serviceTags = mergedTags;
            }
        }
        // allTag is always placed first, whichever source the list came from.
        serviceTags.add(0, ClassifyTagConfig.allTag);
        this.tags = serviceTags;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LogManager.INSTANCE.info("ClassifyFragment", "onViewCreated");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ModuleLogger moduleLogger = LogManager.INSTANCE;
        moduleLogger.info("ClassifyFragment", "onHiddenChanged = " + hidden);
        // Visibility changes before the first resume after view creation are ignored, since
        // onResume has not yet logged the page.
        if (!this.hasResumed) {
            return;
        }
        // On becoming visible, this repeats the page logging of onResume. If the arguments carry a
        // new tag id, it selects that chip and passes the tag to the result fragment.
        if (!hidden) {
            GifshowActivity gifshowActivity = null;
            if (getActivity() instanceof BaseActivity) {
                gifshowActivity = (BaseActivity) getActivity();
            }
            PageLogHelper kwaiPageLogger = gifshowActivity != null ? gifshowActivity.getKwaiPageLogger() : null;
            if (kwaiPageLogger != null) {
                kwaiPageLogger.reset();
            }
            Object activity = getActivity();
            if (activity instanceof PageInfo) {
            } else {
                activity = null;
            }
            PageInfo pageInfo = (PageInfo) activity;
            if (pageInfo != null) {
                pageInfo.onPageLoaded(1);
            }
            GameTag findArgumentTag = findArgumentTag();
            if (findArgumentTag != null) {
                PrirobexFlexLayout prirobexFlexLayout = this.flexLayout;
                if (prirobexFlexLayout != null) {
                    prirobexFlexLayout.selectByClassifyId(findArgumentTag.tagId);
                }
                ClassifyResultFragment classifyResultFragment = this.resultFragment;
                if (classifyResultFragment != null) {
                    classifyResultFragment.updateTag(findArgumentTag);
                }
                moduleLogger.debug("ClassifyFragment", "call refreshByTagId from onHiddenChanged");
                return;
            }
            return;
        }
        // On becoming hidden, the host activity is told the page was left, if it implements
        // PageInfo.
        Object hostActivity = getActivity();
        PageInfo hostPageInfo = hostActivity instanceof PageInfo ? (PageInfo) hostActivity : null;
        if (hostPageInfo != null) {
            hostPageInfo.onPageLeave();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LogManager.INSTANCE.info("ClassifyFragment", "onCreateView");
        View rootView = ActivityContentHelper.inflate(layoutInflater, R.layout.de, viewGroup, false);
        // If inflation yields no view, nothing else is set up, including the result fragment.
        if (rootView == null) {
            return null;
        }
        Context context = getContext();
        if (context != null) {
            // Top padding is set to the status bar height so the content starts below it.
            rootView.setPadding(rootView.getPaddingLeft(), DisplayUtils.getStatusBarHeight(context), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        final LayoutInflater itemInflater = layoutInflater;
        this.maskView = rootView.findViewById(R.id.view_result_fragment_mask);
        this.flexLayout = (PrirobexFlexLayout) rootView.findViewById(R.id.flex_layout);
        // Consumes the argument id once here. When no id was passed, the page falls back to
        // allTag.
        GameTag findArgumentTag = findArgumentTag();
        if (findArgumentTag == null) {
            findArgumentTag = ClassifyTagConfig.allTag;
        }
        ArrayList<GameTag> arrayList = this.tags;
        // When tags is null, no chips, controls or refresh task are set up, but the result
        // fragment is still attached below.
        if (arrayList != null) {
            Iterator<GameTag> it = arrayList.iterator();
            while (it.hasNext()) {
                GameTag next = it.next();
                View itemView = ActivityContentHelper.inflate(itemInflater, R.layout.bg, this.flexLayout, false);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_classify_type_name);
                if (textView != null) {
                    textView.setText(next.name);
                }
                // The id stored under this key is what onStop and reportCategoryTabs read back
                // from each chip.
                itemView.setTag(R.id.key_params_classify_id, next.tagId);
                itemView.setOnClickListener(new TagClickListener(this, next));
                PrirobexFlexLayout prirobexFlexLayout = this.flexLayout;
                if (prirobexFlexLayout != null) {
                    prirobexFlexLayout.addView(itemView);
                }
            }
            PrirobexFlexLayout prirobexFlexLayout2 = this.flexLayout;
            if (prirobexFlexLayout2 != null) {
                // Limits the layout to two rows, with spacing of 8 dp set in both directions
                // below.
                prirobexFlexLayout2.setMaxRowCount(2);
            }
            PrirobexFlexLayout prirobexFlexLayout3 = this.flexLayout;
            if (prirobexFlexLayout3 != null) {
                prirobexFlexLayout3.setHorizontalInterval(DisplayUtils.dpToPx(getContext(), 8.0f));
            }
            PrirobexFlexLayout prirobexFlexLayout4 = this.flexLayout;
            if (prirobexFlexLayout4 != null) {
                prirobexFlexLayout4.setVerticalInterval(DisplayUtils.dpToPx(getContext(), 8.0f));
            }
            PrirobexFlexLayout prirobexFlexLayout5 = this.flexLayout;
            if (prirobexFlexLayout5 != null) {
                prirobexFlexLayout5.setSelectedTextColor(ResourceUtils.getColorById(R.color.l0));
            }
            PrirobexFlexLayout prirobexFlexLayout6 = this.flexLayout;
            if (prirobexFlexLayout6 != null) {
                prirobexFlexLayout6.setUnSelectTextColor(ResourceUtils.getColorById(R.color.l1));
            }
            PrirobexFlexLayout prirobexFlexLayout7 = this.flexLayout;
            if (prirobexFlexLayout7 != null) {
                prirobexFlexLayout7.setSelectedBgDrawableId(R.drawable.fi);
            }
            PrirobexFlexLayout prirobexFlexLayout8 = this.flexLayout;
            if (prirobexFlexLayout8 != null) {
                prirobexFlexLayout8.setUnSelectBgDrawableId(R.drawable.fj);
            }
            // The up and down controls are handed to the layout and get their own click listeners
            // below.
            final View upView = ActivityContentHelper.inflate(itemInflater, R.layout.bh, this.flexLayout, false);
            final View downView = ActivityContentHelper.inflate(itemInflater, R.layout.bf, this.flexLayout, false);
            PrirobexFlexLayout prirobexFlexLayout9 = this.flexLayout;
            if (prirobexFlexLayout9 != null) {
                prirobexFlexLayout9.setUpItemView(upView);
            }
            PrirobexFlexLayout prirobexFlexLayout10 = this.flexLayout;
            if (prirobexFlexLayout10 != null) {
                prirobexFlexLayout10.setDownItemView(downView);
            }
            PrirobexFlexLayout prirobexFlexLayout11 = this.flexLayout;
            if (prirobexFlexLayout11 != null) {
                prirobexFlexLayout11.setDownItemViewWidth(DisplayUtils.dpToPx(getContext(), 36.0f));
            }
            downView.setOnClickListener(new DownClickListener(this));
            upView.setOnClickListener(new UpClickListener(this));
            View view = this.maskView;
            if (view != null) {
                view.setOnClickListener(new MaskClickListener(this));
            }
            PrirobexFlexLayout prirobexFlexLayout12 = this.flexLayout;
            if (prirobexFlexLayout12 != null) {
                String tagId = findArgumentTag.tagId;
                // A null tag id is selected as "0". The result fragment's arguments below still
                // receive the raw, possibly null, id.
                if (tagId == null) {
                    tagId = "0";
                }
                prirobexFlexLayout12.selectByClassifyId(tagId);
            }
            if (!this.tagRefreshScheduled) {
                // The tag refresh runs 100 ms later on the shared handler, once per fragment
                // instance.
                HandlerUtils.handler.postDelayed(new TagRefreshTask(this), 100L);
                this.tagRefreshScheduled = true;
            }
        }
        ClassifyResultFragment classifyResultFragment = new ClassifyResultFragment();
        this.resultFragment = classifyResultFragment;
        Bundle resultArguments = new Bundle();
        resultArguments.putString("key_classify_tag_id", findArgumentTag.tagId);
        resultArguments.putString("key_classify_tag_name", findArgumentTag.name);
        classifyResultFragment.setArguments(resultArguments);
        // replace swaps out whatever the container already holds. commitAllowingStateLoss lets the
        // commit go through even after the state has been saved, at the risk of losing it when the
        // state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_classify_result_container, classifyResultFragment).commitAllowingStateLoss();
        return rootView;
    }

    /**
     * Builds a JSON object holding only the non-null arguments and reports it as a click on the
     * categories tab.
     */
    public final void trackCategoryEvent(String tabState, String categoryId, String categoryName, String buttonType) {
        PageEventLogger pageEventLogger = PageEventLogger.instance;
        JsonObject jsonObject = new JsonObject();
        if (tabState != null) {
            jsonObject.addProperty("tab_state", tabState);
        }
        if (categoryId != null) {
            jsonObject.addProperty("category_id", categoryId);
        }
        if (categoryName != null) {
            jsonObject.addProperty("category_name", categoryName);
        }
        if (buttonType != null) {
            jsonObject.addProperty("button_type", buttonType);
        }
        PageEventLogger.reportClick("PRIROBEX_CATEGORIES_PAGE", "GAME_CATEGORIES_TAB", jsonObject.toString());
    }

    /**
     * Reports a show event for the tab state with the id and name lists, omitting either list when
     * it is null.
     */
    public final void trackTabState(String tabState, String categoryIds, String categoryNames) {
        PageEventLogger pageEventLogger = PageEventLogger.instance;
        JsonObject createJsonObject = ErrorLogger.createJsonObject("tab_state", tabState);
        if (categoryIds != null) {
            createJsonObject.addProperty("category_id", categoryIds);
        }
        if (categoryNames != null) {
            createJsonObject.addProperty("category_name", categoryNames);
        }
        PageEventLogger.reportShow("PRIROBEX_CATEGORIES_PAGE", "GAME_CATEGORIES_TAB", createJsonObject.toString());
    }
}
