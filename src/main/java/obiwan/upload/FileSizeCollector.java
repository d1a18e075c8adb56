/*
 * A Runnable that fills an UploadReport's size fields: the total byte size and file count under
 * file, the zip file's length, and the ratio between the two lengths.
 */
package obiwan.upload;

import java.io.File;

public final /* synthetic */ class FileSizeCollector implements Runnable {
    public final /* synthetic */ File file;
    public final /* synthetic */ UploadReport stats;
    public final /* synthetic */ File zipFile;

    public /* synthetic */ FileSizeCollector(File file, UploadReport uploadReport, File zipFile) {
        this.file = file;
        this.stats = uploadReport;
        this.zipFile = zipFile;
    }


    @Override
    public final void run() {
        File file = this.file;
        UploadReport uploadReport = this.stats;
        File zipFile = this.zipFile;
        long fileSize = ObiwanReporter.getFileSize(file) + 0;
        uploadReport.originalFileCount = ObiwanReporter.countFiles(file) + 0;
        uploadReport.originalFileLength = fileSize;
        if (zipFile != null) {
            uploadReport.zipedFileLength = zipFile.length();
        }
        // Zipped length over original length, so 300/1200 gives 0.25. With fileSize 0 the float
        // division yields NaN or Infinity instead of throwing, and a null zipFile leaves the
        // earlier zipedFileLength in use.
        uploadReport.zipRate = ((float) uploadReport.zipedFileLength) / ((float) fileSize);
    }
}
