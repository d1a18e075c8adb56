/*
 * Hides and detaches the owner's loading view, clears loadingView and isLoading, then reports
 * hideLoading success with result 1 through sendResponse.
 */
package app.game.ui;

import android.view.View;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

public final class HideLoadingTask implements Runnable
{
	public final LoadingOverlayView owner;
	public final CmdHandlerCompleteListener completeListener;

	@Override
	public final void run()
	{
		var loading = owner.loadingView;
		if (loading != null)
		{
			loading.setVisibility(View.GONE);
		}

		if (owner.container != null)
		{
			owner.container.removeView(owner.loadingView);
		}

		// Cleared even when no view or container existed, so a repeated call still succeeds and
		// reports OK.
		owner.loadingView = null;
		owner.isLoading = false;
		owner.sendResponse(completeListener, 1, "hideLoading: OK", null);
	}

	public HideLoadingTask(LoadingOverlayView owner, CmdHandlerCompleteListener completeListener)
	{
		this.owner = owner;
		this.completeListener = completeListener;
	}
}
