/*
 * Collects the timings of one OkHttp call into an ApiCostDetail and turns that detail into an
 * ApiCostDetailStatEvent, wrapped in a StatPackage for the ApiCostListener. OkHttp calls callStart
 * and requestHeadersStart, then callEnd or callFailed. callEnd reports at once only when a
 * response is already on the detail and delayed logging is off. Otherwise the report waits for an
 * outside call to onCallEnd or onCallFailed. callEnd holds the detail's lock while it marks the
 * call finished and checks for a response.
 */
package com.velbeno.networking.httplog;

import android.os.SystemClock;

import apicost.ApiCostDetail;
import apicost.ApiCostListener;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;

import org.json.JSONObject;

import proto.StatPackage;

/**
 * The event listener of one call: keeps its cost detail, and when the call ends (or fails) turns it
 * into an API cost event for the cost listener to report.
 */
public class HttpEventListener extends EventListener {

    private final ApiCostListener mCostListener;
    private final ApiCostDetail mDetail = new ApiCostDetail();
    /**
     * Key/value pairs copied into the event's responseSummary as JSON; null gives an empty JSON
     * object "{}".
     */
    private Map mSummaryStart;
    private boolean mDelayLog;

    public HttpEventListener(ApiCostListener costListener) {
        mCostListener = costListener;
    }

    public ApiCostDetail getApiCostDetail() {
        return mDetail;
    }

    public void setSummaryStart(Map summaryStart) {
        mSummaryStart = summaryStart;
    }

    /** Whether the log waits for the answer's parsing instead of the call's end. */
    public boolean isDelayLog() {
        return mDelayLog;
    }

    public void setDelayLog(boolean delayLog) {
        mDelayLog = delayLog;
    }

    @Override
    public void callStart(Call call) {
        mDetail.taskStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestHeadersStart(Call call) {
        mDetail.requestStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void callEnd(Call call) {
        // Holding the detail's lock keeps the finished flag, the end time and the response check
        // together for any code that takes the same lock.
        synchronized (mDetail.lock) {
            mDetail.finished = true;
            mDetail.callEnd = SystemClock.elapsedRealtime();
            // Without a recorded response, or with delayed logging on, nothing is reported here
            // and the report is left to a later onCallEnd call.
            if (mDetail.response != null && !mDelayLog) {
                onCallEnd(call.request());
            }
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // A failure only stamps the end time; the report comes from onCallFailed, which keeps this
        // time rather than taking a new one.
        mDetail.finished = true;
        mDetail.callEnd = SystemClock.elapsedRealtime();
    }

    public void onCallEnd(Request request) {
        mCostListener.report(buildPackage(null), true, false, -1.0F);
    }

    public void onCallFailed(Request request, Throwable error) {
        // 0 means no end time was stamped yet; an earlier stamp from callEnd or callFailed is
        // kept.
        if (mDetail.callEnd == 0L) {
            mDetail.callEnd = SystemClock.elapsedRealtime();
        }
        mDetail.errorMessage = String.valueOf(error);
        mCostListener.report(buildPackage(error), false, false, -1.0F);
    }

    private StatPackage buildPackage(Throwable error) {
        ClientStat.ApiCostDetailStatEvent event = new ClientStat.ApiCostDetailStatEvent();
        event.url = mDetail.url;
        event.host = mDetail.host;
        event.requestId = mDetail.requestId;
        event.httpCode = mDetail.httpCode;
        event.taskStart = mDetail.taskStart;
        event.requestStart = mDetail.requestStart;
        // Negative spans are clamped to 0: responseStart 0 with requestStart 1500 gives 0 rather
        // than -1500.
        event.requestCost = Math.max(0L, mDetail.responseStart - mDetail.requestStart);
        event.responseStart = mDetail.responseStart;
        // totalCost runs from callStart to the stamped end, e.g. 2000 - 1200 = 800 ms, and is 0 if
        // the end was never stamped.
        event.totalCost = Math.max(0L, mDetail.callEnd - mDetail.taskStart);
        event.errorMessage = error == null ? "" : String.valueOf(error);
        // errorCode is 0 on success and -1 for any error; the message is the error's toString.
        event.errorCode = error == null ? 0 : -1;
        JSONObject summary = mSummaryStart == null ? new JSONObject() : new JSONObject(mSummaryStart);
        event.responseSummary = summary.toString();
        StatPackage statPackage = new StatPackage();
        statPackage.apiCostDetailStatEvent = event;
        return statPackage;
    }
}
