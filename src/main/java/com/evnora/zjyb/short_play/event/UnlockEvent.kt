package com.evnora.zjyb.short_play.event

/**
 * 解锁了num集
 */
class UnlockEvent(var num: Int)
