/*
 * Checks the lenient boolean reading in BooleanAdapter and the cached mobile country code from
 * DeviceInfoUtils.
 */
package app.util7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.telephony.TelephonyManager;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.io.StringReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Lenient booleans from the backend's JSON and the SIM country code sent with requests. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAndJsonRulesTest {

    @Test
    public void booleansAcceptStringsAndNulls() throws IOException {
        // Read in order: "TRUE" gives true whatever its case, "yes" gives false even with a true
        // default, a JSON null gives the default, and a literal false gives false.
        JsonReader reader = new JsonReader(new StringReader("[\"TRUE\", \"yes\", null, false]"));
        reader.beginArray();
        assertTrue(BooleanAdapter.readBoolean(reader, false));
        assertFalse(BooleanAdapter.readBoolean(reader, true));
        assertTrue(BooleanAdapter.readBoolean(reader, true));
        assertFalse(BooleanAdapter.readBoolean(reader, true));
        // A JSON string element "true" also reads as true.
        assertTrue(BooleanAdapter.readElementBoolean(JsonParser.parseString("\"true\"")));
    }

    @Test
    public void mccIsTheSimOperatorsFirstThreeDigitsOnce() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(tm).setSimOperator("46001");
        // The cache is static, so it is cleared first; otherwise a value stored by an earlier test
        // would be returned.
        DeviceInfoUtils.mccCache = null;
        // The code is the first three digits of the SIM operator, so "46001" gives "460".
        assertEquals("460", DeviceInfoUtils.getMccCode(context));
        Shadows.shadowOf(tm).setSimOperator("31026");
        // After the first read the cached value comes back even though the SIM operator has
        // changed.
        assertEquals("460", DeviceInfoUtils.getMccCode(context));
        // A code made only of zeros counts as empty.
        assertTrue(DeviceInfoUtils.isEmptyOrZero("000"));
    }
}
