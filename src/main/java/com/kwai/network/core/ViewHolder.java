package com.kwai.network.core;

/**
 * One rendered view of an ad template, kept by its view key in the maps the triggers and
 * transitions share.
 */
public class ViewHolder {
}
