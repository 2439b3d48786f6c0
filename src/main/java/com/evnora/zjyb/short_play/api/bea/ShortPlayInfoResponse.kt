/*
 * Response for the info call; data, when present, gives play id, progress, current episode and
 * unlocked count.
 */
package com.evnora.zjyb.short_play.api.bea

import com.evnora.zjyb.util.base.BaseResponse

class ShortPlayInfoResponse : BaseResponse() {

    var data: ShortPlayInfoBean? = null

    var timestamp = 0

    class ShortPlayInfoBean {

        var play_id: Int = 0

        var play_schedule: Int = 0
        var play_num: Int = 0

        var unlock_num:Int = 0
    }

}
