/*
 * Request body that carries only the user id, which defaults to 0.
 */
package com.evnora.zjyb.login.api.bean

import com.evnora.zjyb.util.base.BaseRequest

class LoginRequest : BaseRequest() {
    var uid: Int = 0
}
