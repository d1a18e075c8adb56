/*
 * Holds two optional AuthAccount values, stored under the JSON keys "instagram" and "youtube", and
 * moves them between JSON text and Android Parcels. JSON conversion goes through the shared
 * Gsons.gson instance. For Parcels, writeToParcel and SocialAccountCreator must agree on one
 * layout: for each account in turn, an int flag, followed by that account's own parcel data only
 * when the flag is 1.
 */
package com.velbeno.gifshow.model;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.Gsons;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialAccount implements Parcelable {
    public static final SocialAccountCompanion Companion = new SocialAccountCompanion(null);
    public static final Parcelable.Creator<SocialAccount> CREATOR = new SocialAccountCreator();
    @SerializedName("instagram")
    private AuthAccount insAccount;
    @SerializedName("youtube")
    private AuthAccount youtubeAccount;

    // Bits 1 and 2 of the mask replace the matching account with null
    public /* synthetic */ SocialAccount(AuthAccount insAccount, AuthAccount youtubeAccount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : insAccount, (mask & 2) != 0 ? null : youtubeAccount);
    }

    public final AuthAccount getInsAccount() {
        return this.insAccount;
    }

    public final AuthAccount getYoutubeAccount() {
        return this.youtubeAccount;
    }

    public final void setInsAccount(AuthAccount authAccount) {
        this.insAccount = authAccount;
    }

    public final void setYoutubeAccount(AuthAccount authAccount) {
        this.youtubeAccount = authAccount;
    }

    /**
     * Returns null for a null or empty string instead of parsing, so it pairs with toJsonString,
     * which turns a null account into a null string.
     */
    public static final SocialAccount fromString(String s) {
        SocialAccount account;
        if (s == null || s.length() == 0) {
            account = null;
        } else {
            Object json = Gsons.gson.fromJson(s, SocialAccount.class);
            // Gson's Primitives.wrap returns a non-primitive class unchanged, so this only checks
            // that the parsed object is a SocialAccount.
            account = com.google.gson.internal.Primitives.wrap(SocialAccount.class).cast(json);
        }
        return account;
    }

    public static final String toJsonString(SocialAccount account) {
        return account == null ? null : Gsons.gson.toJson(account);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Instagram account is written first and the YouTube account second, which is the
        // order createFromParcel reads them back in. Swapping the order would hand each account's
        // bytes to the wrong field.
        AuthAccount insAccount = this.insAccount;
        if (insAccount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            insAccount.writeToParcel(parcel, i);
        }
        AuthAccount youtubeAccount = this.youtubeAccount;
        if (youtubeAccount == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        youtubeAccount.writeToParcel(parcel, i);
    }

    public SocialAccount(AuthAccount authAccount, AuthAccount authAccount2) {
        this.insAccount = authAccount;
        this.youtubeAccount = authAccount2;
    }

    public SocialAccount() {
        // Mask 3 sets both bit 1 and bit 2, so both accounts start as null.
        this(null, null, 3, null);
    }

    public static final class SocialAccountCreator implements Parcelable.Creator<SocialAccount> {
        @Override
        public SocialAccount[] newArray(int i) {
            return new SocialAccount[i];
        }

        @Override
        public SocialAccount createFromParcel(Parcel parcel) {
            AuthAccount insAccount;
            AuthAccount youtubeAccount = null;
            // A flag of 0 means null. Any other value means the account's parcel data follows and
            // is read by AuthAccount.CREATOR.
            if (parcel.readInt() == 0) {
                insAccount = null;
            } else {
                insAccount = AuthAccount.CREATOR.createFromParcel(parcel);
            }
            if (parcel.readInt() != 0) {
                youtubeAccount = AuthAccount.CREATOR.createFromParcel(parcel);
            }
            return new SocialAccount(insAccount, youtubeAccount);
        }
    }

    public static final class SocialAccountCompanion {
        /**
         * The marker argument is ignored, and the companion holds no state.
         */
        public SocialAccountCompanion(DefaultConstructorMarker marker) {
        }
    }
}
