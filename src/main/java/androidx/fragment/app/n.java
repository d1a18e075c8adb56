package androidx.fragment.app;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.library.widget.popup.common.PopupInterface;

import java.util.HashMap;

/**
 * App helpers the shrinker placed in a library package.
 */
public final class n {

    /**
     * A dialog's way in, the reverse of its shrink-fade way out: the view grows from 80% while it
     * and its dim background fade in, over 240 ms.
     */
    public static final PopupInterface.AnimatorCallback dialogInAnimator = new PopupInterface.AnimatorCallback() {
        @Override
        public void startAnimator(View view, android.animation.Animator.AnimatorListener listener) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.0f),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.0f),
                    ObjectAnimator.ofFloat((View) view.getParent(), View.ALPHA, 0.0f, 1.0f));
            set.setDuration(240L);
            set.setInterpolator(new DecelerateInterpolator(1.5f));
            set.addListener(listener);
            set.start();
        }
    };

    private n() {
    }

    /**
     * A new packet for the given server command; the caller sets its data.
     */
    public static PacketData newPacket(String command) {
        PacketData packetData = new PacketData();
        packetData.setCommand(command);
        return packetData;
    }

    /**
     * Appends three parts to the builder and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /**
     * A new map holding one key and its value.
     */
    public static HashMap<String, String> hashMapOf(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Sets a button text's id, line limit, gravity and colour.
     */
    public static void setUpButtonText(TextView view, int id, int maxLines, int gravity, int textColor) {
        view.setId(id);
        view.setMaxLines(maxLines);
        view.setGravity(gravity);
        view.setTextColor(textColor);
    }
}
