/*
 * Pendant actions, each with a fixed integer type value, 1 or 2, returned by getTypeValue. The
 * Companion has no members, and its constructor ignores its marker argument.
 */
package app.widget;

public enum PendantAction {
    JUMP_TO_LANDING_PAGE(1),
    FETCH_FISSION_PENDANT_IN_ADVANCE(2),
    ;

    private final int typeValue;
    public static final PendantCompanion Companion = new PendantCompanion(null);

    PendantAction(int typeValue) {
        this.typeValue = typeValue;
    }

    public final int getTypeValue() {
        return typeValue;
    }

    public static final class PendantCompanion {
        public PendantCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {}
    }

}
