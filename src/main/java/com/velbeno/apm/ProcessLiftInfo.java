/*
 * Packs five immutable values into a Parcel and rebuilds them from one. writeToParcel writes the
 * four strings and then the long, and CREATOR reads them back in that exact order.
 */
package com.velbeno.apm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What started another of the app's processes: the calling method, the intent's action and
 * class, the caller's process and its elapsed time. It travels in the intent's lift bundle.
 */
public final class ProcessLiftInfo implements Parcelable {
    public static final Creator<ProcessLiftInfo> CREATOR = new Creator<ProcessLiftInfo>() {
        @Override
        public ProcessLiftInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four readString calls fill method,
            // action, className and processName in the order writeToParcel wrote them. Reordering
            // either side swaps the fields without any error.
            return new ProcessLiftInfo(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readLong());
        }

        @Override
        public ProcessLiftInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new ProcessLiftInfo[size];
        }
    };

    public final String method;
    public final String action;
    public final String className;
    public final String processName;
    public final long elapsedTime;

    public ProcessLiftInfo(String method, String action, String className, String processName, long elapsedTime) {
        this.method = method;
        this.action = action;
        this.className = className;
        this.processName = processName;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeString(action);
        dest.writeString(className);
        dest.writeString(processName);
        dest.writeLong(elapsedTime);
    }

    @Override
    public String toString() {
        return "ProcessLiftInfo{method=" + method + ", action=" + action + ", className=" + className
                + ", processName=" + processName + ", elapsedTime=" + elapsedTime + "}";
    }
}
