/*
 * Holds a questionnaire's id, question, option strings, sub-reason and finish text. It is filled
 * from JSON by its TypeAdapter and can be written to and rebuilt from an Android Parcel.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class QuestionnaireConfig implements Parcelable {

    public static final Creator<QuestionnaireConfig> CREATOR = new Creator<QuestionnaireConfig>() {
        @Override
        public QuestionnaireConfig createFromParcel(Parcel source) {
            return new QuestionnaireConfig(source);
        }

        @Override
        public QuestionnaireConfig[] newArray(int size) {
            return new QuestionnaireConfig[size];
        }
    };

    @SerializedName("id")
    public int mId;

    @SerializedName("question")
    public String mQuestion;

    @SerializedName("options")
    public List<String> mOptions;

    @SerializedName("sub_reason")
    public String mSubReason;

    @SerializedName("finish_text")
    public String mFinishText;

    public QuestionnaireConfig() {
        // Empty constructor
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: int, string, string list,
     * string, string. Changing the order on one side only misaligns every read that follows.
     */
    public QuestionnaireConfig(Parcel source) {
        mId = source.readInt();
        mQuestion = source.readString();
        // A null list written by writeStringList comes back here as null, not as an empty list.
        mOptions = source.createStringArrayList();
        mSubReason = source.readString();
        mFinishText = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        destination.writeInt(mId);
        destination.writeString(mQuestion);
        destination.writeStringList(mOptions);
        destination.writeString(mSubReason);
        destination.writeString(mFinishText);
    }
}
