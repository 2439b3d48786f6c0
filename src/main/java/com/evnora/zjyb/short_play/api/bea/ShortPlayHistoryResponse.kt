/*
 * Response for the viewing history call, where data splits the history into today, yesterday and
 * earlier lists of one shared item type. The lists default to empty and data to null.
 */
package com.evnora.zjyb.short_play.api.bea

import com.evnora.zjyb.util.base.BaseResponse

class ShortPlayHistoryResponse : BaseResponse() {

    var data: ShortPlayHistoryBean? = null

    var timestamp = 0

    class ShortPlayHistoryBean {
        var today_list: List<EarlierListBean> = ArrayList()
        var yesterday_list: List<EarlierListBean> = ArrayList()
        var earlier_list: List<EarlierListBean> = ArrayList()

        class EarlierListBean {
            var id = 0
            var uid = 0
            var product_id = 0
            // play_id is a String here, while both request types carry it as an Int.
            var play_id = ""
            var play_name = ""
            var play_total_num = 0
            var play_cover = ""
            var play_num = 0
            var play_unlock_num = 0
            var last_play_time = ""
            var play_schedule = 0
            var created_at = ""
            var updated_at = ""
        }

    }
}
