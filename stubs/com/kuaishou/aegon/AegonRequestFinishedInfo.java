// Stand-in for the maker's Aegon network stack (com.kuaishou.aegon, not served here): what it tells of one finished request.
package com.kuaishou.aegon;

/** One finished request: its url, the protocol it went over and the consumer that sent it. */
public class AegonRequestFinishedInfo {
    public String url;
    public String protocol;
    public String consumer;
}
