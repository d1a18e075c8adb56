/*
 * Holds nineteen lists of URL strings, each bound by @SerializedName to a key of a JSON object so
 * that Gson can read and write an instance. The mask constructor picks, list by list, either the
 * argument it was given or a new empty ArrayList. The no-arg constructor sets every mask bit, so
 * each list starts empty and non-null. equals, hashCode and toString all walk the lists in the
 * same declaration order. Adding or removing a list means touching the constructor, its mask bits,
 * the no-arg mask value and all three of these methods together.
 */
package net.fendarel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.connection.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are public and final, so callers read the lists directly and no setter exists. Any
 * later content comes from the constructors or from reflective filling by Gson.
 */
public final class RouterUrls {

    /**
     * The Java field names differ from the JSON keys. Renaming a field is safe, but changing the
     * annotation value changes which key is read and written.
     */
    @SerializedName("api")
    public final List<String> apiUrls;

    @SerializedName("upload")
    public final List<String> uploadUrls;


    /**
     * The key "ulog" lands in logUrls, so searching the JSON for "logUrls" finds nothing.
     */
    @SerializedName("ulog")
    public final List<String> logUrls;


    @SerializedName("live")
    public final List<String> liveUrls;


    @SerializedName("https")
    public final List<String> httpsUrls;

    @SerializedName("ipv6")
    public final List<String> ipv6Urls;

    @SerializedName("pay")
    public final List<String> payUrls;

    /**
     * The underscore key "pay_check" maps to the camel-case field payCheckUrls.
     */
    @SerializedName("pay_check")
    public final List<String> payCheckUrls;

    @SerializedName("material")
    public final List<String> materialUrls;

    @SerializedName("zt")
    public final List<String> ztUrls;

    @SerializedName("ad")
    public final List<String> adUrls;

    @SerializedName("liveWeb")
    public final List<String> liveWebUrls;

    @SerializedName("createWeb")
    public final List<String> createWebUrls;

    @SerializedName("walletWeb")
    public final List<String> walletWebUrls;

    @SerializedName("shareWeb")
    public final List<String> shareWebUrls;


    @SerializedName("incentiveWeb")
    public final List<String> incentiveWebUrls;

    @SerializedName("increaseWeb")
    public final List<String> increaseWebUrls;

    @SerializedName("merchantWeb")
    public final List<String> merchantWebUrls;

    @SerializedName("gameWeb")
    public final List<String> gameWebUrls;

    // Each set bit of mask replaces the matching list, in declaration order, with a new empty one
    public RouterUrls(List<String> apiUrls, List<String> uploadUrls, List<String> logUrls, List<String> liveUrls, List<String> httpsUrls, List<String> ipv6Urls, List<String> payUrls, List<String> payCheckUrls, List<String> materialUrls, List<String> ztUrls, List<String> adUrls, List<String> liveWebUrls, List<String> createWebUrls, List<String> walletWebUrls, List<String> shareWebUrls, List<String> incentiveWebUrls, List<String> increaseWebUrls, List<String> merchantWebUrls, List<String> gameWebUrls, int mask) {
          // A clear bit keeps the argument exactly as passed, null included, so this constructor
          // can leave null fields. For example, mask 0x5 empties apiUrls (0x1) and logUrls (0x4)
          // but keeps uploadUrls (0x2) as given.
          this.apiUrls = (mask & 0x1) != 0 ? new ArrayList<>() : apiUrls;
          this.uploadUrls = (mask & 0x2) != 0 ? new ArrayList<>() : uploadUrls;
          this.logUrls = (mask & 0x4) != 0 ? new ArrayList<>() : logUrls;
          this.liveUrls = (mask & 0x8) != 0 ? new ArrayList<>() : liveUrls;
          this.httpsUrls = (mask & 0x10) != 0 ? new ArrayList<>() : httpsUrls;
          this.ipv6Urls = (mask & 0x20) != 0 ? new ArrayList<>() : ipv6Urls;
          this.payUrls = (mask & 0x40) != 0 ? new ArrayList<>() : payUrls;
          this.payCheckUrls = (mask & 0x80) != 0 ? new ArrayList<>() : payCheckUrls;
          this.materialUrls = (mask & 0x100) != 0 ? new ArrayList<>() : materialUrls;
          this.ztUrls = (mask & 0x200) != 0 ? new ArrayList<>() : ztUrls;
          this.adUrls = (mask & 0x400) != 0 ? new ArrayList<>() : adUrls;
          this.liveWebUrls = (mask & 0x800) != 0 ? new ArrayList<>() : liveWebUrls;
          this.createWebUrls = (mask & 0x1000) != 0 ? new ArrayList<>() : createWebUrls;
          this.walletWebUrls = (mask & 0x2000) != 0 ? new ArrayList<>() : walletWebUrls;
          this.shareWebUrls = (mask & 0x4000) != 0 ? new ArrayList<>() : shareWebUrls;
          this.incentiveWebUrls = (mask & 0x8000) != 0 ? new ArrayList<>() : incentiveWebUrls;
          this.increaseWebUrls = (mask & 0x10000) != 0 ? new ArrayList<>() : increaseWebUrls;
          this.merchantWebUrls = (mask & 0x20000) != 0 ? new ArrayList<>() : merchantWebUrls;
          // 0x40000 is bit 18, the last of the nineteen bits 0x1 through 0x40000. A new list would
          // need bit 0x80000 and a larger all-ones mask in the no-arg constructor.
          this.gameWebUrls = (mask & 0x40000) != 0 ? new ArrayList<>() : gameWebUrls;
    }

    /**
     * With a no-arg constructor present, Gson builds the object through it, so a key missing from
     * the JSON leaves that field as the empty list made here.
     */
    public RouterUrls() {
        // 524287 is 0x7FFFF, or 2^19 - 1, which sets all nineteen mask bits. Every argument is
        // therefore replaced by a new empty list and the nulls passed here never reach a field.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524287);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits before any list is compared.
        if (this == other) {
            return true;
        } else if (!(other instanceof RouterUrls)) {
            return false;
        } else {
            RouterUrls urls = (RouterUrls)other;
            // Lists are compared pairwise with Intrinsics.objectsEqual in declaration order, and
            // the first pair that differs returns false. The order has no effect on the result,
            // only on how early a mismatch stops the walk.
            if (!Intrinsics.objectsEqual( this.apiUrls,  urls.apiUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.uploadUrls,  urls.uploadUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.logUrls,  urls.logUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.liveUrls,  urls.liveUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.httpsUrls,  urls.httpsUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.ipv6Urls,  urls.ipv6Urls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.payUrls,  urls.payUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.payCheckUrls,  urls.payCheckUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.materialUrls,  urls.materialUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.ztUrls,  urls.ztUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.adUrls,  urls.adUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.liveWebUrls,  urls.liveWebUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.createWebUrls,  urls.createWebUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.walletWebUrls,  urls.walletWebUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.shareWebUrls,  urls.shareWebUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.incentiveWebUrls,  urls.incentiveWebUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.increaseWebUrls,  urls.increaseWebUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.merchantWebUrls,  urls.merchantWebUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.gameWebUrls,  urls.gameWebUrls)) {
                return false;
            } else {
                return true;
            }
        }
    }


    @Override
    public int hashCode() {
        // A null list contributes 0, matching equals, which accepts nulls. The no-arg
        // constructor leaves no nulls; the mask constructor replaces them only for set bits.
        int result = Objects.hashCode(this.apiUrls);
        // Each step multiplies the running value by 31 and adds the next list's hash, so the same
        // lists in different fields give different results. Arithmetic wraps on int overflow. For
        // example, with empty lists, which hash to 1 by the List contract, apiUrls gives 1, then
        // 1*31+1 = 32 after uploadUrls, then 32*31+1 = 993 after logUrls.
        result *= 31;
        result = result + Objects.hashCode(this.uploadUrls);
        result *= 31;
        result += Objects.hashCode(this.logUrls);
        result *= 31;
        result += Objects.hashCode(this.liveUrls);
        result *= 31;
        result += Objects.hashCode(this.httpsUrls);
        result *= 31;
        result += Objects.hashCode(this.ipv6Urls);
        result *= 31;
        result += Objects.hashCode(this.payUrls);
        result *= 31;
        result += Objects.hashCode(this.payCheckUrls);
        result *= 31;
        result += Objects.hashCode(this.materialUrls);
        result *= 31;
        result += Objects.hashCode(this.ztUrls);
        result *= 31;
        result += Objects.hashCode(this.adUrls);
        result *= 31;
        result += Objects.hashCode(this.liveWebUrls);
        result *= 31;
        result += Objects.hashCode(this.createWebUrls);
        result *= 31;
        result += Objects.hashCode(this.walletWebUrls);
        result *= 31;
        result += Objects.hashCode(this.shareWebUrls);
        result *= 31;
        result += Objects.hashCode(this.incentiveWebUrls);
        result *= 31;
        result += Objects.hashCode(this.increaseWebUrls);
        result *= 31;
        result += Objects.hashCode(this.merchantWebUrls);
        result *= 31;
        // The field order here must match the fields compared in equals, or equal objects could
        // hash differently.
        result += Objects.hashCode(this.gameWebUrls);

        // The value depends on the lists' current contents. Changing a list after storing the
        // object in a hash-based collection changes its hash.
        return result;
    }

    /**
     * StringBuilder.append(Object) prints a null list as "null", and an empty ArrayList from the
     * mask prints as "[]". Output length grows with every URL held.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RouterUrls(apiUrls=");
        builder.append(this.apiUrls);
        builder.append(", uploadUrls=");
        builder.append(this.uploadUrls);
        builder.append(", logUrls=");
        builder.append(this.logUrls);
        builder.append(", liveUrls=");
        builder.append(this.liveUrls);
        builder.append(", httpsUrls=");
        builder.append(this.httpsUrls);
        builder.append(", ipv6Urls=");
        builder.append(this.ipv6Urls);
        builder.append(", payUrls=");
        builder.append(this.payUrls);
        builder.append(", payCheckUrls=");
        builder.append(this.payCheckUrls);
        builder.append(", materialUrls=");
        builder.append(this.materialUrls);
        builder.append(", ztUrls=");
        builder.append(this.ztUrls);
        builder.append(", adUrls=");
        builder.append(this.adUrls);
        builder.append(", liveWebUrls=");
        builder.append(this.liveWebUrls);
        builder.append(", createWebUrls=");
        builder.append(this.createWebUrls);
        builder.append(", walletWebUrls=");
        builder.append(this.walletWebUrls);
        builder.append(", shareWebUrls=");
        builder.append(this.shareWebUrls);
        builder.append(", incentiveWebUrls=");
        builder.append(this.incentiveWebUrls);
        builder.append(", increaseWebUrls=");
        builder.append(this.increaseWebUrls);
        builder.append(", merchantWebUrls=");
        builder.append(this.merchantWebUrls);
        builder.append(", gameWebUrls=");
        builder.append(this.gameWebUrls);
        // The closing parenthesis pairs with the one opened in "RouterUrls(" at the start.
        builder.append(')');
        return builder.toString();
    }

}
