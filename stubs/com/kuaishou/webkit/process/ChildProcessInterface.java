// Stand-in for the maker's web kernel child-process entry (com.kuaishou.webkit.process, not served here): what a kernel child process service runs.
package com.kuaishou.webkit.process;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public interface ChildProcessInterface {
    void setMiscMessage(int what, Bundle extras);

    void onCreate(Context context, Service service);

    IBinder onBind(Intent intent);

    void onDestroy();
}
