package obiwan.upload;

import java.util.Objects;

/**
 * Marks the report failed unless errorCode is 0, records the code and message, then logs it as
 * obiwan_task_upload_cost.
 */
public final /* synthetic */ class UploadCostReporter implements Runnable {
    public final /* synthetic */ int code;
    public final /* synthetic */ String message;
    public final /* synthetic */ ObiwanReporter reporter;
    public final /* synthetic */ UploadReport stats;

    public /* synthetic */ UploadCostReporter(ObiwanReporter obiwanReporter, UploadReport uploadReport, String str, int errorCode) {
        this.reporter = obiwanReporter;
        this.stats = uploadReport;
        this.message = str;
        this.code = errorCode;
    }


    @Override
    public final void run() {
        ObiwanReporter obiwanReporter = this.reporter;
        UploadReport uploadReport = this.stats;
        String str = this.message;
        int errorCode = this.code;
        Objects.requireNonNull(obiwanReporter);
        uploadReport.success = errorCode == 0;
        uploadReport.errorMsg = str;
        uploadReport.errorCode = errorCode;
        obiwanReporter.reportJson("obiwan_task_upload_cost", uploadReport.toJsonObject());
    }
}
