/*
 * Reads performance switch settings by name and how often performance data is reported; EMPTY
 * serves when no real implementation is supplied.
 */
package com.kwai.frog.game.service;

import apm.ApmPerfConfig;

/**
 * 包含KSwitch 配置相关的方法获取
 */
public interface IFrogKSwitcherService {
  /**
   * No-op fallback: any name yields a fresh default ApmPerfConfig, and the report frequency is 0.
   */
  IFrogKSwitcherService EMPTY = new IFrogKSwitcherService() {
    @Override
    public ApmPerfConfig frogPerfFlagConfig(String name) {
      return new ApmPerfConfig();
    }

    @Override
    public int perfReportFrequency() {
      return 0;
    }
  };

  /**
   * 小游戏体验优化开关
   */
  ApmPerfConfig frogPerfFlagConfig(String name);

  /**
   * 体验优化数据上报频率
   */
  int perfReportFrequency();
}
