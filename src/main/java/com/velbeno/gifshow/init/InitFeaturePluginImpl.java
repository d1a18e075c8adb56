package com.velbeno.gifshow.init;

import com.velbeno.gifshow.api.init.IInitFeaturePlugin;
import com.velbeno.gifshow.init.country.CountryCodeFetcher;
import com.velbeno.utility.AppContextHolder;

/**
 * The start-up features plugin: the device's calling country code ("62" for Indonesia), looked up
 * from the SIM's or network's country in the country picker's list; "" when the country is unknown.
 */
public final class InitFeaturePluginImpl implements IInitFeaturePlugin {
    @Override
    public String getCountryCode() {
        final String[] code = {""};
        new CountryCodeFetcher(AppContextHolder.appContext, (country, dialling) -> code[0] = dialling.replace("+", ""));
        return code[0];
    }
}
