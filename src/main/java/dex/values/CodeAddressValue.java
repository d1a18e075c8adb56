/*
 * A type-only value with a fixed "code-address" text form and no label; resolved is always false
 * here.
 */
package dex.values;

import dex.model.TypeContext;
import dex.model.TypeRef;

public final class CodeAddressValue extends AbstractValue {
    public final boolean resolved;

    public CodeAddressValue(TypeRef type) {
        super(type);
        this.resolved = false;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String format(boolean rawBinary) {
        return "code-address";
    }

    /**
     * The context is ignored, so every copy equals a fresh value of the same type.
     */
    @Override
    public final DexValue copyFor(TypeContext context) {
        return new CodeAddressValue(this.type);
    }
}
