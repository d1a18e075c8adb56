/*
 * Request interceptor for the A/B test client: it adds the common parameters plus a fixed sid, and
 * sets a cookie from the stored abtest_server_token.
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.retrofit.ParamsProcessor;

import app.network3.CommonParamsInterceptor;

import abtest.DefaultPreferenceHelper;

import java.util.Map;

class ABTestInitData$2 extends CommonParamsInterceptor {
    @Override
    public Map<String, String> interceptCommonParams(Map<String, String> map) {
        // The inherited params add their entries first, so the put below overwrites any sid they
        // set.
        params.addParams(map);
        map.put("sid", "kwaipro.api");
        return map;
    }

    @Override
    public Map<String, String> interceptCookies(Map<String, String> map) {
        DefaultPreferenceHelper.accessedKeys.add("AbtestServerToken");
        map.put("kwaipro.api", DefaultPreferenceHelper.preferences.getString("abtest_server_token", ""));
        return map;
    }

    public ABTestInitData$2(ABTestInitData data, ParamsProcessor processor) {
        super(processor);
    }
}
