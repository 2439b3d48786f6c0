package com.example

import android.view.ViewGroup
import android.widget.FrameLayout
import backend.BackendServer
import com.anythink.nativead.api.ATNativeAdView
import com.evnora.zjyb.ProgramDriver
import com.example.callback.AdCallBack
import com.example.topon.bannerAd.BannerAdManager
import com.example.topon.interstitialAd.InterstitialAdManager
import com.example.topon.nativeAd.NativeAdManager
import com.example.topon.rewardAd.RewardAdManager
import com.example.topon.splashAd.SplashAdManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's TopOn ad managers, loaded and shown by a caller on the main screen, against the TopOn stand-in. */
@RunWith(RobolectricTestRunner::class)
class ToponManagersTest {
    private val heard = CopyOnWriteArrayList<String>()

    @Test
    fun rewardAdIsShownAndRewarded() {
        val program = ProgramDriver().startToMain("device-ad1")
        // shown before any load: the caller hears that it failed
        RewardAdManager("b-unloaded", params("激励视频"), program.activity, said("unloaded")).showAd()
        assertTrue(program.runUntil(5) { heard.isNotEmpty() })
        val ad = RewardAdManager("b104", params("激励视频"), program.activity, said("reward"))
        ad.loadAd()
        assertTrue(program.runUntil(5) { heard.size == 2 })
        ad.showAd()
        assertTrue(program.runUntil(5) { heard.size == 5 && BackendServer.reports(uid(), "incentive_video_count") == 1 })
        assertEquals(listOf("unloaded show failed", "reward loaded", "reward shown", "reward rewarded", "reward closed"), heard)
    }

    @Test
    fun splashAndInterstitialAdsShowThenClose() {
        val program = ProgramDriver().startToMain("device-ad2")
        val splash = SplashAdManager("b1", params("开屏"), program.activity, said("splash"))
        splash.loadAd("b1")
        assertTrue(program.runUntil(5) { heard.size == 1 })
        splash.showAd(container(program, FrameLayout(program.activity)))
        assertTrue(program.runUntil(5) { heard.size == 3 })
        val interstitial = InterstitialAdManager("i1", params("插屏"), program.activity, said("interstitial"))
        interstitial.loadAd()
        assertTrue(program.runUntil(5) { heard.size == 4 })
        interstitial.showAd()
        assertTrue(program.runUntil(5) { heard.size == 6 && BackendServer.reports(uid(), "insert_screen_count") == 1 })
        assertEquals(listOf("splash loaded", "splash shown", "splash closed", "interstitial loaded", "interstitial shown", "interstitial closed"), heard)
        assertEquals(1, BackendServer.reports(uid(), "open_screen_count"))
    }

    @Test
    fun bannerAndNativeAdsShowInTheirContainers() {
        val program = ProgramDriver().startToMain("device-ad3")
        val banner = BannerAdManager("k1", params("横幅"), program.activity, said("banner"))
        banner.loadAd()
        assertTrue(program.runUntil(5) { heard.size == 1 })
        // its load report's take is the fetch time
        val load = logged("track Mustang_ad_unit_request").last { it.optString("adpos_id") == "k1" && it.optBoolean("load_code") }
        assertTrue(load.getLong("take") in 0..60_000)
        val bannerBox = container(program, FrameLayout(program.activity))
        banner.showAd(bannerBox)
        assertTrue(program.runUntil(5) { heard.size == 2 })
        bannerBox.getChildAt(0).performClick()

        val native = NativeAdManager("n1", params("信息流"), program.activity, said("native"))
        native.loadAd(1080, 720)
        assertTrue(program.runUntil(5) { heard.size == 4 })
        native.showAd(container(program, ATNativeAdView(program.activity)))
        assertTrue(program.runUntil(5) { heard.size == 5 && BackendServer.reports(uid(), "information_stream_count") == 1 })
        program.tap("native_ad_close")
        assertEquals(listOf("banner loaded", "banner shown", "banner clicked", "native loaded", "native shown", "native closed"), heard)
    }

    private fun params(type: String) = JSONObject(mapOf("ad_scenes_name" to "奖励", "adpos_name" to "奖励-$type", "ad_type_name" to type))

    /** The caller's ad container, on its screen. */
    private fun <T : ViewGroup> container(program: ProgramDriver, view: T): T {
        program.activity.findViewById<ViewGroup>(android.R.id.content).addView(view, FrameLayout.LayoutParams(-1, -2))
        return view
    }

    private fun said(ad: String) = object : AdCallBack {
        override fun onAdLoadSuccess() { heard += "$ad loaded" }
        override fun onAdLoadFail() { heard += "$ad load failed" }
        override fun onAdLoadTimeout() { heard += "$ad timed out" }
        override fun onAdShow() { heard += "$ad shown" }
        override fun onAdShowFail() { heard += "$ad show failed" }
        override fun onAdClicked() { heard += "$ad clicked" }
        override fun onAdDismiss() { heard += "$ad closed" }
        override fun onRewardVerify() { heard += "$ad rewarded" }
    }
}
