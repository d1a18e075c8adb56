/*
 * Performs the same teardown as HideLoadingTask: it hides and detaches the loading view and clears
 * loadingView and isLoading, but sends no response.
 */
package app.game.ui;

import android.view.View;

public final class RemoveLoadingViewTask implements Runnable
{
	public final LoadingOverlayView owner;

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

		owner.loadingView = null;
		owner.isLoading = false;
	}

	public RemoveLoadingViewTask(LoadingOverlayView owner)
	{
		this.owner = owner;
	}
}
