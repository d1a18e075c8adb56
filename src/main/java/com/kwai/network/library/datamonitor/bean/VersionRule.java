package com.kwai.network.library.datamonitor.bean;

/**
 * The app versions a check holds for, both ends included; an empty end is open.
 */
public class VersionRule {
    public String minVersion = "";
    public String maxVersion = "";
}
