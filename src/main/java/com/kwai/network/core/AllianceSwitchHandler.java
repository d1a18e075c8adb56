package com.kwai.network.core;

import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

/**
 * Applies the ad network's switch model once its switch config arrives.
 */
public interface AllianceSwitchHandler {
    void handle(AllianceSwitchModel model);
}
