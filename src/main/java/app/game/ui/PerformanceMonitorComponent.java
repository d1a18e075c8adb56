/*
 * Collects frame-rate, jank and memory statistics for a running game, and only while a positive
 * interval received from the main process is set. memoryIntervalMs starts at 0, so every lifecycle
 * hook does nothing until onTelleFenInfoGetReady gets its IPC reply. The reply then starts a
 * periodic PerformanceTask and one-second frame ticks. onDrawFrame counts frames between ticks
 * into frameSamples, onGameReady starts per-second MemorySampleTask runs, and onPause stops the
 * frame sampling and calls reportStats. reportStats takes the collected sample lists, computes
 * their average and variance, and sends them as one statistics event. Jank counters and frame
 * timestamps are kept in the shared GameStateManager instance.
 */
package app.game.ui;

import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import app.frog.launch.GameStateManager;
import drm.ErrorLogger;

public class PerformanceMonitorComponent extends BaseZtGameActivityComponent
{
	public long startTime;
	public Timer memoryTimer;
	public Timer performanceTimer;
	public Timer frameTimer;
	public int frameCounter;
	public int memoryIntervalMs;
	public volatile LinkedList<Integer> frameSamples = new LinkedList<>();
	public volatile LinkedList<Integer> memorySamples = new LinkedList<>();
	public volatile int maxRelativeValue = 0;
	public volatile boolean frameSamplingActive = false;
	public volatile boolean frameSampleDue = false;

	public final boolean isDisabled()
	{
		return memoryIntervalMs <= 0;
	}

	@Override
	public void onResume()
	{
		if (isDisabled())
		{
			return;
		}
		startFrameSampling();
	}

	public void startFrameSampling()
	{
		ZtGameLog.i("ZtGamePerformanceComp", "startPointFrame");
		if (frameTimer == null)
		{
			frameTimer = new Timer();
		}
		// Each call adds another one-second task to the timer that is reused.
		// onTelleFenInfoGetReady checks frameSamplingActive before calling this, which avoids a
		// second schedule.
		frameTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				frameSampleDue = true;
			}
		}, 1000, 1000);
		frameSamplingActive = true;
	}

	@Override
	public void onDestroy()
	{
		if (isDisabled())
		{
			return;
		}
		if (performanceTimer != null)
		{
			performanceTimer.cancel();
			performanceTimer = null;
		}
		startTime = 0;
		ZtGameLog.i("ZtGamePerformanceComp", "stopPointMemory");
		if (memoryTimer != null)
		{
			memoryTimer.cancel();
			memoryTimer = null;
		}
		maxRelativeValue = 0;
	}

	@Override
	public void onGameReady()
	{
		if (isDisabled())
		{
			return;
		}
		ZtGameLog.i("ZtGamePerformanceComp",
				new StringBuilder("startPointMemory memoryTimerInterval:").append(memoryIntervalMs).toString());
		startTime = SystemClock.elapsedRealtime();
		if (memoryTimer == null)
		{
			memoryTimer = new Timer();
		}
		// MemorySampleTask runs once per second, after a first delay of one second.
		memoryTimer.schedule(new MemorySampleTask(this), 1000, 1000);
	}

	@Override
	public void onPause()
	{
		if (isDisabled())
		{
			return;
		}
		ZtGameLog.i("ZtGamePerformanceComp", "stopPointFrame");
		if (frameTimer != null)
		{
			frameTimer.cancel();
			frameTimer = null;
		}
		frameSamplingActive = false;
		frameSampleDue = false;
		frameCounter = 0;
		reportStats();
	}

	@Override
	public void onTelleFenInfoGetReady()
	{
		super.onTelleFenInfoGetReady();
		mHost.sendMessageToMainProcessByIPC("Get.Point.Performance.Interval", null, "" + System.currentTimeMillis(), new CmdHandlerCompleteListener()
		{
			@Override
			public void onResponse(int resultCode, String msg, JSONObject data, String rawData)
			{
				if (data != null)
				{
					try
					{
						// The reply gives the interval in seconds. Any positive value under 30 s
						// is raised to 30 s. For example, 10 becomes 10000 ms and then 30000 ms,
						// while 60 stays at 60000 ms. A missing key gives 0, which disables the
						// whole component.
						memoryIntervalMs = data.optInt("interval") * 1000;
						if (memoryIntervalMs > 0 && memoryIntervalMs < 30000)
						{
							memoryIntervalMs = 30000;
						}
					}
					catch (Exception e)
					{
						memoryIntervalMs = 0;
						ErrorLogger.logError(e, new StringBuilder("onTelleFenInfoGetReady onResponse:"), "ZtGamePerformanceComp");
					}
				}
				ZtGameLog.i("ZtGamePerformanceComp", "startPointPerformance memoryTimerInterval:" + memoryIntervalMs);
				if (!isDisabled())
				{
					startTime = SystemClock.elapsedRealtime();
					if (performanceTimer == null)
					{
						performanceTimer = new Timer();
					}
					// The first PerformanceTask run comes after one full interval, not right away.
					performanceTimer.schedule(new PerformanceTask(PerformanceMonitorComponent.this), memoryIntervalMs, memoryIntervalMs);
				}
				if (!isDisabled() && !frameSamplingActive)
				{
					startFrameSampling();
				}
			}
		});
	}

	public void reportStats()
	{
		if (mHost == null)
		{
			return;
		}
		try
		{
			JsonObject frameStats = null;
			JsonObject memoryStats = null;
			LinkedList<Integer> frames = frameSamples;
			if (frames != null && frames.size() > 0)
			{
				frameStats = new JsonObject();
				LinkedList<Integer> currentFrames = frameSamples;
				// The list is replaced before the statistics are computed. New samples added by
				// onDrawFrame then go into a fresh list, and this batch is reported only once.
				frameSamples = new LinkedList<>();
				int avg = average(currentFrames);
				GameStateManager state = GameStateManager.getInstance();
				// The shared average moves halfway toward the newest batch. For example, a
				// previous value of 40 and a new value of 60 give 50.
				state.fpsAvg = (state.fpsAvg + avg) / 2;
				frameStats.addProperty("average", avg);
				frameStats.addProperty("variance", variance(currentFrames));
			}
			if (memorySamples != null && memorySamples.size() > 0)
			{
				memoryStats = new JsonObject();
				LinkedList<Integer> currentMemory = memorySamples;
				memorySamples = new LinkedList<>();
				int max = maxRelativeValue;
				// The maximum is reset together with the memory list, so each report covers only
				// its own batch.
				maxRelativeValue = 0;
				memoryStats.addProperty("average", average(currentMemory));
				memoryStats.addProperty("variance", variance(currentMemory));
				memoryStats.addProperty("initial", 0);
				memoryStats.addProperty("max_relative", max);
			}
			HashMap<String, Object> params = new HashMap<>();
			params.put("from", getValueFromLaunchOption("from"));
			params.put("scene_from", getValueFromLaunchOption("scene_from"));
			params.put("game_id", mHost.getGameId());
			params.put("interval", SystemClock.elapsedRealtime() - startTime);
			if (frameStats != null)
			{
				params.put("fps", frameStats.toString());
			}
			if (memoryStats != null)
			{
				params.put("memory", memoryStats.toString());
			}
			sendStaticalEvent("PRIROBEX_GAME_GAME_MONITOR", "PRIROBEX_COMMON_PAGE", 1, params);
		}
		catch (Exception e)
		{
			ErrorLogger.logError(e, new StringBuilder("actionPointPerformance error:"), "ZtGamePerformanceComp");
		}
	}

	@Override
	public void onDrawFrame()
	{
		if (isDisabled())
		{
			return;
		}

		GameStateManager state = GameStateManager.getInstance();
		//fps and fluency collection
		int size = state.frameTimes.size();
		// The first four frames only fill the timestamp window. Jank is checked from the fifth
		// frame on.
		if (size < 4)
		{
			state.frameTimes.add(SystemClock.elapsedRealtime());
		}
		else
		{
			// keep four frame timestamps for the jank check
			long delta = SystemClock.elapsedRealtime() - state.frameTimes.get(3);
			// avgDelta is the mean of the three earlier gaps. For example, timestamps 0, 200, 400
			// and 600 with the current frame at 730 give delta 130 and avgDelta 200. Because 130
			// is not above 200 and is above 125, this counts as a long block.
			long avgDelta = (state.frameTimes.get(3) - state.frameTimes.get(0)) / 3L;
			state.frameTimes.remove(0);
			state.frameTimes.add(SystemClock.elapsedRealtime());
			if (delta > avgDelta)
			{
				// gaps above the average are not counted
			}
			else if (delta > 125L)
			{
				state.fpsLongBlockCount++;
			}
			else if (delta > 84L)
			{
				state.fpsBlockCount++;
			}
		}

		if (!frameSamplingActive)
		{
			return;
		}
		// Frames are counted between the one-second ticks. The count stored on each tick therefore
		// works as a frames-per-second sample.
		frameCounter++;
		if (frameSampleDue && frameSamples != null)
		{
			frameSamples.add(frameCounter);
			frameCounter = 0;
			frameSampleDue = false;
		}
	}

	public final int average(LinkedList<Integer> list)
	{
		if (list == null || list.size() == 0)
		{
			return 0;
		}
		float sum = 0;
		for (Integer i : list)
		{
			sum += i;
		}
		// The sum is divided as a float and then truncated. For example, [59, 60, 62] gives 181/3
		// = 60.33, which becomes 60.
		return (int) (sum / list.size());
	}

	public final int variance(LinkedList<Integer> list)
	{
		if (list == null || list.size() == 0)
		{
			return 0;
		}
		int avg = average(list);
		int var = 0;
		for (Integer i : list)
		{
			// The compound assignment turns the double from Math.pow into an int. For example,
			// [59, 60, 62] with average 60 sums to 5, and integer division by 3 returns 1.
			var += Math.pow(i - avg, 2);
		}
		return var / list.size();
	}
}
