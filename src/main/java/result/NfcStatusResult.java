package result;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the device has NFC and whether it is switched on; enable is left out when there is no
 * NFC.
 */
public class NfcStatusResult extends SuccessResult {
    @SerializedName("available")
    public Boolean available;
    @SerializedName("enable")
    public Boolean enable;
}
