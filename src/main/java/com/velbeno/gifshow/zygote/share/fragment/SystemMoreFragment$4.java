/*
 * Anonymous Gson TypeToken subclass that keeps the full generic type List<ShareAppInfo> available
 * at runtime; its fragment argument is ignored.
 */
package com.velbeno.gifshow.zygote.share.fragment;

import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.zygote.share.misc.ShareAppInfo;

import java.util.List;

class SystemMoreFragment$4 extends TypeToken<List<ShareAppInfo>> {
    public SystemMoreFragment$4(SystemMoreFragment fragment) {
    }
}
