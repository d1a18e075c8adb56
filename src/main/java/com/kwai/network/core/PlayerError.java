package com.kwai.network.core;

/**
 * An error an ad's player reports.
 */
public class PlayerError {
}
