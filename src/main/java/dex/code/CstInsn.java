/*
 * Instruction that also carries a non-null constant, whose human-readable form becomes the
 * instruction's inline text.
 */
package dex.code;

import constants.DynamicTabsConfig;

import java.util.Objects;

public abstract class CstInsn extends ProtoModel {
    public final DynamicTabsConfig constant;

    @Override
    public String getInlineString() {
        return constant.toHuman();
    }

    public CstInsn(CookieCheckContext cookieCheckContext, CacheConfig cacheConfig, ExperimentHelper experimentHelper, ResourceLoadInfo resourceLoadInfo, DynamicTabsConfig constant) {
        super(cookieCheckContext, cacheConfig, experimentHelper, resourceLoadInfo);
        // A null constant fails construction with NullPointerException before the field is set.
        Objects.requireNonNull(constant, "cst == null");
        this.constant = constant;
    }
}
