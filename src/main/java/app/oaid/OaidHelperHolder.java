/*
 * Holds one shared OaidHelper, created with a null argument when the class loads.
 */
package app.oaid;

import com.kuaishou.romid.inlet.OaidHelper;

public class OaidHelperHolder {
    public static OaidHelper helper = new OaidHelper(null);
}
