/*
 * Lets a hook replace a toast's builder: intercept returns the builder buildAndShow then uses.
 */
package com.kwai.library.widget.popup.toast;

public interface Interceptor2 {

  interface Chain {
  }

  KSToast.Builder intercept(Chain chain);
}
