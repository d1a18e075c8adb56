/*
 * Filters a display config's items down to those that can be shown, sizes and colours the pager,
 * gives the remaining items to the display adapter and then advances the pager on a timer. The
 * constructor does all setup: it runs isTextValid and isResourceReady on each item, sets pageCount
 * and loopInterval, and finally calls startLoop. startLoop posts loopRunnable on the pager, which
 * moves one page forward and posts itself again, while stopLoop removes the pending post. The
 * looping flag keeps a second startLoop call from starting a second runnable chain.
 */
package app.startup.display;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.splash.FrogStartupDisplayConfig;
import app.splash.FrogStartupDisplayImageDescBean;
import app.splash.FrogStartupDisplayItemBean;
import app.splash.FrogStartupDisplayTextDescBean;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.storage.FrogStorage;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.StringUtils;

import drm.ErrorLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class StartupDisplayPlayer {

    /**
     * 定时轮播滑动翻页
     */
    public final ViewPager2 viewPager;
    /**
     * 是否开始轮播
     */
    public boolean looping;
    /**
     * 轮播间隔时间 ms
     */
    public long loopInterval = 3000L;
    /**
     * 总共轮播页数
     */
    public int pageCount = -1;

    /**
     * Removing the callback is what ends the chain, since loopRunnable never reads looping itself.
     * Calling this when not looping does nothing.
     */
    public final void stopLoop() {
        if (!looping) {
            return;
        }
        looping = false;
        ViewGroup pager = this.viewPager;
        if (pager != null) {
            pager.removeCallbacks(this.loopRunnable);
        }
        ZtGameLog.d("FrogStartupDisplayManager", "stopLoop");
    }

    public final void startLoop() {
        boolean canLoop;
        ViewGroup pager = this.viewPager;
        // Looping needs a pageCount of at least 2. pageCount stays -1 when the constructor got a
        // null pager or config, which also blocks looping.
        canLoop = pager != null && this.pageCount > 1;
        if (!canLoop) {
            return;
        }

        if (looping) {
            return;
        } else {
            this.looping = true;
            if (pager != null) {
                pager.postDelayed(this.loopRunnable, this.loopInterval);
            }
            ZtGameLog.d("FrogStartupDisplayManager", new StringBuilder("startLoop: loopInterval = ").append(this.loopInterval).toString());
        }
    }

    /**
     * Text counts as valid only when the description exists and its text is non-empty; the style
     * fields are not checked.
     */
    public final boolean isTextValid(FrogStartupDisplayTextDescBean textDescBean) {
        boolean valid;
        if (textDescBean != null) {
            String text = textDescBean.text;
            if (text != null && StringUtils.isNotEmpty(text)) {
                valid = true;
                return valid;
            }
        }

        valid = false;
        return valid;
    }

    /**
     * Besides checking for the file, this writes imageDescBean.localPath, which the adapter reads
     * later: a file path for "image" and a directory path for "lottie". The path is written before
     * the existence check, so it is set even when the method returns false. Any other imageType,
     * an empty cache path or a null description returns false.
     */
    public final boolean isResourceReady(FrogStartupDisplayImageDescBean imageDescBean) {
        String resourcePath = FrogStorage.getStartupDisPlayCachePath();
        boolean empty;
        if (imageDescBean != null) {
            empty = resourcePath == null || resourcePath.length() == 0;
            if (!empty) {
                String imageType = imageDescBean.imageType;
                if (Intrinsics.areEqual(imageType, "image")) {
                    String imageName = imageDescBean.imageName;
                    empty = imageName == null || imageName.length() == 0;
                    if (empty) {
                        return false;
                    } else {
                        // For example, cache path "c" and imageName "a.png" give "c/a.png" with a
                        // '/' separator.
                        String imagePath = new StringBuilder(resourcePath).append(File.separator).append(imageDescBean.imageName).toString();
                        imageDescBean.localPath = imagePath;
                        boolean exists = (new File(imagePath)).exists();
                        ZtGameLog.d("FrogStartupDisplayManager", "imagePath = " + imagePath + ", exists = " + exists);
                        return exists;
                    }
                }

                if (Intrinsics.areEqual(imageType, "lottie")) {
                    String name = imageDescBean.lottieDirectoryName;
                    empty = name == null || name.length() == 0;
                    if (empty) {
                        return false;
                    }

                    name = imageDescBean.lottieJsonName;
                    empty = name == null || name.length() == 0;
                    if (empty) {
                        return false;
                    }

                    // The directory name and the JSON name must both be set. Readiness is decided
                    // by the JSON file alone; the image assets folder is not checked here.
                    StringBuilder builder = new StringBuilder(resourcePath);
                    String separator = File.separator;
                    imageDescBean.localPath = builder.append(separator).append(imageDescBean.lottieDirectoryName).toString();
                    String lottieFilePath = ErrorLogger.concatToBuilder(imageDescBean.localPath, separator).append(imageDescBean.lottieJsonName).toString();
                    boolean exists = (new File(lottieFilePath)).exists();
                    ZtGameLog.d("FrogStartupDisplayManager", "lottieJsonPath = " + lottieFilePath + ", exists = " + exists);
                    return exists;
                }
            }
        }

        return false;
    }

    public final Runnable loopRunnable = new Runnable() {
        @Override
        public final void run() {
            ViewPager2 pager = StartupDisplayPlayer.this.viewPager;
            if (pager != null) {
                // While the pager is hidden, or the current item is negative,
                // the runnable does not post itself again.
                if (pager.getVisibility() != View.VISIBLE) {
                    ZtGameLog.d("FrogStartupDisplayManager", "displayLoop: recyclerView is not visible");
                } else {
                    int curItem = pager.getCurrentItem();
                    if (curItem < 0) {
                        ZtGameLog.d("FrogStartupDisplayManager", "displayLoop: currentPosition is invalid");
                    } else {
                        // Wraps to the first page after the last. With pageCount 3 and current
                        // item 2, nextPos becomes 3, which is not below 3, so it resets to 0.
                        int nextPos = curItem + 1;
                        if (nextPos >= StartupDisplayPlayer.this.pageCount) {
                            nextPos = 0;
                        }

                        ZtGameLog.d("FrogStartupDisplayManager", "displayLoop: loop next position is " + nextPos);
                        // Passing false jumps to the page without the smooth-scroll animation.
                        pager.setCurrentItem(nextPos, false);
                        ViewGroup loopView = StartupDisplayPlayer.this.viewPager;
                        if (loopView != null) {
                            // Reposting from inside run keeps the chain going, with one interval
                            // after each page change.
                            loopView.postDelayed(StartupDisplayPlayer.this.loopRunnable, StartupDisplayPlayer.this.loopInterval);
                        }
                    }
                }
            }
        }
    };

    public StartupDisplayPlayer(ViewPager2 viewPager, FrogStartupDisplayConfig config, String type) {
        super();
        this.viewPager = viewPager;
        ZtGameLog.d("FrogStartupDisplayManager", "init: type = " + type);
        // With a null pager or config nothing is set up: pageCount stays -1 and no adapter is
        // attached.
        if (viewPager != null && config != null) {
            List<FrogStartupDisplayItemBean> content = config.content;
            List<FrogStartupDisplayItemBean> validItems = new ArrayList<>();
            if (content != null) {
                Iterator<FrogStartupDisplayItemBean> iterator = content.iterator();

                while (iterator.hasNext()) {
                    FrogStartupDisplayItemBean item = iterator.next();
                    // Only display types 1, 2 and 3 can pass, and any other value is dropped; type
                    // 3 needs both valid text and a ready resource. For example, a type 1 item
                    // with empty text, a type 2 item whose file exists and a type 3 item whose
                    // file is missing leave one valid item. pageCount is then 1, and startLoop
                    // returns without posting.
                    switch (item.displayType) {
                        case 1:
                            if (this.isTextValid(item.textDesc)) {
                                validItems.add(item);
                                continue;
                            }
                            continue;
                        case 2:
                            if (this.isResourceReady(item.imageDesc)) {
                                validItems.add(item);
                                continue;
                            }
                            continue;
                        case 3:
                            if (this.isTextValid(item.textDesc) && this.isResourceReady(item.imageDesc)) {
                                validItems.add(item);
                            }
                            continue;
                    }
                }
            }

            this.pageCount = validItems.size();
            // With no valid items the whole pager is hidden.
            if (this.pageCount <= 0) {
                viewPager.setVisibility(View.GONE);
            } else {
                long interval = config.loopInterval;
                // A zero or negative configured interval falls back to 3000 ms.
                long resolvedInterval = interval <= 0L ? 3000L : interval;
                this.loopInterval = resolvedInterval;
                viewPager.setVisibility(View.VISIBLE);

                try {
                    ViewPager2 pager = viewPager;
                    ViewGroup.LayoutParams params = pager.getLayoutParams();
                    // Integer.MAX_VALUE leaves that dimension as the layout defines it; any other
                    // value goes through dip2px first.
                    if (config.displayWidth != Integer.MAX_VALUE) {
                        params.width = AppUtils2
                            .dip2px(pager.getContext(), config.displayWidth);
                    }

                    if (config.displayHeight != Integer.MAX_VALUE) {
                        params.height = AppUtils2
                            .dip2px(pager.getContext(), config.displayHeight);
                    }

                    pager.setLayoutParams(params);
                    String bgColor = config.displayBgColor;
                    // A colour string that parseColor rejects throws into the catch below. The
                    // size already applied through setLayoutParams stays in effect.
                    if (bgColor != null) {
                        pager.setBackgroundColor(Color.parseColor(bgColor));
                    }
                } catch (Exception e) {
                    ErrorLogger.logError("setViewPageUI: ", e, "FrogStartupDisplayManager");
                }

                viewPager.setAdapter(new StartupDisplayAdapter(
                    viewPager.getContext(), validItems));
                // Swiping is disabled, so pages change only through loopRunnable.
                viewPager.setUserInputEnabled(false);
                this.startLoop();
            }
        }

    }
}
