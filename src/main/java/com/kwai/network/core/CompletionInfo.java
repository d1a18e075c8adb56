package com.kwai.network.core;

/**
 * What an ad's player reports when it completes.
 */
public class CompletionInfo {
}
