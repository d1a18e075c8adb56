package com.kwai.library.widget.refresh.utils;

/**
 * Target of a path phase animation: the animator sets "phase" forward or "phaseReverse" backward.
 */
public interface PathPhaseUpdateListener {
    void setPhase(float phase);

    void setPhaseReverse(float phase);
}
