package com.evnora.zjyb.short_play.mvvm.bean

import com.bytedance.sdk.dp.DPDrama

/**
 * 视频推荐
 */
class VideoRecommendBean : DPDrama()
