/*
 * Serializable holder of three long frequency values and an int count, each tied by Gson to the
 * JSON key named in its annotation.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AddressDialog implements Serializable {
    @SerializedName("allFrequency")
    public long mAllFrequency;
    @SerializedName("frequency1")
    public long mFrequency1;
    @SerializedName("frequency2")
    public long mFrequency2;
    @SerializedName("num")
    public int num;
}
