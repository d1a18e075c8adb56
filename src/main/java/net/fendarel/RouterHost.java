/*
 * Holds one router host name and whether it uses HTTPS, with Gson mapping the JSON keys host and
 * https onto the two fields. The no-argument constructor gives an empty host and false. equals,
 * hashCode and toString all use both fields.
 */
package net.fendarel;

import app.connection.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RouterHost {

      @SerializedName("host")
      public final String host;

      @SerializedName("https")
      public final boolean isHttps;

      public RouterHost() {
          this("", false);
      }

      public RouterHost(String host, boolean isHttps) {
            this.host = host;
            this.isHttps = isHttps;
      }

      public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RouterHost)) {
                return false;
            } else {
                RouterHost routerHost = (RouterHost)other;
                if (!Intrinsics.objectsEqual( this.host,  routerHost.host)) {
                    return false;
                } else {
                    return  this.isHttps ==  routerHost.isHttps;
                }
            }
        }


      public int hashCode() {
            // A null host counts as 0, and the default host "" also hashes to 0, so the default
            // instance hashes to 0 * 31 + 0 = 0.
            int result = this.host != null ? this.host.hashCode() : 0;
            boolean https = this.isHttps;
            return result * 31 + (https ? 1 : 0);
        }

      public String toString() {
          return (new StringBuilder()).append("RouterHost(host=").append(this.host).append(", isHttps=").append(this.isHttps).append(')').toString();
      }

}
