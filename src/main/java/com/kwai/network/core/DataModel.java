package com.kwai.network.core;

/**
 * The model InstanceFactory hands out, a new one per lookup.
 */
public class DataModel {
}
