package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.KwaiDialogFragment;

import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;

/**
 * A half-screen dialog at the bottom of the window that shows one web page (argument
 * "WebLaunchParam"). Each side either wraps its content or takes the window size given for it; a
 * size of 0 or less fills the window on that side.
 */
public class LiveHalfWebFragment extends KwaiDialogFragment {
    /** The dialog style these pages open with. */
    public static final int MODE = STYLE_NO_TITLE;

    public boolean wrapContentWidth;
    public int windowContentWidth;
    public boolean wrapContentHeight;
    public int windowContentHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(MODE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HalfPageParams params = getArguments() == null ? null
                : (HalfPageParams) getArguments().getSerializable("WebLaunchParam");
        if (params != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(view.getId(), OverseaWebFragment.newInstance(params))
                    .commitNow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(size(wrapContentWidth, windowContentWidth), size(wrapContentHeight, windowContentHeight));
    }

    private static int size(boolean wrap, int windowSize) {
        if (wrap) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return windowSize > 0 ? windowSize : ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
