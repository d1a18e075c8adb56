/*
 * Click listener that logs the click and then starts an activity whose class is looked up by name,
 * using the held FrogActivity as context.
 */
package bralera;

import android.content.Intent;
import android.view.View;

import com.ralnetra.engine.FrogActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;

public class MainActivityLauncher implements View.OnClickListener {


    public final FrogActivity activity;

    public MainActivityLauncher(FrogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logged before the launch attempt, so the click is recorded even when the class lookup
        // fails.
        AutoLogHelper.logViewOnClick(v);

        try {
            // The class is resolved at runtime; if it is absent, the stack trace is printed and no
            // activity starts.
            Intent intent = new Intent(activity, Class.forName("com.example.androiddemo.MainActivity"));
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
