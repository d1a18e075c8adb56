/*
 * Instruction without a constant that reports no catch types and dispatches to visitPlainInsn.
 */
package dex.code;

import types.StdTypeList;
import types.TypeList;

public final class PlainInsn extends ProtoModel {
    @Override
    public TypeList getCatches() {
        return StdTypeList.EMPTY;
    }

    @Override
    public void accept(ProtoModel.CmdHandlerHolder visitor) {
        visitor.visitPlainInsn(this);
    }

    public PlainInsn(CookieCheckContext cookieCheckContext, CacheConfig cacheConfig, ExperimentHelper experimentHelper, ResourceLoadInfo resourceLoadInfo) {
        super(cookieCheckContext, cacheConfig, experimentHelper, resourceLoadInfo);
        int branchingness = cookieCheckContext.branchingness;
        // Values 5 and 6 are rejected outright. Any other value passes only when experimentHelper
        // is null or the value is 1: branchingness 2 passes with a null experimentHelper but
        // throws when one is set.
        if (branchingness == 5 || branchingness == 6) {
            throw new IllegalArgumentException("opcode with invalid branchingness: " + branchingness);
        } else if (experimentHelper != null && branchingness != 1) {
            throw new IllegalArgumentException("can't mix branchingness with result");
        }
    }
}
