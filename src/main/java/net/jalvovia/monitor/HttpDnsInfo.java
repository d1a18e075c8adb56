/*
 * Two HTTP DNS flags set by the only constructor, which overrides the field default; toString
 * prints both, e.g. HttpDnsInfo{enableHttpDns=true, isHttpDns=false}.
 */
package net.jalvovia.monitor;

public class HttpDnsInfo {

  // 是否启用 httpdns
  public boolean enableHttpDns = true;

  // 是否使用 httpdns ip
  public boolean isHttpDns;

  public HttpDnsInfo(boolean enableHttpDns, boolean isHttpDns) {
    this.enableHttpDns = enableHttpDns;
    this.isHttpDns = isHttpDns;
  }

  @Override
  public String toString() {
    return "HttpDnsInfo{"
        + "enableHttpDns=" + enableHttpDns
        + ", isHttpDns=" + isHttpDns
        + '}';
  }
}
