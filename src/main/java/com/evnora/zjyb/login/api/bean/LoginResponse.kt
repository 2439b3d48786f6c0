/*
 * Response of login; data, null until filled, holds account fields and access_token, which default
 * to 0, false or empty.
 */
package com.evnora.zjyb.login.api.bean

import com.evnora.zjyb.util.base.BaseResponse

class LoginResponse : BaseResponse() {

    var timestamp = 0

    var data: DataBean? = null

    class DataBean {
        var uid = 0
        var status = false
        var gold_coins = 0
        var isBound = false
        var product_id = 0
        var avatar = ""
        var access_token = ""
    }
}
