// Stand-in for the perf SDK's on-screen timestamp overlay (maker's fluency SDK, not served): held, never drawn here.
package com.kwai.performance.fluency.page.monitor.view;

public class TimestampView {
}
