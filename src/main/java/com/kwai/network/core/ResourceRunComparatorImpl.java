package com.kwai.network.core;

/**
 * The SDK's download service, registered at init under ResourceRunComparator.
 */
public final class ResourceRunComparatorImpl implements ResourceRunComparator {
}
