/*
 * Holds the parsed withdrawal list reply: optional data with a list of gold tiers, each with id,
 * amount, gold threshold, remaining count and a selection flag the view model toggles.
 */
package com.evnora.zjyb.withdrawal.api.bean

import com.evnora.zjyb.util.base.BaseResponse

class WithdrawalListResponse : BaseResponse() {

    public var data: WithdrawalListBean? = null

    public class WithdrawalListBean {
        public var golden_list: List<GoldenListBean> = ArrayList()

        public class GoldenListBean {
            public var id: Int = 0
            public var amount: String = ""
            public var limit_golen: Int = 0
            public var remain_times: Int = 0
            public var isSelect: Boolean = false
        }
    }
}
