package com.velbeno.gifshow.events

/**
 * 切换Tab事件。
 *
 * @param tabIndex 目标tab下标。
 * @param arg 任意参数。
 */
data class SwitchHomeTabEvent(
    val tabIndex: Int = 0,
    val arg: Int = 0,
    val subTab1: Int = 0,
    val subTab2: Int = 0,
    val homeTab: String = ""
)
