/*
 * Routes a value to every registered binding whose type is exactly the given class, first binding
 * the value to the handler and then handling it.
 */
package com.kwai.network.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BridgeHandlerRegistry {
    public final List<TypeBinding<?>> listeners = new CopyOnWriteArrayList();


    public <T> boolean dispatch(Class<T> type, T value) {
        if (value == null) {
            AdLogger.warn("ADBrowserLogger", "处理的ADBridgeHandlerWrap 为空");
            return false;
        }
        // Starts true, so a value with no matching binding reports handled; the non-short-circuit
        // & keeps calling every later handler after one returns false.
        boolean handled = true;
        for (TypeBinding<?> binding : this.listeners) {
            if (binding.type == type) {
                TypeBinding typeBinding = binding;
                typeBinding.handler.bind(value);
                handled = typeBinding.handler.handle(value) & handled;
            }
        }
        return handled;
    }


    public void removeHandler(TypeBinding<?> typeBinding) {
        if (typeBinding != null) {
            this.listeners.remove(typeBinding);
        }
    }
}
