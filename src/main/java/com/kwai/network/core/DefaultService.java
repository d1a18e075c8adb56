package com.kwai.network.core;

/**
 * The service DefaultInstanceFactory hands out, a new one per lookup.
 */
public class DefaultService {
}
