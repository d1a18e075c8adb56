// Stand-in for the maker's frame-rate monitor (com.kwai.performance.fluency.fps.monitor, not served here): one frame-rate report of a scene.
package com.kwai.performance.fluency.fps.monitor.event;

/** One frame-rate report: the scene it was measured in and the frames per second seen. */
public class FpsEvent {
    public String scene;
    public double fps;
}
