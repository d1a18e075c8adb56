/*
 * Holds a two-answer poll: the question and answer texts, an alreadyPoll flag, a chosen answer, a
 * poll type, and nested PollExt, PollPosition and PollResult objects. Gson maps the fields by
 * @SerializedName, with two of the nested types routed to custom adapters. Parcelable support
 * writes every field in one fixed sequence, and the Parcel constructors must read in exactly that
 * sequence. clone copies the scalars, deep-copies result and position, and shares PollExt;
 * getProfile copies the four text fields into a Serializable PollProfile.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.adapters.PollExtTypeAdapter;
import com.velbeno.gifshow.adapters.PollPositionTypeAdapter;

import java.io.Serializable;

public class PollInfo implements Parcelable, Cloneable {

    /**
     * TYPE_ORIGINAL is the initial value of both PollInfo.mPollType and PollExt.mPollType.
     */
    public static final String TYPE_DEFAULT = "default";
    public static final String TYPE_ORIGINAL = "original";
    public static final String TYPE_HOT = "hot";

    public static final String CHOSEN_0 = "A";
    public static final String CHOSEN_1 = "B";

    @SerializedName("question")
    public String mQuestion;
    @SerializedName("answerA")
    public String mAnswerA;
    @SerializedName("answerB")
    public String mAnswerB;
    @SerializedName("alreadyPoll")
    public boolean mPolled;
    @SerializedName("chosenAnswer")
    public String mChosenAnswer;

    @SerializedName("pollType")
    public String mPollType = TYPE_ORIGINAL;

    @SerializedName("pollExt")
    @JsonAdapter(PollExtTypeAdapter.class)
    public PollExt mPollExt;
    @SerializedName("pollPosition")
    @JsonAdapter(PollPositionTypeAdapter.class)
    public PollPosition mPollPosition;
    @SerializedName("pollResult")
    public PollResult mPollResult;

    public PollPosition getPollPosition() {
        return this.mPollPosition;
    }

    /**
     * Vote tallies for the two answers, held as longs; Parcel and clone both carry exactly these
     * two fields, countA first and then countB.
     */
    public static class PollResult implements Parcelable, Cloneable {
        @SerializedName("countA")
        public long mCountA;
        @SerializedName("countB")
        public long mCountB;

        @Override
        public PollResult clone() {
            PollResult pollResult = new PollResult();
            pollResult.mCountA = this.mCountA;
            pollResult.mCountB = this.mCountB;
            return pollResult;
        }

        public PollResult() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.mCountA);
            dest.writeLong(this.mCountB);
        }

        /**
         * Reads in the order writeToParcel writes, countA then countB; swapping either side would
         * swap the tallies.
         */
        public PollResult(Parcel in) {
            this.mCountA = in.readLong();
            this.mCountB = in.readLong();
        }

        public static final Creator<PollResult> CREATOR = new Creator<PollResult>() {
            @Override
            public PollResult createFromParcel(Parcel source) {
                return new PollResult(source);
            }

            @Override
            public PollResult[] newArray(int size) {
                return new PollResult[size];
            }
        };
    }

    /**
     * Builds a new PollProfile on each call from the current values, so later edits to this
     * PollInfo do not change it; the profile leaves out the answer state, ext, position and
     * result.
     */
    public PollProfile getProfile() {
        return new PollProfile(mQuestion, mAnswerA, mAnswerB, mPollType);
    }

    /**
     * A flat, Serializable copy of a poll's texts and type; with no field initializers, a profile
     * built by the no-arg constructor has a null poll type.
     */
    public static class PollProfile implements Serializable {
        @SerializedName("question")
        public String mQuestion;
        @SerializedName("answerA")
        public String mAnswerA;
        @SerializedName("answerB")
        public String mAnswerB;
        @SerializedName("pollType")
        public String mPollType;

        public PollProfile() {
        }

        public PollProfile(String question, String answerA, String answerB, String pollType) {
            mQuestion = question;
            mAnswerA = answerA;
            mAnswerB = answerB;
            mPollType = pollType;
        }
    }

    /**
     * Poll geometry: double x, y, width and height, plus int video width and height and a ui_type
     * string, with UI_TYPE_SECOND as one defined value.
     */
    public static class PollPosition implements Parcelable, Cloneable {
        public static final String UI_TYPE_SECOND = "second";

        @SerializedName("height")
        public double mHeight;
        @SerializedName("video_width")
        public int mVideoWidth;
        @SerializedName("width")
        public double mWidth;
        @SerializedName("x")
        public double mPositionX;
        @SerializedName("y")
        public double mPositionY;
        @SerializedName("video_height")
        public int mVideoHeight;
        @SerializedName("ui_type")
        public String mUiType;

        @Override
        public PollPosition clone() {
            PollPosition pollPosition = new PollPosition();
            pollPosition.mHeight = this.mHeight;
            pollPosition.mWidth = this.mWidth;
            pollPosition.mVideoHeight = this.mVideoHeight;
            pollPosition.mVideoWidth = this.mVideoWidth;
            pollPosition.mPositionX = this.mPositionX;
            pollPosition.mPositionY = this.mPositionY;
            pollPosition.mUiType = this.mUiType;
            return pollPosition;
        }

        public PollPosition() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel order is x, y, width, height, video height, video width, ui_type; the two
            // ints come in the opposite order to the JSON write, and the Parcel constructor must
            // follow this order.
            dest.writeDouble(this.mPositionX);
            dest.writeDouble(this.mPositionY);
            dest.writeDouble(this.mWidth);
            dest.writeDouble(this.mHeight);
            dest.writeInt(this.mVideoHeight);
            dest.writeInt(this.mVideoWidth);
            dest.writeString(this.mUiType);
        }

        public PollPosition(Parcel in) {
            this.mPositionX = in.readDouble();
            this.mPositionY = in.readDouble();
            this.mWidth = in.readDouble();
            this.mHeight = in.readDouble();
            this.mVideoHeight = in.readInt();
            this.mVideoWidth = in.readInt();
            this.mUiType = in.readString();
        }

        public static final Creator<PollPosition> CREATOR = new Creator<PollPosition>() {
            @Override
            public PollPosition createFromParcel(Parcel source) {
                return new PollPosition(source);
            }

            @Override
            public PollPosition[] newArray(int size) {
                return new PollPosition[size];
            }
        };
    }

    /**
     * Holds only a pollType, which starts as "original" for a new instance but takes the parceled
     * value, possibly null, when read from a Parcel.
     */
    public static class PollExt implements Parcelable, Cloneable {
        @SerializedName("pollType")
        public String mPollType = TYPE_ORIGINAL;

        @Override
        public PollExt clone() {
            PollExt pollExt = new PollExt();
            pollExt.mPollType = this.mPollType;
            return pollExt;
        }

        public PollExt() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mPollType);
        }

        public PollExt(Parcel in) {
            this.mPollType = in.readString();
        }

        public static final Creator<PollExt> CREATOR = new Creator<PollExt>() {
            @Override
            public PollExt createFromParcel(Parcel source) {
                return new PollExt(source);
            }

            @Override
            public PollExt[] newArray(int size) {
                return new PollExt[size];
            }
        };
    }


    /**
     * mPollExt is copied by reference, so the clone and the original share one PollExt and a
     * change to its pollType shows in both. PollResult and PollPosition are cloned when non-null
     * and stay null otherwise.
     */
    @Override
    public PollInfo clone() {
        PollInfo pollInfo = new PollInfo();
        pollInfo.mPollType = this.mPollType;
        pollInfo.mPollExt = this.mPollExt;
        pollInfo.mAnswerA = this.mAnswerA;
        pollInfo.mAnswerB = this.mAnswerB;
        pollInfo.mQuestion = this.mQuestion;
        pollInfo.mChosenAnswer = this.mChosenAnswer;
        pollInfo.mPolled = this.mPolled;
        if (mPollResult != null) {
            pollInfo.mPollResult = this.mPollResult.clone();
        }
        if (mPollPosition != null) {
            pollInfo.mPollPosition = this.mPollPosition.clone();
        }
        return pollInfo;
    }

    public PollInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed write order: question, answerA, answerB, polled flag, chosenAnswer, pollType, then
        // the three nested Parcelables. The Parcel constructor reads in the same order, so a new
        // field must go at the same position in both.
        dest.writeString(this.mQuestion);
        dest.writeString(this.mAnswerA);
        dest.writeString(this.mAnswerB);
        // The flag is written as a byte, 1 for true and 0 for false, and the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.mPolled ? (byte) 1 : (byte) 0);
        dest.writeString(this.mChosenAnswer);
        dest.writeString(this.mPollType);
        // writeParcelable records the class name before the object, and a null field is written as
        // a null marker that readParcelable turns back into null.
        dest.writeParcelable(this.mPollExt, flags);
        dest.writeParcelable(this.mPollPosition, flags);
        dest.writeParcelable(this.mPollResult, flags);
    }

    public PollInfo(Parcel in) {
        this.mQuestion = in.readString();
        this.mAnswerA = in.readString();
        this.mAnswerB = in.readString();
        this.mPolled = in.readByte() != 0;
        this.mChosenAnswer = in.readString();
        this.mPollType = in.readString();
        // Each nested type's class loader is passed so that Parcel can resolve the class name
        // written by writeParcelable.
        this.mPollExt = in.readParcelable(PollExt.class.getClassLoader());
        this.mPollPosition = in.readParcelable(PollPosition.class.getClassLoader());
        mPollResult = in.readParcelable(PollResult.class.getClassLoader());
    }

    public static final Creator<PollInfo> CREATOR = new Creator<PollInfo>() {
        @Override
        public PollInfo createFromParcel(Parcel source) {
            return new PollInfo(source);
        }

        @Override
        public PollInfo[] newArray(int size) {
            return new PollInfo[size];
        }
    };
}
