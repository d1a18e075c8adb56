package app.perf.config;

import annotation.c_2;

/**
 * @remieber: 功能启用和禁用配置
 */
public class FunctionConfig {
    /**
     * Boxed, so an unset value stays null, distinct from explicit false.
     */
    @c_2("enabled")
    public Boolean enabled;
    @c_2("threshold")
    public double threshold;
}
