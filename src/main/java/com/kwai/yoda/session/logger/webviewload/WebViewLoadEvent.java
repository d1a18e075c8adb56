/*
 * Marker annotation for web view load event values, usable on types, parameters and type uses.
 * With SOURCE retention it is not present at runtime. Its Companion points to one shared instance
 * of a holder class that has no members.
 */
package com.kwai.yoda.session.logger.webviewload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.PARAMETER, ElementType.TYPE_USE})
public @interface WebViewLoadEvent {
    WebViewLoadEventCompanion Companion = WebViewLoadEventCompanion.instance;

    final class WebViewLoadEventCompanion {
        public static final WebViewLoadEventCompanion instance = new WebViewLoadEventCompanion();

        private WebViewLoadEventCompanion() {
        }
    }
}
