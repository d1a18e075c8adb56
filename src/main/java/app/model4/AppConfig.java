package app.model4;

/**
 * Plain holder whose public fields are written directly; none are validated.
 */
public class AppConfig {

    public String name;
    public String value;
    /**
     * Boxed, so it stays null until assigned; the no-argument constructor leaves it unset.
     */
    public Boolean selected;
    public boolean enabled;
    public boolean pressed;
    public boolean expanded;

    public AppConfig() {
    }

    public AppConfig(String name, String value, boolean selected, String description) {
        this.name = name;
        this.value = value;
        this.selected = selected;
        this.pressed = false;
        this.expanded = false;
    }
}
