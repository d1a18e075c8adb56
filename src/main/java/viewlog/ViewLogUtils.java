package viewlog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * View helpers for the automatic click/list logs: the owning activity, screen, id, path and text of a view.
 */
public final class ViewLogUtils {

    /** Appended after each text that collectText gathers; callers drop the last one. */
    public static final char TEXT_SEPARATOR = '-';

    private ViewLogUtils() {
    }

    /**
     * The activity a view lives in, unwrapping context wrappers; null when there is none.
     */
    public static Activity activityOf(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The screen a view is shown on: the activity's simple class name, or null without an activity.
     */
    public static String screenName(Activity activity, View view) {
        if (activity == null) {
            return null;
        }
        return activity.getClass().getSimpleName();
    }

    /**
     * The resource entry name of the view's id (e.g. "btn_play"); null for views without a resource id.
     */
    public static String eventId(View view) {
        if (view == null || view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Copies every property of {@code source} into {@code target}, overwriting same-named keys.
     */
    public static void mergeProperties(JSONObject source, JSONObject target) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }

    /**
     * The path from the root view down to the view, each step "ClassName[indexInParent]", joined by "/".
     */
    public static String viewPath(View view) {
        if (view == null) {
            return null;
        }
        StringBuilder path = new StringBuilder();
        View current = view;
        while (current != null) {
            ViewParent parent = current.getParent();
            String step = current.getClass().getSimpleName();
            if (parent instanceof ViewGroup) {
                step += "[" + ((ViewGroup) parent).indexOfChild(current) + "]";
            }
            path.insert(0, path.length() == 0 ? step : step + "/");
            current = parent instanceof View ? (View) parent : null;
        }
        return path.toString();
    }

    /**
     * Appends the text of every text view under {@code group}, depth first, each followed by the separator,
     * and returns the builder's text.
     */
    public static String collectText(StringBuilder builder, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof ViewGroup) {
                collectText(builder, (ViewGroup) child);
            } else {
                CharSequence text = textOf(child);
                if (!TextUtils.isEmpty(text)) {
                    builder.append(text).append(TEXT_SEPARATOR);
                }
            }
        }
        return builder.toString();
    }

    /**
     * The text a single view shows: a text view's text, else its content description.
     */
    public static CharSequence textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        return view == null ? null : view.getContentDescription();
    }
}
