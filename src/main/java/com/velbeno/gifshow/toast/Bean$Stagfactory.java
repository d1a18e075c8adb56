/*
 * Hands Gson the toast adapters: ToastTitleBean gets ToastNodeTitle$TypeAdapter and
 * ToastDescriptionBean gets ToastNodeDescription$TypeAdapter. Any other type gets null, which lets
 * Gson ask its next factory.
 */
package com.velbeno.gifshow.toast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import toastmodel.ToastDescriptionBean;
import toastmodel.ToastTitleBean;

public final class Bean$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Matching uses identity on the raw class, so a subclass of either bean does not get these
        // adapters.
        if (rawType == ToastTitleBean.class) {
            return (TypeAdapter<T>) new ToastNodeTitle$TypeAdapter(gson);
        }
        if (rawType == ToastDescriptionBean.class) {
            return (TypeAdapter<T>) new ToastNodeDescription$TypeAdapter(gson);
        }
        return null;
    }
}
