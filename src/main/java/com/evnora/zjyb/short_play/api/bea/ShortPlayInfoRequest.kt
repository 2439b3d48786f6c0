/*
 * Request body shared by the info and unlock calls.
 */
package com.evnora.zjyb.short_play.api.bea

import com.evnora.zjyb.util.base.BaseRequest

class ShortPlayInfoRequest : BaseRequest() {

    var play_id: Int = 0
    var st = ""
}
