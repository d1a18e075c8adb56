// Stand-in for the maker's log-upload library (Obiwan logger upload), not served here: its log-retrieve response.
package com.kwai.logger.upload.retrieve.azeroth;

/**
 * Answer of the log-retrieve request; its upload tasks are named by their task id.
 */
public class RetrieveResponse {

    public static class Task {
        public String taskId;
    }
}
