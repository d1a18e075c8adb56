/*
 * Answers a showModal call when the popup closes. onDismiss sends result 1 with either confirm or
 * cancel set to true, then clears the owner's popup. onShow does nothing, and the remaining
 * callbacks go to VisibilityListenerDefaults.
 */
package app.game.ui;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.library.widget.popup.common.PopupInterface;

import org.json.JSONObject;

import app.listener.VisibilityListenerDefaults;

public final class ModalDismissListener implements PopupInterface.OnVisibilityListener
{
	public final LoadingOverlayView owner;
	public final CmdHandlerCompleteListener completeListener;

	public ModalDismissListener(LoadingOverlayView owner, CmdHandlerCompleteListener completeListener)
	{
		this.owner = owner;
		this.completeListener = completeListener;
	}

	@Override
	public void onShow(com.kwai.library.widget.popup.common.Popup popup)
	{
	}

	@Override
	public void onDismiss(com.kwai.library.widget.popup.common.Popup popup, int result)
	{
		try
		{
			var response = new JSONObject();
			// Only a result of 4 counts as confirm; every other dismiss result reports cancel,
			// still with result code 1 and the OK message.
			if (result == 4)
			{
				response.put("confirm", true);
				owner.sendResponse(completeListener, 1, "showModal: OK", response);
			} else
			{
				response.put("cancel", true);
				owner.sendResponse(completeListener, 1, "showModal: OK", response);
			}

			// Cleared after the response so the owner no longer holds the dismissed popup; a
			// JSONException from put skips this line and is rethrown.
			owner.popup = null;
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	@Override
	public void onDiscard(com.kwai.library.widget.popup.common.Popup popup)
	{
		VisibilityListenerDefaults.onDiscard(this, popup);
	}

	@Override
	public void onDismissBeforeAnim(com.kwai.library.widget.popup.common.Popup popup, int result)
	{
		VisibilityListenerDefaults.onDismissBeforeAnim(this, popup, result);
	}

	@Override
	public void onPending(com.kwai.library.widget.popup.common.Popup popup)
	{
		VisibilityListenerDefaults.onPending(this, popup);
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
