/*
 * Holds a page key's five fields as an immutable value whose equality and hash cover all five, so
 * keys can be compared and used in hashed collections; the nested builder collects fields through
 * public assignments, and build() copies them into a new key.
 */
package logmodel;

import java.util.Objects;

/**
 * The page key as a value: equal fields make equal keys.
 */
public final class PageKeyImpl implements PageKey {
    public final int category;
    public final int page;
    public final String page2;
    public final String params;
    public final String subPages;

    public PageKeyImpl(int category, int page, String page2, String params, String subPages) {
        this.category = category;
        this.page = page;
        this.page2 = page2;
        this.params = params;
        this.subPages = subPages;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageKeyImpl)) {
            return false;
        }
        PageKeyImpl other = (PageKeyImpl) o;
        // Strings compare with Objects.equals, so two null page2 values match, while params "" and
        // "a=1" make different keys.
        return category == other.category && page == other.page && Objects.equals(page2, other.page2)
                && Objects.equals(params, other.params) && Objects.equals(subPages, other.subPages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, page, page2, params, subPages);
    }

    @Override
    public String toString() {
        return "PageKey{" + category + ", " + page + ", " + page2 + ", " + params + ", " + subPages + "}";
    }

    /** Fields are set directly; build() takes a snapshot. */
    public static final class Builder {
        public int category;
        public int page;
        /**
         * Strings start empty rather than null, so a builder left untouched gives equal keys each
         * time.
         */
        public String page2 = "";
        public String params = "";
        public String subPages = "";

        public PageKey build() {
            return new PageKeyImpl(category, page, page2, params, subPages);
        }
    }
}
