/*
 * Request body for getAdConfig, adding table_name, empty by default, to BaseRequest.
 */
package com.evnora.zjyb.login.api.bean

import com.evnora.zjyb.util.base.BaseRequest

class GetAdRequest : BaseRequest() {
    var table_name = ""
}
