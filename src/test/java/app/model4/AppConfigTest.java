package app.model4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The four-argument constructor keeps the selected flag as selected. */
public class AppConfigTest {

    @Test
    public void selectedFlagIsKeptAsSelected() {
        AppConfig config = new AppConfig("name", "value", true, "description");
        assertEquals(Boolean.TRUE, config.selected);
        assertFalse(config.enabled);
    }
}
