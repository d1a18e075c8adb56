/*
 * Four stateless singleton states (idle, cold, warm, hot) with no fields or behavior of their own,
 * so callers can tell them apart only by type or by the INSTANCE identity. Every subclass passes
 * null for the ignored marker argument.
 */
package app.page2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PageState {
    public PageState(DefaultConstructorMarker marker) {}

    public static final class IdleState extends PageState {
        public static final IdleState INSTANCE = new IdleState();
        public IdleState() { super(null); }
    }

    public static final class ColdState extends PageState {
        public static final ColdState INSTANCE = new ColdState();
        public ColdState() { super(null); }
    }

    public static final class WarmState extends PageState {
        public static final WarmState INSTANCE = new WarmState();
        public WarmState() { super(null); }
    }

    public static final class HotState extends PageState {
        public static final HotState INSTANCE = new HotState();
        public HotState() { super(null); }
    }
}
