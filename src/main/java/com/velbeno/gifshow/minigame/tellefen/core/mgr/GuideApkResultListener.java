/*
 * Implements the guide view's result listener with nothing added beyond a public no-argument
 * constructor.
 */
package com.velbeno.gifshow.minigame.tellefen.core.mgr;

import com.velbeno.gifshow.minigame.tellefen.view.TelleFenApkGuideView;

public class GuideApkResultListener implements TelleFenApkGuideView.MiniGameApkResultListener {
    public GuideApkResultListener() {
    }
}
