/*
 * Receives player callbacks and forwards only reportEvent to the shared alliance event logger;
 * every other callback (status change, the five message kinds and the result code) is passed to
 * ListenerDefaults along with this instance.
 */
package com.kwai.network.core;

import callback.ListenerDefaults;

import org.json.JSONObject;

public class AdEventReporter2 implements PlayerListener {
	@Override
	public void reportEvent(String eventName, JSONObject params) {
		// A missing name or params drops the event silently, so the logger is never handed nulls
		// from here.
		if (eventName == null || params == null) {
			return;
		}
		((AllianceLogger) AllianceSdk.eventLogger).logCustomEvent(eventName, params);
	}

	@Override
	public void onStatusChanged(int status) {
		ListenerDefaults.onStatusChanged(this, status);
	}

	@Override
	public void onMessage(ControlMessage message) {
		ListenerDefaults.onMessage(this, message);
	}

	@Override
	public void onMessage(ActionMessage message) {
		ListenerDefaults.onMessage(this, message);
	}

	@Override
	public void onMessage(EventMessage message) {
		ListenerDefaults.onMessage(this, message);
	}

	@Override
	public void onMessage(StateMessage message) {
		ListenerDefaults.onMessage(this, message);
	}

	@Override
	public void onMessage(StringMapMessage message) {
		ListenerDefaults.onMessage(this, message);
	}

	@Override
	public void onResult(int code) {
		ListenerDefaults.onResult(this, code);
	}
}
