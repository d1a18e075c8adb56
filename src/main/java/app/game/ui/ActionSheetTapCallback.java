/*
 * Turns an indexed sheet click into a success response: the clicked index goes into a JSON object
 * under tapIndex and is sent with result 1 through the owner's sendResponse.
 */
package app.game.ui;

import android.view.View;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import org.json.JSONObject;

import popup.sheet.SheetDialog;
import popup.sheet.SheetIndexedClickListener;

public final class ActionSheetTapCallback implements SheetIndexedClickListener
{
	public final LoadingOverlayView owner;
	public final CmdHandlerCompleteListener completeListener;

	public ActionSheetTapCallback(LoadingOverlayView owner, CmdHandlerCompleteListener completeListener)
	{
		this.owner = owner;
		this.completeListener = completeListener;
	}

	@Override
	public void onClick(SheetDialog dialog, View view, int which)
	{
		try
		{
			var result = new JSONObject();
			result.put("tapIndex", which);

			owner.sendResponse(completeListener, 1, "showActionSheet: OK", result);
		}
		catch (Throwable t)
		{
			// JSONObject.put declares the checked JSONException, so it is rethrown unchecked to
			// fit the listener's signature.
			throw sneakyThrow(t);
		}
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
