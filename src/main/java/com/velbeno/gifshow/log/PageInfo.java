/*
 * Describes a page for logging: numeric page and category, string identity and params, and enter,
 * leave and load hooks.
 */
package com.velbeno.gifshow.log;

public interface PageInfo {
    int getPage();

    int getCategory();

    String getPage2();

    String getSubPages();

    String getIdentity();

    String getPageParams();

    void onPageEnter();

    void onPageLeave();

    void onPageLoaded(int status);
}
