/*
 * Feeds a permission result straight into FileChooserConsumer.accept. Its chrome client records
 * the view it is asked to show a chooser for, and its value callback records each answer. A
 * refusal must answer the page with null and never open the chooser. A grant must pass the same
 * web view on to onShowFileChooser and leave the answering to it.
 */
package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page's file chooser request: resumed once storage permission is granted, closed with null when refused. */
@RunWith(RobolectricTestRunner.class)
public class FileChooserConsumerTest {

  @Test
  public void permissionResultAnswersThePage() throws Exception {
    WebView webView = new WebView(RuntimeEnvironment.getApplication());
    List<WebView> shown = new ArrayList<>();
    WebChromeClient client = new WebChromeClient() {
      @Override
      public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        shown.add(view);
        // Returning true tells the WebView that the client now owns the callback, so the consumer
        // must not answer it as well.
        return true;
      }
    };
    List<Object> answers = new ArrayList<>();
    ValueCallback<Uri[]> callback = answers::add;

    new FileChooserConsumer(client, webView, callback, null).accept(Boolean.FALSE);
    assertTrue(shown.isEmpty());
    assertEquals(1, answers.size());
    assertNull(answers.get(0));

    new FileChooserConsumer(client, webView, callback, null).accept(Boolean.TRUE);
    assertEquals(1, shown.size());
    assertEquals(webView, shown.get(0));
    // The grant adds no answer of its own; the single recorded answer is the null from the refusal
    // above.
    assertFalse(answers.size() > 1);
  }
}
