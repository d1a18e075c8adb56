/*
 * Wraps the alert flag and alert title from a protobuf-nano error message, so callers can decide
 * whether to show an alert and what heading to use. parse decodes the structured error bytes
 * carried by a PacketData and returns null when the packet is null, its error bytes are null, or
 * the bytes fail to decode.
 */
package com.kwai.frog.game.combus.data;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kuaishou.ztgame.basic.nano.ZtGameBasic;
import com.kwai.frog.game.combus.log.ZtGameLog;

public class ErrorData {

    private boolean showAlert;

    public String getAlertTitle() {
        return alertTitle;
    }

    private String alertTitle;

    public boolean showAlert() {
        return showAlert;
    }


    public ErrorData(ZtGameBasic.ErrorData errorData) {
        this.showAlert = errorData.showAlert;
        this.alertTitle = errorData.alertTitle;
    }

    public static ErrorData parse(PacketData packetData) {
        try {
            if (packetData != null && packetData.getErrorData() != null) {
                // A decode failure is only logged, and control falls through to the null return.
                ZtGameBasic.ErrorData errorData = ZtGameBasic.ErrorData.parseFrom(packetData.getErrorData());
                ErrorData data = new ErrorData(errorData);
                return data;
            }
        } catch (InvalidProtocolBufferNanoException ire) {
            ZtGameLog.e("", "ErrorData parse Error!");
        }
        return null;
    }
}
