/*
 * Gson model of server-sent host settings: single host strings for the IM, live and APM endpoints,
 * and lists of further hosts. The fields are public and are filled only by deserialization, so any
 * key missing from the JSON stays null and readers must null-check. toString renders the values on
 * one line for inspection.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientDomainConfig {
    @SerializedName("imHost")
    public String imHost;
    @SerializedName("imKtpHost")
    public String imKtpHost;
    @SerializedName("imBackupIp")
    public String imBackupIp;
    @SerializedName("imBackupHost")
    public String imBackupHost;
    @SerializedName("obiwanHost")
    public List<String> obiwanHost;
    @SerializedName("azerothHost")
    public List<String> azerothHost;
    @SerializedName("liveHost")
    public String liveHost;
    @SerializedName("apmHost")
    public String apmHost;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("imBackupIpList")
    public List<String> imBackupIpList;
    @SerializedName("imBackupHostList")
    public List<String> imBackupHostList;

    /**
     * List fields go through List.toString, so a null list prints as null and a present one as
     * bracketed, comma-separated entries, for example [a, b].
     */
    @Override
    public String toString() {
        return "ClientDomainConfig{"
                + "imHost='" + imHost + '\''
                + ", imKtpHost='" + imKtpHost + '\''
                + ", imBackupIp='" + imBackupIp + '\''
                + ", imBackupHost='" + imBackupHost + '\''
                + ", obiwanHost=" + obiwanHost
                + ", azerothHost=" + azerothHost
                + ", liveHost='" + liveHost + '\''
                + ", apmHost='" + apmHost + '\''
                + '}';
    }
}
