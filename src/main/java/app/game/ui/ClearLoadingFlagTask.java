/*
 * Task that only clears the owner's isLoading flag, leaving loadingView and its container in
 * place.
 */
package app.game.ui;

public final class ClearLoadingFlagTask implements Runnable
{
	public final LoadingOverlayView owner;

	@Override
	public final void run()
	{
		owner.isLoading = false;
	}

	public ClearLoadingFlagTask(LoadingOverlayView owner)
	{
		this.owner = owner;
	}
}
