/*
 * Handles a tap outside the dialog container by telling the web page through the JS bridge event
 * "onClickContainerOutside" and closing the fragment when asked to.
 */
package com.velbeno.gifshow.webview.yoda.fragment.dialog;

import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.utility.plugin.PluginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SpaceClickHandler implements DragContainerView.ClickSpaceListener {
    public final OverseaDraggableWebFragment fragment;

    public SpaceClickHandler(OverseaDraggableWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickSpace() {
        boolean close = true;
        String identity = "";
        // With no closeOnClickOutside config the fragment closes before the event is sent, and the
        // event carries true with an empty identity.
        if (this.fragment.closeOnClickOutside != null) {
            identity = this.fragment.closeOnClickOutside.getIdentity();
            close = this.fragment.closeOnClickOutside.getCloseContainer();
        } else {
            this.fragment.close();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("onClickContainerOutside", close);
            object.put("identity", identity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PluginManager
                .get(WebViewPlugin.class)
                .dispatchEventListenerFromJsBridge("onClickContainerOutside", object.toString());
        // With a config, the page hears about the tap first and the fragment closes afterwards
        // only if getCloseContainer returned true.
        if (close && this.fragment.closeOnClickOutside != null) {
            this.fragment.close();
        }
    }
}
