/*
 * Bridges switch-config change callbacks to a Kwai switch value listener. Each change is converted
 * with the stored type and context, then forwarded together with the switch name.
 */
package com.velbeno.gifshow.init.utils;

import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;

import java.lang.reflect.Type;

import switchconfig.SwitchConfigItem;
import switches.SwitchListener;

public final class SwitchValueChangeAdapter implements SwitchListener {
    /**
     * Must not be null, because onConfigChanged calls it without a check.
     */
    public final IKwaiSwitchValueChangeListener<Object> listener;
    public final Type type;
    public final Object valueContext;

    public SwitchValueChangeAdapter(IKwaiSwitchValueChangeListener<Object> iKwaiSwitchValueChangeListener, Type type, Object obj) {
        this.listener = iKwaiSwitchValueChangeListener;
        this.type = type;
        this.valueContext = obj;
    }

    @Override
    public final void onConfigChanged(String str, SwitchConfigItem switchConfigItem) {
        IKwaiSwitchValueChangeListener<Object> iKwaiSwitchValueChangeListener = this.listener;
        Object obj = null;
        // A null item still notifies the listener, passing null as the value.
        if (switchConfigItem != null) {
            obj = switchConfigItem.getValue(this.type, this.valueContext);
        }
        iKwaiSwitchValueChangeListener.onChanged(str, obj);
    }
}
