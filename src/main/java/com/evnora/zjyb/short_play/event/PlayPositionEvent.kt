package com.evnora.zjyb.short_play.event

/**
 * 当前播放到第position集
 */
class PlayPositionEvent(var position: Int)
