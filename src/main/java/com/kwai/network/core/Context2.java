package com.kwai.network.core;

import java.util.Map;

/**
 * Evaluation scope of a condition script: the current subject (self) and the named variables it can read.
 */
public class Context2 {
    public Object self;
    public Map<String, Object> variables;
}
