package com.evnora.zjyb.short_play.event

/**
 * 选集切换到第index集
 */
class ShortPlayEpisodesSwitchEvent(var index: Int)
