package com.kwai.network.core;

/**
 * Gives the text an ad template shows for a data holder name.
 */
public interface DataHandler {
    String process(String dataHolder);
}
