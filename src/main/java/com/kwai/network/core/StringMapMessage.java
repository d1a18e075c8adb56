package com.kwai.network.core;

/**
 * The buffering state an ad's player reports.
 */
public class StringMapMessage {
}
