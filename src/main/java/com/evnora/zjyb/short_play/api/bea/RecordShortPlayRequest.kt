/*
 * Request body for the record call, carrying a play's id, name, episode counts, progress, cover
 * and st.
 */
package com.evnora.zjyb.short_play.api.bea

import com.evnora.zjyb.util.base.BaseRequest

class RecordShortPlayRequest : BaseRequest(){
    var play_id: Int = 0
    var play_name: String = ""
    var play_total_num: Int = 0
    var play_num: Int = 0
    var play_schedule: Int = 0
    var play_cover = ""
    var st = ""
}
