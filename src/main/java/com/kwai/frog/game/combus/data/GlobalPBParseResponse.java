/*
 * Carries the outcome of decoding a response packet: an error code where 0 means success, a
 * message, and either one parsed object, a list of them, or the raw decoded protobuf.
 * processPacket decodes the packet through PacketParser. When a parser class is given, it builds
 * an instance through the class's no-arg constructor and calls parsePb or parsePbArray depending
 * on type. Failures are turned into error codes instead of being thrown, so callers check
 * isSuccess rather than catching exceptions.
 */
package com.kwai.frog.game.combus.data;

import app.hardware.GameContextRecovery;

import com.kwai.frog.game.combus.linkpacket.PackProcessException;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.torrotra.snaplaycoin.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import packet.PacketParser;

/**
 * @brief 业务数据返回
 */
public class GlobalPBParseResponse<B extends IPBParse> {
    private int errorCode;
    private String msg;
    private B data;
    private ArrayList<B> dataList;
    private ErrorData errorData;
    private Object pbData;

    public B getData() {
        return data;
    }

    public ArrayList<B> getDataList() {
        return dataList;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ErrorData getErrorData() {
        return errorData;
    }

    public String getMsg() {
        return msg;
    }

    public Object getPbData() {
        return pbData;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public void setData(B data) {
        this.data = data;
    }

    public void setDataList(ArrayList<B> dataList) {
        this.dataList = dataList;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorData(ErrorData errorData) {
        this.errorData = errorData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPbData(Object pbData) {
        this.pbData = pbData;
    }

    public GlobalPBParseResponse(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    /**
     * The toast is shown with duration argument 1, and only when the caller asked for it; only the
     * PackProcessException path calls this.
     */
    private static void showToast(String msg, boolean needShowToast) {
        if (!needShowToast) return;
        FrogUtils.showToast(msg, 1);
    }

    public GlobalPBParseResponse(int errorCode, String msg, ErrorData errorData) {
        this.errorCode = errorCode;
        this.msg = msg;
        this.errorData = errorData;
    }

    public GlobalPBParseResponse() {
    }

    public GlobalPBParseResponse(int errorCode, String msg, B data) {
        this.errorCode = errorCode;
        this.msg = msg;
        this.data = data;
    }

    public static <B extends IPBParse, P> GlobalPBParseResponse<B> processPacket(int type, PacketData packetData, Class<B> clazz, Class<P> protoClass) {
        // Same as the five-argument form with showToast set to false.
        return processPacket(type, packetData, clazz, protoClass, false);
    }

    /**
     * A type of 1 fills data and a type of 2 fills dataList; any other type leaves both null while
     * errorCode stays 0, so isSuccess reports true with no data set.
     */
    public static <B extends IPBParse, P> GlobalPBParseResponse<B> processPacket(int type, PacketData packetData, Class<B> clazz, Class<P> protoClass, boolean showToast) {
        GlobalPBParseResponse<B> response = new GlobalPBParseResponse<>();
        try {
            Object obj = PacketParser.parsePacket(packetData, protoClass);
            if (clazz != null) {
                // getDeclaredConstructor together with setAccessible lets a private no-arg
                // constructor be used; a class without a no-arg constructor throws, and that is
                // reported as code -3.
                Constructor<B> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                B data = constructor.newInstance();
                if (1 == type) {
                    // The fresh instance serves only as the parser; what parsePb returns is stored
                    // after an unchecked cast to B.
                    response.setData((B) data.parsePb(obj));
                } else if (2 == type) {
                    response.setDataList(data.parsePbArray(obj));
                }
            } else {
                // With no parser class, the decoded object is stored as-is for getPbData.
                response.setPbData(obj);
            }
        } catch (PackProcessException e) {
            // For code -1 the message becomes the app's string resource; if no app context can be
            // resolved, msg stays null.
            if (e.getErrorCode() == -1) {
                response.setErrorCode(-1);
                if (GameContextRecovery.resolveAppContext() != null) {
                    response.setMsg(GameContextRecovery.resolveAppContext().getString(R.string.c_r));
                }
            } else {
                response.setErrorCode(e.getErrorCode());
                response.setMsg(e.getMessage());
            }
            showToast(response.getMsg(), showToast);
        } catch (Exception e) {
            response.setErrorCode(-3);
            response.setMsg("e=" + e.getMessage());
        }
        return response;
    }
}
