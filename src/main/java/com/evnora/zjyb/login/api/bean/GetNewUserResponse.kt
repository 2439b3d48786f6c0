/*
 * Response of getNewUserReward; data holds a gold_coins count, and numbers default to 0.
 */
package com.evnora.zjyb.login.api.bean

import com.evnora.zjyb.util.base.BaseResponse

class GetNewUserResponse : BaseResponse() {

    var timestamp = 0

    var data: GetNewUserBean? = null

    class GetNewUserBean {
        var gold_coins = 0
    }
}
