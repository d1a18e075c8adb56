/*
 * Keeps the state behind a loading overlay that sits on top of BaseOverlayView. It provides a
 * helper that cuts a string to a display width, fields for the progress view, a main-looper
 * handler, a container and a popup, and a popup configuration built lazily. It also has a reply
 * helper for command listeners that does nothing when the listener is null.
 */
package app.game.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.ui.FrogLoadingProgressView;

import org.json.JSONObject;

import dialog.DialogPopup.DialogPopupBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoadingOverlayView extends BaseOverlayView
{
	public LoadingOverlayView(Activity activity, GameHostCallback config)
	{
		super(activity, config);
	}

	/**
	 * Walks the text one code point at a time and stops once the width reaches maxWidth. A code
	 * point below 256 counts as half a unit and any other counts as one unit.
	 */
	public final String truncateWithEllipsis(String text, int maxWidth)
	{
		if (text == null || text.length() == 0)
		{
			return "";
		}

		int index = 0;
		float width = 0.0f;
		int asciiCount = 0;
		int nonAsciiCount = 0;
		int lastStart = 0;

		while (true)
		{
			int length = text.length();
			if (index >= length)
			{
				break;
			}

			int cp = Character.codePointAt(text, index);
			// The index moves one code point at a time, so a surrogate pair is counted once.
			lastStart = index;
			index += Character.charCount(cp);
			if (cp >= 0 && cp < 256)
			{
				asciiCount++;
			} else
			{
				nonAsciiCount++;
			}

			// characters below 256 count as half width
			width = (float) (nonAsciiCount + (asciiCount / 2.0));
			if (width >= maxWidth)
			{
				break;
			}
		}

		String part;
		// If the width reached maxWidth exactly, the last character is kept. For example, "abc"
		// with maxWidth 1 stops after "b" at width 1.0 and returns "ab...". If the last character
		// went past maxWidth, it is dropped. For example, "a中" with maxWidth 1 reaches 1.5 and
		// yields "a...".
		if (width <= maxWidth)
		{
			part = text.substring(0, index);
		} else
		{
			// Going past maxWidth drops the last character, so "abc" with maxWidth 1 gives "a...".
			part = text.substring(0, lastStart);
		}

		// The "..." suffix is added only when characters were actually cut off. Text that fits
		// completely is returned unchanged.
		if (part.length() < text.length())
		{
			return aegon.chrome.base.o_2.concat(part, "...");
		}

		return part;
	}

	public FrogLoadingProgressView loadingView;
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	public boolean isLoading;
	public FrameLayout container;
	public DialogPopupBuilder popup;
	/**
	 * ConfigProvider.POPUP_CONFIG is evaluated only on the first access of the lazy value.
	 */
	public final Lazy popupConfig = LazyKt.lazy(ConfigProvider.POPUP_CONFIG);

	public final void sendResponse(CmdHandlerCompleteListener listener, int result, String msg, JSONObject data)
	{
		if (listener != null)
		{
			listener.onResponse(result, msg, data, null);
		}
	}
}
