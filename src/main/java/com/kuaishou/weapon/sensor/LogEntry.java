package com.kuaishou.weapon.sensor;

/**
 * One collected event as stored in table l: when, its state, the package it concerns and its
 * content.
 */
public class LogEntry {
    public long time;
    public long state;
    public String packageName;
    public String content;
    public String body;
    public String type;
}
