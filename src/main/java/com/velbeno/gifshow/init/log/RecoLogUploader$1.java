/*
 * Captures the generic type ApiResponse<RecoLogResult> as a Gson TypeToken.
 */
package com.velbeno.gifshow.init.log;

import com.google.gson.reflect.TypeToken;

class RecoLogUploader$1  extends TypeToken<network.ApiResponse<recoresponse.RecoLogResult>> {
    public RecoLogUploader$1(RecoLogUploader this$0) {
    }
}
