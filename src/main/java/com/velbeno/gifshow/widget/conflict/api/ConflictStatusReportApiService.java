package com.velbeno.gifshow.widget.conflict.api;

import com.google.gson.JsonObject;

import response.ApiResponse;

import io.reactivex.Observable;

import ub0.f_2;
import ub0.t_2;

/**
 * Reports a popup's queue status to the server, keyed by popup id.
 */
public interface ConflictStatusReportApiService {
    @f_2("/rest/o/share/popConfig/report")
    Observable<ApiResponse<JsonObject>> reportQueueStatus(@t_2("popupId") String popupId, @t_2("status") int status);
}
