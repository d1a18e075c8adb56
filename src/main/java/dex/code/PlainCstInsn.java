/*
 * Constant-carrying instruction that reports no catch types and dispatches to visitPlainCstInsn.
 */
package dex.code;

import constants.DynamicTabsConfig;

import types.StdTypeList;
import types.TypeList;

public final class PlainCstInsn extends CstInsn {
    @Override
    public TypeList getCatches() {
        return StdTypeList.EMPTY;
    }

    @Override
    public void accept(ProtoModel.CmdHandlerHolder visitor) {
        visitor.visitPlainCstInsn(this);
    }

    public PlainCstInsn(CookieCheckContext cookieCheckContext, CacheConfig cacheConfig, ExperimentHelper experimentHelper, ResourceLoadInfo resourceLoadInfo, DynamicTabsConfig constant) {
        super(cookieCheckContext, cacheConfig, experimentHelper, resourceLoadInfo, constant);
        int branchingness = cookieCheckContext.branchingness;
        // Only branchingness 1 is accepted; any other value is rejected at construction with
        // IllegalArgumentException.
        if (branchingness != 1) {
            throw new IllegalArgumentException("opcode with invalid branchingness: " + branchingness);
        }
    }
}
