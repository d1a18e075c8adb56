/*
 * Gathers network facts for the device: Wi-Fi connection details, MAC and IP addresses, SIM and
 * operator state, and a numeric connection-type code. getDetailedWifiInfo is the main path. It
 * reads WifiInfo and DhcpInfo, and calls getMacAddress when the reported MAC is empty or the fixed
 * placeholder. getMacAddress then tries, in order, the wlan0 sysfs file through a shell, the eth0
 * sysfs file, two ErrorLogger sources and the wlan0 interface. The address helpers pass values
 * between Android's little-endian int layout and big-endian longs or dotted strings. Most public
 * methods catch every Throwable and return a default object, 0 or a "RISK_" sentinel string
 * instead of throwing.
 */
package com.kuaishou.weapon.sensor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetworkUtils2 {
    /**
     * Renders each byte as two lowercase hex digits with no separators, so {0x0A, 0xFF} becomes
     * "0aff". Masking with 255 stops negative bytes from sign-extending into "ffffff..". A null
     * array throws inside the try and yields null.
     */
    private static String bytesToHex(byte[] bytes) {
        try {
            StringBuffer stringbuffer = new StringBuffer(bytes.length);
            for (byte ch : bytes) {
                String s = Integer.toHexString(ch & 255);
                if (s.length() == 1) {
                    // Integer.toHexString drops the leading zero, so values 0..15 are padded here
                    // to keep every byte at two characters.
                    stringbuffer.append("0");
                }
                stringbuffer.append(s);
            }
            return String.valueOf(stringbuffer);
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * The pattern must match the whole of prop, case-insensitively: the name, any tabs, then ": "
     * and the value. For example "Hardware\t: foo" with param "hardware" gives "foo". Returns null
     * when there is no match or on any error.
     */
    private static String extractProperty(String prop, String param) {
        try {
            Matcher m = Pattern.compile("(?i)" + param + "\t*: (.*)").matcher(prop);
            if (m.matches()) {
                return m.group(1);
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    private static long ipToLong(String strIp) {
        long res = 0L;
        try {
            String[] ipSec = strIp.split("\\.");

            for (int k = 3; k >= 0; --k) {
                // When k is 3 the code reads ipSec[0] and shifts it by 24, and when k is 0 it
                // reads ipSec[3] and shifts it by 0.
                res |= (Long.parseLong(ipSec[3 - k]) << k * 8);
            }
        } catch (Throwable ignore) {
        }
        return res;
    }

    private static String longToIp(long longIp) {
        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf(longIp & 255L));
        sb.append('.');
        sb.append(String.valueOf(longIp >> 8 & 255L));
        sb.append('.');
        sb.append(String.valueOf(longIp >> 16 & 255L));
        sb.append('.');
        sb.append(String.valueOf(longIp >> 24 & 255L));
        return sb.toString();
    }

    /**
     * Returns the first non-loopback address in enumeration order across all interfaces. This may
     * be an IPv6 literal. Returns null when none is found or on error.
     */
    private static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> intf = NetworkInterface.getNetworkInterfaces(); intf.hasMoreElements(); ) {
                NetworkInterface intf_temp = intf.nextElement();

                for (Enumeration<InetAddress> enumIpAddr = intf_temp.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Looks up the interface that owns getLocalIpAddress's address and hex-encodes its hardware
     * address with bytesToHex, which adds no separators. Any failure along the chain leaves the
     * result null.
     */
    private static String getLocalMacAddress() {
        String localAddress = null;
        try {
            byte[] mac = NetworkInterface.getByInetAddress(InetAddress.getByName(getLocalIpAddress())).getHardwareAddress();
            localAddress = bytesToHex(mac);
        } catch (Throwable ignore) {
        }
        return localAddress;
    }

    private static String intToIp(int ip) {
        return (ip & 255) + "." + (ip >> 8 & 255) + "." + (ip >> 16 & 255) + "." + (ip >> 24 & 255);
    }

    /**
     * Fallback chain: each source is tried only while the result is still empty. Every failure is
     * swallowed, so the result may be null or "".
     */
    private static String getMacAddress(DeviceIdParams deviceIdParams) {
        String macAddress = null;

        try {
            macAddress = readWlan0Address();
            if (TextUtils.isEmpty(macAddress)) {
                try {
                    // readEth0Address can return null, and then toUpperCase throws. That failure,
                    // or a value shorter than 17 characters, lands in the catch below and the
                    // chain moves on.
                    String ethAddress = readEth0Address().toUpperCase();
                    if (!TextUtils.isEmpty(ethAddress)) {
                        // Seventeen characters is the length of six colon-separated hex pairs
                        // ("AA:BB:CC:DD:EE:FF"), so any trailing text is cut off. This is the only
                        // source that returns straight away without trying the later ones.
                        return ethAddress.substring(0, 17);
                    }
                } catch (Throwable ignore) {
                    ErrorLogger.onError();
                }
            }

            if (TextUtils.isEmpty(macAddress)) {
                macAddress = ErrorLogger.readMacAddress(deviceIdParams);
            }

            if (TextUtils.isEmpty(macAddress)) {
                macAddress = ErrorLogger.readDefaultMacAddress();
            }

            if (TextUtils.isEmpty(macAddress)) {
                macAddress = getWlan0MacAddress();
            }
        } catch (Throwable ignore) {
            ErrorLogger.onError();
        }

        return macAddress;
    }

    /**
     * Scans the interfaces for one named "wlan0" (any case) and formats its hardware address as
     * lowercase colon-separated pairs, such as "0a:1b:2c:3d:4e:5f". Returns "" if there is no such
     * interface, if it has no hardware address, or on error.
     */
    private static String getWlan0MacAddress() {
        String result = "";

        try {
            for (Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces(); networkInterfaceEnumeration.hasMoreElements(); ) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder mac = new StringBuilder();
                    for (int i = 0; i < macBytes.length; ++i) {
                        String hex;
                        if (i < macBytes.length) {
                            hex = Integer.toHexString(macBytes[i] & 255).toLowerCase();
                            if (hex.length() < 2) {
                                hex = "0" + hex;
                            }
                        } else {
                            hex = "XX";
                        }

                        mac.append(hex);
                        // Adds a colon after every byte except the last, so six bytes give five
                        // separators.
                        if (i < macBytes.length - 1) {
                            mac.append(':');
                        }
                    }

                    result = mac.toString();
                    return result;
                }
            }

            return result;
        } catch (Throwable e) {
            ErrorLogger.onError();
        }
        return "";
    }

    /**
     * Reads the whole sysfs file and removes its newlines. Returns "" if the file can't be opened,
     * or null if readText fails while reading. The reader is always closed in finally.
     */
    private static String readEth0Address() {
        String res = "";
        FileReader fileReader = null;
        String content;
        try {
            fileReader = new FileReader("/sys/class/net/eth0/address");
            content = readText(fileReader);
            if (!TextUtils.isEmpty(content)) {
                content = content.replaceAll("\n", "");
            }

            res = content;
            return res;
        } catch (Throwable ignore) {
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable ignore) {
                }
            }

        }

        return res;
    }

    /**
     * Runs "cat" in a child process and trims the first line of its output. Returns "" when there
     * is no output or the exec fails. The streams are closed and the process is destroyed whether
     * or not it succeeded.
     */
    private static String readWlan0Address() {
        String mAddress = "";
        LineNumberReader numberReader = null;
        InputStreamReader stream = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            stream = new InputStreamReader(process.getInputStream());
            numberReader = new LineNumberReader(stream);

            // Only the first line holds the address
            String line = numberReader.readLine();
            if (line != null) {
                mAddress = line.trim();
            }

            // This is the early close on the success path. The reader is closed again below, which
            // covers the case where an exception skipped this line.
            stream.close();
        } catch (Throwable e) {
        }

        if (stream != null) {
            try {
                stream.close();
            } catch (Throwable e) {
            }
        }

        if (numberReader != null)
            try {
                numberReader.close();
            } catch (IOException e) {
            }
        // destroy ends the child process, so it does not outlive this call.
        if (process != null)
            process.destroy();
        return mAddress;
    }

    /**
     * Calls the static SystemProperties.get(String) through reflection. The receiver passed to
     * invoke is ignored for a static method. Any lookup or invoke failure gives null.
     */
    private static String getSystemProperty(String propName) {
        String value = null;

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            value = (String)get.invoke(c, propName);
        } catch (Throwable ignore) {
        }

        return value;
    }

    /**
     * Reads in 4096-char chunks until read returns -1 and joins them. Returns null on any read
     * error. It never closes the reader, so callers own it.
     */
    private static String readText(Reader reader) {
        try {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];

            while (true) {
                int len = reader.read(buffer);
                if (len < 0) {
                    return builder.toString();
                }

                builder.append(buffer, 0, len);
            }
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * Returns only the SSID and BSSID. On any failure, such as a null WifiManager, the returned
     * WifiDetails keeps its default fields.
     */
    public static WifiDetails getBasicWifiInfo(Context context) {
        WifiDetails wifiDetails = new WifiDetails();
        try {
            WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
            WifiInfo info = wifiManager.getConnectionInfo();
            String rawSsid = info.getSSID();
            String ssid = rawSsid;
            // Android reports an SSID wrapped in double quotes, so "\"Home\"" becomes "Home".
            // Values of two characters or fewer are left as they are.
            if (!TextUtils.isEmpty(rawSsid) && rawSsid.length() > 2) {
                ssid = rawSsid.replace("\"", "");
            }

            String bssid = info.getBSSID();
            wifiDetails.ssid = ssid;
            wifiDetails.bssid = bssid;
            return wifiDetails;
        } catch (Throwable ignore) {
        }
        return wifiDetails;
    }

    /**
     * Every field is assigned only at the end, so an exception in any earlier step returns a
     * WifiDetails with all fields at their defaults. The one exception is the frequency lookup,
     * which has its own guard.
     */
    public static WifiDetails getDetailedWifiInfo(Context context) {
        WifiDetails wifiDetails = new WifiDetails();
        try {
            ConfigStore configStore = ConfigStore.getInstance(context);
            DeviceIdParams wifiManager = new DeviceIdParams(configStore);
            WifiManager wifiManager1 = (WifiManager)context.getSystemService("wifi");
            WifiInfo dhcpInfo = wifiManager1.getConnectionInfo();
            String wifiServerIp = dhcpInfo.getMacAddress();
            // The MAC is resolved through getMacAddress when WifiInfo gives nothing or the fixed
            // "02:00:00:00:00:00" value.
            if (TextUtils.isEmpty(wifiServerIp) || wifiServerIp.equals("02:00:00:00:00:00")) {
                wifiServerIp = getMacAddress(wifiManager);
            }

            int macAddress = dhcpInfo.getIpAddress();
            String localIpAddressStr = (macAddress & 255) + "." + (macAddress >> 8 & 255) + "." + (macAddress >> 16 & 255) + "." + (macAddress >> 24 & 255);
            String ssid = dhcpInfo.getSSID();
            String ssid_s = ssid;
            if (!TextUtils.isEmpty(ssid) && ssid.length() > 2) {
                ssid_s = ssid.replace("\"", "");
            }

            int netId = dhcpInfo.getNetworkId();
            int linkSpeed = dhcpInfo.getLinkSpeed();
            String bssid = dhcpInfo.getBSSID();
            boolean hiddenSSID = dhcpInfo.getHiddenSSID();
            int rssi = dhcpInfo.getRssi();
            int frequency = 0;

            // The frequency read has its own guard, so if it fails only that field stays 0 and the
            // rest of the data is kept.
            try {
                frequency = dhcpInfo.getFrequency();
            } catch (Throwable ignore) {
            }

            DhcpInfo info = wifiManager1.getDhcpInfo();
            long gatewayLong = (long)info.gateway;
            int netmask1 = info.netmask;
            String netmaskStr1 = "";
            long netmaskLong;
            if (netmask1 != 0) {
                netmaskStr1 = longToIp((long)info.netmask);
                netmaskLong = ipToLong(netmaskStr1);
            } else {
                netmaskStr1 = getNetmaskFromInterfaces();
                // If the interface lookup returns a "RISK_" sentinel string, ipToLong can't parse
                // it and yields 0. The subnet below then also becomes 0.
                netmaskLong = ipToLong(netmaskStr1);
            }
            long wifiSubnet = netmaskLong & ipToLong(localIpAddressStr);

            String gatewayStr = longToIp(gatewayLong);

            // The DHCP lease duration goes into the leaseDuration field. The local name does not
            // change what is stored.
            int dnsServer = info.leaseDuration;
            boolean is5GhzSupport = wifiManager1.is5GHzBandSupported();
            boolean wiFiDirectSupport = context.getPackageManager().hasSystemFeature("android.hardware.wifi.direct");
            wifiDetails.macAddress = wifiServerIp;
            wifiDetails.ipAddress = localIpAddressStr;
            wifiDetails.ssid = ssid_s;
            wifiDetails.networkId = netId;
            wifiDetails.linkSpeed = linkSpeed;
            wifiDetails.bssid = bssid;
            wifiDetails.hiddenSsid = hiddenSSID ? 1 : 0;
            // The RSSI in dBm is stored as a decimal string, such as "-55".
            wifiDetails.rssi = rssi + "";
            wifiDetails.frequency = frequency;
            wifiDetails.gateway = gatewayStr;
            wifiDetails.netmask = netmaskStr1;
            wifiDetails.leaseDuration = dnsServer;
            wifiDetails.is5GHzSupported = is5GhzSupport ? 1 : 0;
            wifiDetails.wifiDirectSupported = wiFiDirectSupport ? 1 : 0;
            wifiDetails.subnet = wifiSubnet;
            return wifiDetails;
        } catch (Throwable ignore) {
        }
        return wifiDetails;
    }

    /**
     * Returns the operator name as reported, which may be empty. Returns
     * "RISK_SERVICE_OBJECT_NULL" when there is no TelephonyManager and "RISK_EXCEPTION_HAPPEN" on
     * error.
     */
    public static String getNetworkOperatorName(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
            if (telephonyManager == null)
                return "RISK_SERVICE_OBJECT_NULL";
            String operatorName = telephonyManager.getNetworkOperatorName();
            return operatorName;
        } catch (Throwable ignore) {
            ErrorLogger.onError();
        }
        return "RISK_EXCEPTION_HAPPEN";
    }

    public static String getSimStatus(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService("phone");
            if (tm == null)
                return "RISK_SERVICE_OBJECT_NULL";
            // The cases are TelephonyManager SIM_STATE values 0 to 5: unknown, absent, PIN
            // required, PUK required, network locked and ready. Any other state, such as not
            // ready, falls to the default and gives "Unknown".
            switch (tm.getSimState()) {
                case 0:
                default:
                    return "Unknown";
                case 1:
                    return "no sim";
                case 2:
                    return "need PIN unlock";
                case 3:
                    return "need PUK unlock";
                case 4:
                    return "need NetworkPIN unlock";
                case 5:
                    return "good";
            }
        } catch (Throwable ignore) {
            ErrorLogger.onError();
        }
        return "RISK_EXCEPTION_HAPPEN";
    }

    /**
     * Returns "RISK_SERVICE_OBJECT_NULL" without a TelephonyManager. Otherwise, whether
     * getPhoneType succeeds or throws, it returns "RISK_GET_FIELD_EMPTY".
     */
    public static String checkPhoneType(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
            if (telephonyManager == null)
                return "RISK_SERVICE_OBJECT_NULL";
            telephonyManager.getPhoneType();
        } catch (Throwable ignore) {
            ErrorLogger.onError();
        }
        return "RISK_GET_FIELD_EMPTY";
    }

    // 5 = Wi-Fi, 1..4 = mobile generation, 6 = Ethernet, 0 = none or unknown
    public static int getNetworkType(Context context) {
        // Used directly below Android M and as the fallback in getActiveNetworkType. It returns a
        // code only when the active network exists and is available, and otherwise gives 0.
        try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
            if (manager == null)
                return 0;
            android.net.NetworkInfo activeNetInfo = null;
            try {
                activeNetInfo = manager.getActiveNetworkInfo();
            } catch (Throwable ignore) {
                ErrorLogger.onError();
            }

            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                android.net.NetworkInfo.State wifi = null;
                android.net.NetworkInfo.State mobile = null;
                android.net.NetworkInfo.State ethernet = null;
                // Type 1 is ConnectivityManager.TYPE_WIFI. It is checked first, so Wi-Fi that is
                // connected or connecting wins over mobile and Ethernet.
                android.net.NetworkInfo netInfo = manager.getNetworkInfo(1);
                if (netInfo != null) {
                    wifi = netInfo.getState();
                    if (wifi != null && (wifi == android.net.NetworkInfo.State.CONNECTED || wifi == android.net.NetworkInfo.State.CONNECTING)) {
                        return 5;
                    }
                }

                // Type 0 is TYPE_MOBILE. A mobile link whose subtype is not in the table returns 0
                // at once, and Ethernet is then not checked.
                netInfo = manager.getNetworkInfo(0);
                if (netInfo != null) {
                    mobile = netInfo.getState();
                    if (mobile != null && (mobile == android.net.NetworkInfo.State.CONNECTED || mobile == android.net.NetworkInfo.State.CONNECTING)) {
                        // The subtypes are TelephonyManager NETWORK_TYPE values. GPRS, EDGE, CDMA,
                        // 1xRTT, iDEN and GSM map to 1. UMTS, EVDO 0/A/B, HSDPA, HSUPA, HSPA,
                        // eHRPD, HSPA+ and TD-SCDMA map to 2. LTE (13) and IWLAN (18) map to 3,
                        // and NR (20) maps to 4.
                        switch (netInfo.getSubtype()) {
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                            case 1:
                            case 2:
                                return 1;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                return 2;
                            case 13:
                            case 18:
                                return 3;
                            case 20:
                                return 4;
                            default:
                                return 0;
                        }
                    }
                }

                // Type 9 is TYPE_ETHERNET, which gives 6 only when it is connected or connecting.
                netInfo = manager.getNetworkInfo(9);
                if (netInfo != null) {
                    ethernet = netInfo.getState();
                    if (ethernet != null) {
                        if (ethernet != android.net.NetworkInfo.State.CONNECTED && ethernet != android.net.NetworkInfo.State.CONNECTING) {
                            return 0;
                        }

                        return 6;
                    }
                }

                return 0;
            }
        } catch (Throwable ignore) {
            ErrorLogger.onError();
        }
        return 0;
    }

    /**
     * Returns the Wi-Fi RSSI as a decimal string, or "" if the WifiManager or connection info is
     * unavailable.
     */
    private static String getWifiRssi(Context context) {
        String rssi = "";
        try {
            WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
            WifiInfo info = wifiManager.getConnectionInfo();
            int rssiNum = info.getRssi();
            rssi = rssi + rssiNum;
        } catch (Throwable ignore) {
        }
        return rssi;
    }

    /**
     * Maps hasIccCard to "exist" or "not exist", and uses the same "RISK_" sentinels as the other
     * telephony readers.
     */
    private static String hasSimCard(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService("phone");
            if (tm == null)
                return "RISK_SERVICE_OBJECT_NULL";
            return tm.hasIccCard() ? "exist" : "not exist";
        } catch (Throwable ignore) {
            ErrorLogger.onError();
        }
        return "RISK_EXCEPTION_HAPPEN";
    }

    /**
     * A null or empty path returns false and is never passed to File.
     */
    private static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return false;
        File file = new File(filePath);
        if (file.exists())
            return true;
        return false;
    }

    private static String getGatewayAndNetmask(Context context) {
        try {
            WifiManager tm = (WifiManager)context.getSystemService("wifi");
            if (tm == null)
                return "RISK_SERVICE_OBJECT_NULL";
            DhcpInfo info = tm.getDhcpInfo();
            if (info == null)
                return "RISK_SERVICE_OBJECT_NULL";
            return longToIp((long)info.gateway) + "*" + longToIp((long)info.netmask);
        } catch (Throwable ignore) {
            ErrorLogger.onError();
        }
        return "RISK_GET_FIELD_EMPTY";
    }

    /**
     * On Android M and later, returns the first network that is of mobile type and CONNECTED.
     * Below M, it returns the first connected network of any type. Returns null when nothing
     * matches. Exceptions are not caught here, and getActiveNetworkType's catch handles them.
     */
    private static NetworkInfo getConnectedNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network[] networks = cm.getAllNetworks();
            int count = networks.length;

            for (int index = 0; index < count; ++index) {
                Network network = networks[index];
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
                    return networkInfo;
            }
        } else if (cm != null) {
            NetworkInfo[] netInfoArr = cm.getAllNetworkInfo();
            if (netInfoArr != null) {
                int count = netInfoArr.length;

                for (int index = 0; index < count; ++index) {
                    NetworkInfo netInfo = netInfoArr[index];
                    if (netInfo.isConnected())
                        return netInfo;
                }
            }
        }

        return null;
    }

    /**
     * On Android M and later, uses NetworkCapabilities of the active network and gives the same
     * codes as getNetworkType. Below M it delegates to getNetworkType.
     */
    public static int getActiveNetworkType(Context context) {
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion < Build.VERSION_CODES.M)
                return getNetworkType(context);

            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork == null)
                    return 0;
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities == null)
                    return 0;
                // A network that the system has not marked as validated counts as no connection
                // and gives 0, even if a transport is present.
                if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                    return 0;
                NetworkInfo info;
                // The Wi-Fi transport is tested before cellular, so a network that has both is
                // reported as 5.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    return 5;

                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // NetworkCapabilities does not give the radio generation, so the subtype comes
                    // from a connected mobile NetworkInfo. The same subtype table as
                    // getNetworkType then applies.
                    info = getConnectedNetworkInfo(context);
                    if (info != null) {
                        android.net.NetworkInfo.State state = info.getState();
                        if (state != null && (state == android.net.NetworkInfo.State.CONNECTED || state == android.net.NetworkInfo.State.CONNECTING))
                            switch (info.getSubtype()) {
                                case 4:
                                case 7:
                                case 11:
                                case 16:
                                case 1:
                                case 2:
                                    return 1;
                                case 3:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    return 2;
                                case 13:
                                case 18:
                                    return 3;
                                case 20:
                                    return 4;
                                default:
                                    return 0;
                            }
                    }

                    return 0;
                }

                // Any other transport, such as VPN only or Bluetooth, falls through to 0.
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? 6 : 0;
            } catch (Throwable ignore) {
                ErrorLogger.onError();
                return 0;
            }
        } catch (Exception ignore) {
            ErrorLogger.onError();
            return 0;
        }
    }

    /**
     * Returns the netmask of the first IPv4 address on the first interface that is up, not
     * loopback and has one. Interfaces with only IPv6 addresses are passed over and the scan
     * continues. Returns "RISK_GET_FIELD_EMPTY" when nothing qualifies and "RISK_EXCEPTION_HAPPEN"
     * on error.
     */
    private static String getNetmaskFromInterfaces() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            while (true) {
                NetworkInterface network;
                do {
                    if (!interfaces.hasMoreElements()) {
                        return "RISK_GET_FIELD_EMPTY";
                    }

                    network = interfaces.nextElement();
                } while (!network.isUp() || network.isLoopback());

                List<InterfaceAddress> addresses = network.getInterfaceAddresses();

                Iterator<InterfaceAddress> iterator = addresses.iterator();

                while (iterator.hasNext()) {
                    InterfaceAddress interfaceAddress = iterator.next();
                    if (interfaceAddress.getAddress() instanceof Inet4Address) {
                        return prefixToNetmask(interfaceAddress.getNetworkPrefixLength());
                    }
                }
            }
        } catch (Throwable ignore) {
            return "RISK_EXCEPTION_HAPPEN";
        }
    }

    private static String prefixToNetmask(int prifix) {
        String netmask = "";
        int shift = (1 << 32 - prifix) - 1;
        int mask = ~shift;

        try {
            int[] ipSegment = new int[4];

            for (int i = 0; i < 4; ++i) {
                // Takes bytes from the low end and stores them from the back of the array, so
                // ipSegment[0] holds the most significant octet. The & 255 drops any sign bits
                // that the arithmetic shift carries in.
                int right = mask >> i * 8 & 255;
                ipSegment[3 - i] = right;
            }

            // Writes the first octet without a leading dot, and the loop below adds ".octet" for
            // the other three.
            StringBuilder builder = new StringBuilder(netmask + ipSegment[0]);

            for (int i = 1; i < 4; ++i) {
                builder.append(".").append(ipSegment[i]);
            }

            netmask = builder.toString();
        } catch (Exception ignore) {
        }

        return netmask;
    }
}
