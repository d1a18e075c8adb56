package com.kwai.network.core;

import java.util.Map;

/**
 * The params of a player or template action, such as its "ACTION_TYPE".
 */
public class TemplateParams {
    public Map<String, String> params;
}
