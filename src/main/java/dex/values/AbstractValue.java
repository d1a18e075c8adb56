/*
 * Base for type-only values: it has zero count, an empty visit and throws on unsupported. It
 * builds index variants by passing an index context to the subclass's copyFor.
 */
package dex.values;

import dex.model.TypeContext;
import dex.model.TypeRef;
import dex.visit.ValueVisitor;

public abstract class AbstractValue extends DexValue {
    public AbstractValue(TypeRef type) {
        super(ValueKind.DEFAULT, type, TypeContext.DEFAULT);
    }

    @Override
    public final int count() {
        return 0;
    }

    @Override
    public final DexValue unsupported(ValueType other) {
        throw new RuntimeException("unsupported");
    }

    @Override
    public final void visit(ValueVisitor visitor) {
    }

    @Override
    public DexValue forIndex(int index) {
        return copyFor(TypeContexts.of(index));
    }
}
