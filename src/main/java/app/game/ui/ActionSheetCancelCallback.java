package app.game.ui;

import android.view.View;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import app.actionsheet.ActionSheet;
import app.actionsheet.ActionSheetCancelListener;

/**
 * Reports a cancelled action sheet with result -1, so the caller can tell a cancel from a tap.
 */
public final class ActionSheetCancelCallback implements ActionSheetCancelListener
{
	public final LoadingOverlayView owner;
	public final CmdHandlerCompleteListener completeListener;

	@Override
	public void onCancel(ActionSheet dialog, View view)
	{
		owner.sendResponse(completeListener, -1, "showActionSheet: fail cancel", null);
	}

	public ActionSheetCancelCallback(LoadingOverlayView owner, CmdHandlerCompleteListener completeListener)
	{
		this.owner = owner;
		this.completeListener = completeListener;
	}
}
