/*
 * A fixed set of share failure reasons, each tied to a short code string that toString returns in
 * place of the constant name.
 */
package app.share.model;

public enum ShareErrorCode {
    SHARE_REASON_KEY_EMPTY("e"),
    SHARE_REASON_VALUE_EMPTY("f"),
    SHARE_REASON_DESERIALIZE_ERROR("g"),
    FUNCTION_PLATFORM_DEAL_ERROR("h"),
    SHOW_PANEL_ERROR("j"),
    CURRENT_ACTIVITY_IS_NULL("k"),
    NOT_KWAI_ACTIVITY("l"),
    EMPTY_CODE("n"),
    CHAIN_ERROR("q"),
    CHAIN_ERROR_REPEAT("r");

    public final String getValue() {
        return this.value;
    }

    private String value;

    @Override
    public String toString() {
        // String concatenation and logging show the code string, not the constant name.
        return this.value;
    }

    /**
     * Enum constants are process-wide singletons, so this changes the code for every user of the
     * constant.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    ShareErrorCode(String value) {
        this.value = value;
    }

}
