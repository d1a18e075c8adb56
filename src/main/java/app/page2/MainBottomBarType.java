/*
 * Fixed set of bottom-bar tabs, each a stateless singleton subclass that reports a constant page
 * id and display label. The marker constructor parameter is ignored, and every subclass passes
 * null. Equality is not overridden, so compare tabs through their INSTANCE fields.
 */
package app.page2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MainBottomBarType {
    public MainBottomBarType(DefaultConstructorMarker marker) {}

    /**
     * The page id is separate from the label; for example CategoryTab reports the id category but
     * the label Classify.
     */
    public abstract String getPageId();

    public abstract String getLabel();

    public static final class HomeTab extends MainBottomBarType {
        public static final HomeTab INSTANCE = new HomeTab();
        public HomeTab() { super(null); }

        @Override public String getPageId() { return "home_page"; }
        @Override public String getLabel() { return "Home"; }
    }

    public static final class ProfileTab extends MainBottomBarType {
        public static final ProfileTab INSTANCE = new ProfileTab();
        public ProfileTab() { super(null); }

        @Override public String getPageId() { return "profile"; }
        @Override public String getLabel() { return "Profile"; }
    }

    public static final class CategoryTab extends MainBottomBarType {
        public static final CategoryTab INSTANCE = new CategoryTab();
        public CategoryTab() { super(null); }

        @Override public String getPageId() { return "category"; }
        @Override public String getLabel() { return "Classify"; }
    }
}
