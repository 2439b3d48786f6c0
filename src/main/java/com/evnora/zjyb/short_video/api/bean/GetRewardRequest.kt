/*
 * Request body for both reward claim endpoints, adding an st string to BaseRequest that starts
 * empty.
 */
package com.evnora.zjyb.short_video.api.bean

import com.evnora.zjyb.util.base.BaseRequest

class GetRewardRequest() : BaseRequest() {
    var st: String = ""
}
