package com.kwai.network.core;

/**
 * Info an ad's player reports.
 */
public class PlayerInfo {
}
