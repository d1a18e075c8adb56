/*
 * Chain state for buildAndShow: an unmodifiable interceptor list and an index that buildAndShow
 * advances and compares with the list size.
 */
package com.kwai.library.widget.popup.toast;

import java.util.List;

public final class RealChain implements Interceptor2.Chain {
  public final List<Interceptor2> interceptors;
  public int index;

  public RealChain(List<Interceptor2> interceptors, KSToast.Builder builder) {
    this.interceptors = interceptors;
  }
}
