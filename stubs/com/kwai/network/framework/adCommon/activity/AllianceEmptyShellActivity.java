// Stand-in for the maker's ad page host (com.kwai.network.framework.adCommon.activity, not served here): an empty activity that shows one ad fragment, given by class, with string arguments.
package com.kwai.network.framework.adCommon.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public class AllianceEmptyShellActivity extends FragmentActivity {
    public static final String KEY_FRAGMENT = "key_fragment_class";
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fragmentClass = getIntent().getStringExtra(KEY_FRAGMENT);
        if (savedInstanceState != null || fragmentClass == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Starts the shell with the fragment class and its arguments. */
    public static final class Companion {
        public void start(Activity activity, Class<?> fragmentClass, Map<String, String> args) {
            Intent intent = new Intent(activity, AllianceEmptyShellActivity.class);
            intent.putExtra(KEY_FRAGMENT, fragmentClass.getName());
            for (Map.Entry<String, String> entry : args.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            activity.startActivity(intent);
        }
    }
}
