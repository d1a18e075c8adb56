package instrument;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONObject;

/**
 * Deletes a sent report once the server answered that it took it; on any other answer the report
 * stays for the next start.
 */
public final class ReportUploadCallback implements GraphRequest.Callback {

    public final InstrumentData mReport;

    public ReportUploadCallback(InstrumentData report) {
        mReport = report;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject body = response.getJsonObject();
        if (response.getError() == null && body != null && body.optBoolean("success")) {
            mReport.clear();
        }
    }
}
