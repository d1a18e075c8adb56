/*
 * Describes an upload task as a path, a list of file names and a filter.
 */
package upload;

import java.util.List;

/**
 * 文件上传任务
 */
public class UploadTask {
    public String path;
    public List<String> fileNames;
    public FileFilter filter;

    /**
     * file 过滤器
     */
    public interface FileFilter {
        boolean accept();
    }
}
