/*
 * Shows a paged grid of recommended dramas and a short viewing-history strip, both fed by
 * ShortPlayModel, which reports back through the IShortPlayCallBack methods below. initViewModel
 * sends the first list request, registers for EventBus, builds both adapters and then asks for the
 * history. List results reach setShortPlayList, history results reach success, and a single drama
 * fetched for a history item reaches getDPDrama. mPage and mUpdateIndex are shared between the
 * request methods and setShortPlayList, so they decide whether a result replaces the grid or is
 * appended to it.
 */
package com.evnora.zjyb.short_play.mvvm.viewmodel

import com.bytedance.sdk.dp.DPDrama
import com.evnora.zjyb.databinding.FragmentShortPlayBinding
import com.evnora.zjyb.short_play.adapter.VideoHistoryAdapter
import com.evnora.zjyb.short_play.adapter.VideoRecommendAdapter
import com.evnora.zjyb.short_play.api.bea.ShortPlayHistoryResponse
import com.evnora.zjyb.short_play.mvvm.extend.IShortPlayCallBack
import com.evnora.zjyb.short_play.mvvm.model.ShortPlayModel
import com.evnora.zjyb.short_play.ui.ShortPlayDetailActivity
import com.evnora.zjyb.short_video.event.VideoInitializeEvent
import com.evnora.zjyb.util.EventBusUtil
import com.evnora.zjyb.util.KotlinThread
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.base.BaseViewModel
import com.evnora.zjyb.util.setGridRecyclerView
import com.evnora.zjyb.util.setHorizontalLinearRecyclerView
import com.evnora.zjyb.util.setVisible

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShortPlayViewModel : BaseViewModel<FragmentShortPlayBinding>(), IShortPlayCallBack {

    /**
     * The model receives this view model as its callback, so every result it produces comes back
     * into the overrides of this class.
     */
    private val mModel = ShortPlayModel(this)
    private var mPage = 1
    /**
     * Index of the last item currently in the recommend adapter; setShortPlayList inserts new
     * pages just after it.
     */
    private var mUpdateIndex = 0
    private lateinit var mVideoHistoryAdapter: VideoHistoryAdapter
    private lateinit var mVideoRecommendAdapter: VideoRecommendAdapter

    /***
     * @description 初始化ViewModel
     */
    fun initViewModel() {
        // Reset paging to page 1 before the first request so the result replaces the grid rather
        // than being appended.
        requestAllDrama()
        EventBusUtil.eventBusRegister(this)
        mVideoHistoryAdapter = VideoHistoryAdapter(mContext)
        // Tapping a history item does not open the detail screen directly; it asks the model for
        // the drama, and the result arrives in getDPDrama.
        mVideoHistoryAdapter.iVideoHistoryCallBack = (object : VideoHistoryAdapter.IVideoHistoryCallBack {
            override fun startShortPlayDetailActivity(id: Int) {
                mModel.requestDrama(id.toLong())
            }

        })
        setHorizontalLinearRecyclerView(mDataBinding.rvHistory, mContext, mVideoHistoryAdapter)
        mVideoRecommendAdapter = VideoRecommendAdapter(mContext)
        setGridRecyclerView(mDataBinding.rvRecommend, mContext, mVideoRecommendAdapter, 3)
        getShortPlayHistoryList()
    }

    /***
     * @description 获取历史记录列表
     */
    fun getShortPlayHistoryList() {
        mModel.getShortPlayHistoryList()
    }

    /***
     * @description 请求短剧列表
     */
    fun requestAllDrama() {
        mUpdateIndex = 0
        mPage = 1
        // Clearing mUpdateIndex here makes the next append position start from zero until
        // setShortPlayList records the real size.
        mModel.requestAllDrama(mPage)
    }

    /***
     * @description 加载更多
     */
    fun addDrama() {
        // The page number is raised before the request, so an empty page still advances mPage,
        // because setShortPlayList returns early on empty input.
        mPage += 1
        mModel.requestAllDrama(mPage)
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // success is shared by several requests, so responseName selects the history response
        // before the cast.
        if (json.responseName == "getShortPlayHistoryList") {
            val response: ShortPlayHistoryResponse = json as ShortPlayHistoryResponse
            response.data?.let { data ->
                val list = ArrayList<ShortPlayHistoryResponse.ShortPlayHistoryBean.EarlierListBean>()
                val todayList = data.today_list
                val yesterdayList = data.yesterday_list
                val earlierList = data.earlier_list
                // When all three groups are empty, 1 is passed to setVisible on the history group
                // and the adapter is left unchanged.
                if (todayList.isNullOrEmpty() && yesterdayList.isNullOrEmpty() && earlierList.isNullOrEmpty()) {
                    mDataBinding.groupHistory.setVisible(1)
                    return
                }
                // Builds at most five entries, filling from today, then yesterday, then earlier.
                // For example, with 2 today and 4 yesterday, the second branch adds both of
                // today's entries and 5 - 2 = 3 from yesterday.
                if (todayList.size >= 5) {
                    for (i in 0..4) {
                        list.add(todayList[i])
                    }
                } else if ((todayList.size + yesterdayList.size) >= 5) {
                    for (i in todayList) {
                        list.add(i)
                    }
                    for (i in 0..<5 - todayList.size) {
                        list.add(yesterdayList[i])
                    }
                } else if ((todayList.size + yesterdayList.size + earlierList.size) >= 5) {
                    for (i in todayList) {
                        list.add(i)
                    }
                    for (i in yesterdayList) {
                        list.add(i)
                    }
                    // For example, with 1 today and 2 yesterday, this leaves 2 slots, taken from
                    // the start of the earlier list.
                    val remainingSpace = 5 - todayList.size - yesterdayList.size
                    for (i in 0..<remainingSpace) {
                        list.add(earlierList[i])
                    }
                } else {
                    for (i in todayList) {
                        list.add(i)
                    }
                    for (i in yesterdayList) {
                        list.add(i)
                    }
                    for (i in earlierList.indices) {
                        list.add(earlierList[i])
                    }
                }
                mVideoHistoryAdapter.setData(list)
            }
        }
    }

    override fun setShortPlayList(dataList: List<DPDrama>) {
        // An empty page changes nothing in the grid and leaves mUpdateIndex as it was.
        if (dataList.isEmpty()) return
        KotlinThread.uiThread {
            // Page 1 replaces the whole list; later pages are appended so that existing rows are
            // not rebound.
            if (mPage == 1) {
                mVideoRecommendAdapter.dataList.clear()
                mVideoRecommendAdapter.setData(dataList)
            } else {
                mVideoRecommendAdapter.dataList.addAll(dataList)
                // mUpdateIndex + 1 equals the old size. For example, with 20 items (mUpdateIndex
                // 19) and 10 new ones, rows 20 to 29 are inserted.
                mVideoRecommendAdapter.notifyItemRangeInserted(
                    mUpdateIndex + 1, dataList.size
                )
            }
            // Records the new last index, 29 in the example above, for the next append.
            mUpdateIndex = mVideoRecommendAdapter.dataList.size - 1
        }

    }

    override fun getDPDrama(dpDrama: DPDrama) {
        // Finishes the history-click path begun in initViewModel by opening the detail screen for
        // the fetched drama.
        ShortPlayDetailActivity.startShortPlayDetailActivity(mContext, dpDrama)
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the registration in initViewModel so the cleared view model no longer receives
        // events.
        EventBusUtil.eventBusUnRegister(this)
    }

    /**
     * 请求初始化成功广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoInitializeEvent(event: VideoInitializeEvent) {
        // Reloads the list from page 1, dropping any pages already appended.
        requestAllDrama()
    }
}
