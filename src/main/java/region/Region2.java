package region;

import com.google.gson.annotations.SerializedName;

/**
 * The region the server assigns to this user: its uid, region name and the ticket that proves it.
 */
public class Region2 {
    @SerializedName("uid")
    public String mUid;

    @SerializedName("name")
    public String mName;

    @SerializedName("ticket")
    public String mTicket;

    public Region2(String uid, String name, String ticket) {
        mUid = uid;
        mName = name;
        mTicket = ticket;
    }
}
