package com.ralnetra.engine.apm;

/**
 * 卡顿上报等级：1~3 为上报阈值，4 表示关闭监控
 */
public @interface KSFrogJankLevel {}
