/*
 * Reports the two internet-connection popups to the client log. Both methods build the same
 * ClientStatRequest (detail type 10, element package SELECTED_VIDEO, detail name
 * INTERNET_CONNECTION_POPUP). They differ only in the JSON content value, INSTABLE or NO_NET, and
 * send the request through the shared LogManagerHolder.logManager.
 */
package com.velbeno.gifshow.widget;

import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;

import clientstat.ClientStatRequest;
import clientelement.ElementPackage;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionPopupLogger {
    public static void reportInstablePopup() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("content", "INSTABLE");
        } catch (JSONException e) {
            // A JSONException is only printed; the report is still sent with whatever the object
            // holds.
            e.printStackTrace();
        }
        LogManager2 logManager = LogManagerHolder.logManager;
        ClientStatRequest request = new ClientStatRequest();
        request.ensureDetail();
        request.detail.type = 10;
        // The element package is created when absent before its name is set.
        if (request.elementPackage == null) {
            request.elementPackage = new ElementPackage();
        }
        request.elementPackage.name = "SELECTED_VIDEO";
        request.ensureDetail();
        request.detail.name = "INTERNET_CONNECTION_POPUP";
        request.setContent(jObject.toString());
        logManager.reportEventPackage(request);
    }
    public static void reportNoNetPopup() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("content", "NO_NET");
        } catch (JSONException e) {
            // As above, a failed put is only printed and the NO_NET report still goes out.
            e.printStackTrace();
        }
        LogManager2 logManager = LogManagerHolder.logManager;
        ClientStatRequest request = new ClientStatRequest();
        request.ensureDetail();
        request.detail.type = 10;
        if (request.elementPackage == null) {
            request.elementPackage = new ElementPackage();
        }
        request.elementPackage.name = "SELECTED_VIDEO";
        request.ensureDetail();
        request.detail.name = "INTERNET_CONNECTION_POPUP";
        request.setContent(jObject.toString());
        logManager.reportEventPackage(request);
    }
}
