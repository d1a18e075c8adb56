// Stand-in for the maker's Retrofit extension library (com.velbeno.retrofit), not served here.
package com.velbeno.retrofit.model;

import network.ApiResponse;

/**
 * A backend answer whose result code is not success, carried as an exception: the answer, its
 * result code and the server's error message.
 */
public class KwaiException extends Exception {

    public final ApiResponse<?> mResponse;
    public final int mErrorCode;
    public final String mErrorMessage;

    public KwaiException(ApiResponse<?> response) {
        super(response.errorMessage);
        this.mResponse = response;
        this.mErrorCode = response.result;
        this.mErrorMessage = response.errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
