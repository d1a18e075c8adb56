/*
 * Presents errors by forwarding them to Logger, either as a general exception or as an account
 * error tied to a view.
 */
package com.velbeno.gifshow;

import android.content.Context;
import android.view.View;

import app.errors.Logger;

import errorui.ErrorPresenter;

public final class ErrorReporterImpl implements ErrorPresenter {

    @Override
    public void showError(Context context, Throwable th) {
        Logger.handleException(context, th, true);
    }

    @Override
    public boolean showErrorInView(Throwable th, View view) {
        return Logger.handleAccountError(th, view);
    }
}
