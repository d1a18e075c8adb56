/*
 * When its click fires, sends result -1 with the showActionSheet fail-cancel message to the stored
 * listener through the owner's sendResponse, so the engine learns the sheet was dismissed without
 * a choice.
 */
package app.game.ui;

import android.view.View;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import popup.sheet.SheetClickListener;
import popup.sheet.SheetDialog;

public final class ActionSheetCancelCallback implements SheetClickListener
{
	public final LoadingOverlayView owner;
	public final CmdHandlerCompleteListener completeListener;

	@Override
	public void onClick(SheetDialog dialog, View view)
	{
		owner.sendResponse(completeListener, -1, "showActionSheet: fail cancel", null);
	}

	public ActionSheetCancelCallback(LoadingOverlayView owner, CmdHandlerCompleteListener completeListener)
	{
		this.owner = owner;
		this.completeListener = completeListener;
	}
}
