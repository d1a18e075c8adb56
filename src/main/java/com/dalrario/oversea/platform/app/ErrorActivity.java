/*
 * Shows the stack trace of a crash passed in the "Exception" intent extra and offers two ways out.
 * The copy button puts the shown text on the clipboard. The close button and the back key both
 * restart the app and then kill the current process. onCreate must bind the three views before
 * calling initMessage, because initMessage writes into the content view.
 */
package com.dalrario.oversea.platform.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.util2.AppRestarter;

import app.util7.ActivityContentHelper;

public class ErrorActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mCloseBt;
    private TextView mContentTv;
    private TextView mCopyBt;

    /**
     * Back never just closes this screen. It goes through the same restart as the close button.
     */
    @Override
    public void onBackPressed() {
        restart();
    }

    @Override
    public void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        int id = view.getId();
        if (id == R.id.copyBt) {
            copyOnClipboard();
        } else if (id == R.id.closeBt) {
            restart();
        }
    }

    private void copyOnClipboard() {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("ExceptionInfo", mContentTv.getText()));
        try {
            // The toast has its own try, so a failure to show it only prints a trace. The text is
            // already on the clipboard by then.
            Toaster.makeCustomText("已经复制到剪切板");
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    private void initMessage() {
        // A missing extra gives null, which getCrashDetail turns into empty text.
        Throwable exception = (Throwable) getIntent().getSerializableExtra("Exception");
        mContentTv.setText(getCrashDetail(exception));
    }

    private void killProcess() {
        // finish comes first so the activity is marked finished before the process is ended.
        finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    private void restart() {
        // The restart is requested before killProcess because nothing after the kill runs.
        AppRestarter.getSingleton().restartApp(this);
        killProcess();
    }

    private String getCrashDetail(@Nullable Throwable exception) {
        String detailException = "";
        if (exception != null) {
            StringWriter sw = null;
            try {
                sw = new StringWriter();
                exception.printStackTrace(new PrintWriter(sw));
                // Tabs are stripped, so a frame line "\tat a.b(C.java:5)" shows as "at
                // a.b(C.java:5)".
                detailException = sw.toString().replace("\t", "");
            } finally {
                try {
                    sw.close();
                } catch (Exception e) {
                }
            }
        }
        return detailException;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContentHelper.setContentView(this, R.layout.a3);

        mCloseBt = findViewById(R.id.closeBt);
        mContentTv =  findViewById(R.id.contentTv);
        mCopyBt =  findViewById(R.id.copyBt);

        mCloseBt.setOnClickListener(this);
        mCopyBt.setOnClickListener(this);

        initMessage();
    }
}
