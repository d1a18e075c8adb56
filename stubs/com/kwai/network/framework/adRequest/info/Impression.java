// Stand-in for the maker's ad request model (com.kwai.network.framework.adRequest.info, not served here): one ad slot asked for, with its bid floor.
package com.kwai.network.framework.adRequest.info;

public class Impression {
    public String tagId = "";
    public double bidFloor;
    public String bidFloorCur = "USD";
}
