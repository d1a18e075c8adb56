/*
 * Runs the request's post-processor on the loaded bitmap, then builds a DisplayRunnable marked as
 * loaded from memory cache and dispatches it through ImageDisplayer with the request's executor
 * and the handler.
 */
package com.kwai.network.core;

import android.os.Handler;

/**
 * 在显示前对图片进行后处理
 */
public final class PostProcessRunnable implements Runnable {

	public final ExecutorManager2 loadingInfo;
	public final DisplayRequest displayRequest;
	public final Handler handler;
	public final BitmapHolder bitmapHolder;

	public PostProcessRunnable(ExecutorManager2 loadingInfo, BitmapHolder bitmapHolder,
			DisplayRequest displayRequest, Handler handler) {
		this.loadingInfo = loadingInfo;
		this.displayRequest = displayRequest;
		this.handler = handler;
		this.bitmapHolder = bitmapHolder;
	}

	@Override
	public void run() {
		ImageLogger.info("PostProcess image before displaying [%s]", displayRequest.uri);

		ImageProcessor processor = displayRequest.options.postProcessor;
		// The processed bitmap replaces the one in the holder, so the display task built next
		// shows the processed image.
		bitmapHolder.bitmap = processor.postProcess(bitmapHolder.bitmap);

		DisplayRunnable displayBitmapTask = new DisplayRunnable(bitmapHolder, displayRequest,
				loadingInfo, LoadedFrom.MEMORY_CACHE);
		ImageDisplayer.display(displayBitmapTask, displayRequest.options.executor,
				handler, loadingInfo);
	}
}
