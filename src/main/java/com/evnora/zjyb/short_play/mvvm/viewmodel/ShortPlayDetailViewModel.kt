/*
 * Drives a short-drama detail screen: it embeds the drama player, builds the episode picker and
 * gates episodes behind reward-ad unlocks. A "shortPlayInfo" reply in success sets the
 * free-episode allowance, then creates the player widget and the episode groups, so mDrama must be
 * set before it arrives. When the player asks, showAdIfNeeded shows a blocking view. A rewarded ad
 * then calls the model, and the "unlockShortPlay" reply records two more unlocked episodes and
 * resumes playback. EventBus carries episode switches from the popup and the play position to it,
 * so initView and onCleared must bracket the view model's life.
 */
package com.evnora.zjyb.short_play.mvvm.viewmodel

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.lxj.xpopup.XPopup
import com.evnora.util.LogTool
import com.evnora.zjyb.R
import com.evnora.zjyb.ad.location.RewardAd
import com.evnora.zjyb.databinding.ActivityShortPlayDetailBinding
import com.evnora.zjyb.short_play.api.bea.ShortPlayInfoResponse
import com.evnora.zjyb.short_play.bean.EpisodesBean
import com.evnora.zjyb.short_play.event.PlayPositionEvent
import com.evnora.zjyb.short_play.event.ShortPlayEpisodesSwitchEvent
import com.evnora.zjyb.short_play.event.UnlockEvent
import com.evnora.zjyb.short_play.mvvm.extend.IShortPlayDetailCallback
import com.evnora.zjyb.short_play.mvvm.model.ShortPlayDetailModel
import com.evnora.zjyb.short_play.window.EpisodesBottomPopup
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.util.EventBusUtil
import com.evnora.zjyb.util.KotlinThread
import com.evnora.zjyb.util.setVisible
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.base.BaseViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShortPlayDetailViewModel : BaseViewModel<ActivityShortPlayDetailBinding>(), IShortPlayDetailCallback {
    /**
     * Callback passed in by showAdIfNeeded; it is told to go on once an unlock succeeds.
     */
    var iDPDramaListener: IDPDramaListener.Callback? = null
    var mDrama: DPDrama? = null
    private val mModel: ShortPlayDetailModel = ShortPlayDetailModel(this)
    private var mDpWidget: IDPWidget? = null
    private var mEpisodesBottomPopup: EpisodesBottomPopup? = null
    /**
     * Episodes numbered up to this value are free; an unlock reply raises it by 2.
     */
    var mInitUnlockIndex = 3
    /**
     * Per drama id, the episode indices opened one by one through unlock replies.
     */
    var mHasUnlockIndexMap: MutableMap<Long, MutableList<Int>> = LinkedHashMap()
    /**
     * Per drama id, the free allowance recorded when the info reply arrived; isNeedBlock checks
     * this before mInitUnlockIndex.
     */
    var mUnlockIndexMap: MutableMap<Long, Int> = LinkedHashMap()
    /**
     * Each picker group holds this value plus one episodes, so 29 gives groups of 30.
     */
    var mEpisodesScope: Int = 29
    private var mPlayPosition: Int = 0
    private var mPlayMap: Map<String, Any>? = null
    /**
     * Group number (starting at 0) to that group's episodes, which the popup pages through.
     */
    private val mEpisodesMap: HashMap<Int, MutableList<EpisodesBean>> = HashMap()
    private val mEpisodesScopeList: MutableList<String> = ArrayList()

    fun initView() {
        EventBusUtil.eventBusRegister(this)
    }

    /**
     * Rebuilds the groups and their labels from mDrama.total and marks the first mInitUnlockIndex
     * episodes as unlocked; an empty or null drama leaves both collections empty.
     */
    private fun createEpisodesScope() {
        mEpisodesScopeList.clear()
        mEpisodesMap.clear()
        mDrama?.let { dpDrama ->
            LogTool.logD( mEpisodesScopeList.size.toString())
            var length = dpDrama.total
            var initNum: Int
            var count = 0
            // Each group holds mEpisodesScope + 1 episodes but takes only mEpisodesScope off
            // length, so length - count episodes are left and a full group needs mEpisodesScope + 1
            // of them. With total 70 and scope 29 this builds 1-30 and 31-60, leaving length 12.
            while (length - count - mEpisodesScope - 1 >= 0) {
                val episodesTempList = ArrayList<EpisodesBean>()
                // Same as (mEpisodesScope + 1) * count + 1, the first episode of this group; count
                // 1 gives 31.
                initNum = mEpisodesScope * count + count + 1
                for (index in 0..mEpisodesScope) {
                    val episodesBean = EpisodesBean()
                    episodesBean.index = index + initNum
                    episodesBean.cover = dpDrama.coverImage
                    episodesBean.total = dpDrama.total
                    episodesBean.title = dpDrama.title
                    episodesTempList.add(episodesBean)
                }
                if (count == 0) {
                    mEpisodesScopeList.add("1-${mEpisodesScope + 1}")
                    // If the allowance fits inside the first group, only that many leading entries
                    // are unlocked; otherwise every entry is.
                    if (mEpisodesScope - mInitUnlockIndex >= 0) {
                        repeat(mInitUnlockIndex) {
                            episodesTempList[it].unLock = true
                        }
                    } else {
                        for (index in 0..mEpisodesScope) {
                            episodesTempList[index].unLock = true
                        }
                    }
                } else {
                    // Holds while the allowance ends before this group's last episode. The repeat
                    // count is the allowance minus the episodes in earlier groups, so with
                    // allowance 33 group 1 unlocks 33 - 30 = 3 entries, and a negative count
                    // unlocks none.
                    if ((mEpisodesScope + 1) * (count + 1) - mInitUnlockIndex - 1 >= 0) {
                        try {
                            repeat(mInitUnlockIndex - mEpisodesScope * count - count) {
                                episodesTempList[it].unLock = true
                            }
                        } catch (_: IndexOutOfBoundsException) { }
                    } else {
                        for (index in 0..mEpisodesScope) {
                            episodesTempList[index].unLock = true
                        }
                    }
                    // The end number equals (mEpisodesScope + 1) * (count + 1), so group 1 gets
                    // the label "31-60".
                    mEpisodesScopeList.add("${initNum}-${count + mEpisodesScope * (count + 1) + 1}")
                }
                mEpisodesMap[count] = episodesTempList
                length -= mEpisodesScope
                count += 1
            }
            // First episode after the full groups; with total 70 that is 61, and restCount 9 then
            // gives episodes 61-70.
            initNum = count + mEpisodesScope * count + 1
            // Each full group holds one episode more than it subtracts from the remaining length
            val restCount = length - count - 1
            LogTool.logD( "${mEpisodesScope} -- $length", "createEpisodesScope")
            if (restCount >= 0) {
                val episodesTempList = ArrayList<EpisodesBean>()
                for (index in 0..restCount) {
                    val episodesBean = EpisodesBean()
                    episodesBean.index = index + initNum
                    episodesBean.cover = dpDrama.coverImage
                    episodesBean.total = dpDrama.total
                    episodesBean.title = dpDrama.title
                    episodesTempList.add(episodesBean)
                }
                // The test uses a full group's end, so the repeat can run past the shorter last
                // list; entries set before the exception stay unlocked.
                if ((mEpisodesScope + 1) * (count + 1) - mInitUnlockIndex - 1 >= 0) {
                    try {
                        repeat(mInitUnlockIndex - mEpisodesScope * count - count) {
                            episodesTempList[it].unLock = true
                        }
                    } catch (_: IndexOutOfBoundsException) { }
                }
                mEpisodesMap[count] = episodesTempList
                mEpisodesScopeList.add("${initNum}-${dpDrama.total}")
            }
        }
    }

    /**
     * Does nothing until episode groups exist. The popup is built once from the current groups and
     * needs mDrama to be set.
     */
    fun showEpisodesBottomPopup() {
        if (mEpisodesMap.isNotEmpty()) {
            if (mEpisodesBottomPopup == null) {
                mEpisodesBottomPopup = XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(false)
                    .isViewMode(true)
                    .asCustom(EpisodesBottomPopup(mContext, mEpisodesMap, mEpisodesScopeList, mDrama!!.total)) as EpisodesBottomPopup
            }
            mEpisodesBottomPopup?.show()
            // The delay lets the popup finish showing before it receives the current play
            // position.
            KotlinThread.ioThread {
                Thread.sleep(300)
                EventBusUtil.eventBusPost(PlayPositionEvent(mPlayPosition))
            }
        }
    }

    /**
     * 创立短剧详情界面
     */
    fun createDramaDetail(drama: DPDrama) {
        // The player fragment replaces whatever is in flVideo; mContext must be a
        // FragmentActivity.
        mDpWidget = mModel.createDramaDetail(drama)
        if (mDpWidget != null) {
            (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.flVideo, mDpWidget!!.fragment)
                .commit()
        }
    }
    fun shortPlayInfo(play_id: Int) {
        mModel.shortPlayInfo(play_id)
    }

    /**
     * Uses the map saved by the last onDPVideoPlay call and reports playback with a final argument
     * of 0. The drama id arrives as a Long and is narrowed to Int.
     */
    fun recordShortPlay() {
        if (mPlayMap != null) {
            val index: Int = mPlayMap!!["index"] as Int
            val drama_id: Long = mPlayMap!!["drama_id"] as Long
            val total: Int = mPlayMap!!["total"] as Int
            val title: String = mPlayMap!!["title"] as String
            val cover_image: String = mPlayMap!!["cover_image"] as String
            mModel.recordShortPlay(drama_id.toInt(), title, total, index, cover_image, 0)
        }
    }

    fun unlockShortPlay() {
        // The model unlock call runs only after the ad's reward callback fires, and only if a
        // drama is set.
        RewardAd.showRewardVideo103Ad(mContext as Activity, RewardAd.getRewardAdCallListener("103") {
            mDrama?.let { mModel.unlockShortPlay(it.id.toInt()) }
        })
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "shortPlayInfo" -> {
                // Run on the UI thread because it sets up the fragment and the episode list.
                val data = (json as ShortPlayInfoResponse).data
                data?.let { bean ->
                    KotlinThread.uiThread {
                        mDrama?.let {
                            // A zero unlock_num keeps the current allowance.
                            if (bean.unlock_num != 0) {
                                mInitUnlockIndex = bean.unlock_num
                            }
                            mUnlockIndexMap[it.id] = mInitUnlockIndex
                            it.current = bean.play_num
                            createDramaDetail(it)
                            // Must follow the allowance update, because the unlock flags in the
                            // groups are computed from mInitUnlockIndex.
                            createEpisodesScope()
                            mPlayPosition = bean.play_num
                        }
                    }
                }
            }
            "unlockShortPlay" -> {
                val result = (json as GoldBaseResponse).data
                result?.let {
                    if (mDpWidget != null && mDrama != null) {
                        // Unlocks the episode now shown and the one after it, hides the block and
                        // lets the player go on. UnlockEvent carries the raised allowance.
                        mInitUnlockIndex += 2
                        val currentList = mHasUnlockIndexMap[mDrama!!.id] ?: ArrayList()
                        currentList.add(mDpWidget!!.currentDramaIndex)
                        currentList.add(mDpWidget!!.currentDramaIndex + 1)
                        mHasUnlockIndexMap[mDrama!!.id] = currentList
                        mDataBinding.blockView.visibility = View.GONE
                        iDPDramaListener?.onDramaRewardArrived()
                        EventBusUtil.eventBusPost(UnlockEvent(mInitUnlockIndex))
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBusUtil.eventBusUnRegister(this)
    }

    /**
     * Keeps the played episode index for the popup and the map for recordShortPlay; the index
     * entry must be an Int.
     */
    override fun onDPVideoPlay(map: Map<String, Any>?) {
        if (map != null) {
            val index = map["index"] as Int
            mPlayPosition = index
            mDataBinding.tvShortPlayWhichEpisode.text = "第${index}集"
            mPlayMap = map
        }
    }

    /**
     * Blocks only episodes past the drama's allowance that have not been unlocked one by one. With
     * allowance 3, index 4 is blocked unless it is in the list, and index 3 is never blocked.
     */
    override fun isNeedBlock(drama: DPDrama, index: Int): Boolean {
        val allowIndex = mUnlockIndexMap[drama.id] ?: mInitUnlockIndex
        val list = mHasUnlockIndexMap[drama.id] ?: ArrayList()
        return index > allowIndex && list.contains(index).not()
    }

    override fun showAdIfNeeded(drama: DPDrama, callback: IDPDramaListener.Callback?) {
        // Shows the block view and keeps the drama and callback, which unlockShortPlay and its
        // reply use later.
        mDataBinding.blockView.setVisible(View.VISIBLE)
        mDrama = drama
        iDPDramaListener = callback
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShortPlayEpisodesSwitchEvent(event: ShortPlayEpisodesSwitchEvent) {
        // Runs on the main thread: it jumps the player to the chosen episode and closes the
        // picker.
        mDpWidget?.currentDramaIndex = event.index
        if (mEpisodesBottomPopup != null) {
            mEpisodesBottomPopup!!.dismiss()
        }
    }
}
