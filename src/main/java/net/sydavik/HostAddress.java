/*
 * One parsed server endpoint, built and cached by HostParser.
 */
package net.sydavik;

public class HostAddress {
    public String host;
    public int port;
    public int altPort;
    public String suffix;
}
