package com.evnora.zjyb.short_video.event

/**
 * 视频初始化事件
 */
class VideoInitializeEvent
