/*
 * Gson adapter that writes a LogEventWrapper as an object with mLogPolicy and a nested mLogItem
 * holding only gid, count, df and extra_info, and reads that same shape back by rebuilding the log
 * item through a builder.
 */
package com.velbeno.experiment.jsonadapter;

import com.google.gson.TypeAdapter;
import com.velbeno.experiment.proto.AbEntranceEventProto$AbExperiment;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import rv.LogEventWrapper;

/**
 * Json序列化，去掉不必要的字段
 */
public class LogEventWrapperJsonAdapter extends TypeAdapter<LogEventWrapper> {
    @Override
    public void write(JsonWriter out, LogEventWrapper value) throws IOException {
        // Both value and its mLogItem must be non-null here, since their fields are read directly
        // and a null throws NullPointerException.
        out.beginObject();
        out.name("mLogPolicy").value(value.mLogPolicy);
        out.name("mLogItem").beginObject();
        out.name("gid").value(value.mLogItem.getGid());
        out.name("count").value(value.mLogItem.getCount());
        out.name("df").value(value.mLogItem.getDf());
        out.name("extra_info").value(value.mLogItem.getExtraInfo());
        out.endObject();
        out.endObject();
    }

    @Override
    public LogEventWrapper read(JsonReader in) throws IOException {
        LogEventWrapper logEventWrapper = new LogEventWrapper();
        AbEntranceEventProto$AbExperiment.Builder logItem = null;
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "mLogPolicy":
                    // JsonReader.nextLong also accepts a quoted number such as "3", so a policy
                    // written either as a number or as a numeric string reads back as the long 3.
                    logEventWrapper.mLogPolicy = in.nextLong();
                    break;
                case "mLogItem":
                    // A fresh builder is made each time mLogItem appears, so any of gid, count, df
                    // or extra_info missing from the JSON keeps the builder's default.
                    logItem = AbEntranceEventProto$AbExperiment.newBuilder();
                    in.beginObject();
                    while (in.hasNext()) {
                        String nameLogItem = in.nextName();
                        switch (nameLogItem) {
                            case "gid":
                                logItem.setGid(in.nextLong());
                                break;
                            case "count":
                                logItem.setCount(in.nextLong());
                                break;
                            case "df":
                                logItem.setDf(in.nextLong());
                                break;
                            case "extra_info":
                                logItem.setExtraInfo(in.nextString());
                                break;
                        }
                    }
                    in.endObject();
                    // mLogItem is set only when the key is present; without it the wrapper keeps
                    // whatever its no-argument constructor left in that field.
                    logEventWrapper.mLogItem = logItem.build();
                    break;
            }
        }
        in.endObject();
        return logEventWrapper;
    }
}
