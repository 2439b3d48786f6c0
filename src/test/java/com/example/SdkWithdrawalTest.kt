package com.example

import com.evnora.zjyb.ProgramDriver
import backend.BackendServer
import com.example.callback.AlipayWithdrawalCallBack
import com.example.wxwithdrawal.callback.VchatWithdrawalCallBack
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs S11 (WeChat withdrawal) and S13 (Alipay withdrawal) of a new user's 3000 gold, tier 1 being 3000 gold once. */
@RunWith(RobolectricTestRunner::class)
class SdkWithdrawalTest {
    private val heard = CopyOnWriteArrayList<String>()

    @After
    fun notBusy() = BackendServer.setBusy(false)

    @Test
    fun weChatWithdrawalTakesTheTiersGoldOnce() {
        val program = ProgramDriver().startToMain("device-s11")
        awaitNewUserGold(program)
        val callback = object : VchatWithdrawalCallBack {
            override fun onSuccess(response: JSONObject) { heard += "order " + response.getJSONObject("data").getString("order_id").isNotEmpty() }
            override fun onFail(error: JSONObject) { heard += error.getString("message") }
        }
        for ((i, tier) in listOf(1, 1, 2).withIndex()) {
            center.vchatWithdrawal(program.activity, """{"id":$tier}""", callback)
            assertTrue(program.runUntil(5) { heard.size == i + 1 })
        }
        assertEquals(listOf("order true", "该档位提现次数已用完", "金币不足"), heard)
        assertEquals(0L, BackendServer.gold(uid()))
    }

    @Test
    fun alipayWithdrawalOrBusyService() {
        val program = ProgramDriver().startToMain("device-s13")
        awaitNewUserGold(program)
        val callback = object : AlipayWithdrawalCallBack {
            override fun onSuccess(response: JSONObject) { heard += "order " + response.getJSONObject("data").getString("order_id").isNotEmpty() }
            override fun onFail(error: JSONObject) { heard += error.get("status").toString() }
        }
        BackendServer.setBusy(true)
        center.alipayWithdrawal(program.activity, """{"id":1}""", callback)
        assertTrue(program.runUntil(5) { heard.isNotEmpty() })
        assertTrue(program.visibleTexts().contains("客服繁忙，请稍后再试"))
        program.tap("iv_close")
        assertEquals(3000L, BackendServer.gold(uid()))

        BackendServer.setBusy(false)
        center.alipayWithdrawal(program.activity, """{"id":1}""", callback)
        assertTrue(program.runUntil(5) { heard.size == 2 })
        assertEquals(listOf("402000", "order true"), heard)
        assertEquals(0L, BackendServer.gold(uid()))
    }
}
