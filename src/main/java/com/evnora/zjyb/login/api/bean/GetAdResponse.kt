/*
 * Response of getAdConfig; data is null until parsing fills the AdConfig.
 */
package com.evnora.zjyb.login.api.bean

import com.evnora.zjyb.ad.bean.AdConfig
import com.evnora.zjyb.util.base.BaseResponse

class GetAdResponse : BaseResponse() {
    var data: AdConfig? = null
}
