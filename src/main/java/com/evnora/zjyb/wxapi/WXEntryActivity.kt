/*
 * Invisible WeChat callback screen. Each incoming intent is passed to the WeChat API, which calls
 * back onReq or onResp, and the screen then finishes right away. Only a successful login
 * authorization goes on to WXUtil.login.
 */
package com.evnora.zjyb.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.HGRiskControlSystemCenter
import com.example.bean.SDKKey
import com.example.utils.JSONObjectUtil
import com.example.wxutils.WXUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调页：微信登录授权的结果经此回到 SDK，授权码交给 WXUtil.login，其余结果回调 onFail
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent returning the latest intent when the activity is reused.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        WXAPIFactory.createWXAPI(this, SDKKey.WX_AppId.key, true).handleIntent(intent, this)
        // Finishing here means the screen never stays visible.
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Both checks are needed, since only a SendAuth.Resp carries an authorization code.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXUtil.login(resp.code)
        } else {
            // The callback is optional: if wxCallBack is null, nothing is reported.
            HGRiskControlSystemCenter.wxCallBack?.onFail(JSONObjectUtil.getOnFail(resp.errCode, resp.errStr))
        }
    }
}
