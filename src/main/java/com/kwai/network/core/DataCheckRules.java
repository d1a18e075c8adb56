package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;

/**
 * The data monitor's rules, as the ad network's switch config gives them; until it does, there
 * are none and every report is of an unknown data type.
 */
public final class DataCheckRules {
    public static final DataCheckRules INSTANCE = new DataCheckRules();

    public volatile DataCheckRuleMap ruleMap = new DataCheckRuleMap();

    private DataCheckRules() {
    }

    public DataCheckRuleMap getRuleMap() {
        return ruleMap;
    }
}
