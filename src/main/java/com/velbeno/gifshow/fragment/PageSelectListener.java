package com.velbeno.gifshow.fragment;

/**
 * A page of a pager that is told when it becomes the selected page and when it stops being it
 * (PageSelectHelper.notifySelect).
 */
public interface PageSelectListener {
}
