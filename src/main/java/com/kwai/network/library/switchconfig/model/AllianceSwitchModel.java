package com.kwai.network.library.switchconfig.model;

/**
 * The ad network's switch config, as its switch listeners receive it.
 */
public class AllianceSwitchModel {
}
