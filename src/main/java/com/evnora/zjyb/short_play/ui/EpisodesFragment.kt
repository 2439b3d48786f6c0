/*
 * Shows one page of a drama's episodes in a three-column grid and keeps their locked and playing
 * flags in step with EventBus events. The adapter starts from a copy of the list passed in the
 * constructor, and both event handlers change that copy in place before refreshing the grid. The
 * fragment registers for events in onViewCreated, after the adapter exists, and unregisters in
 * onDestroy.
 */
package com.evnora.zjyb.short_play.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evnora.zjyb.R
import com.evnora.zjyb.short_play.adapter.VideoEpisodesAdapter
import com.evnora.zjyb.short_play.bean.EpisodesBean
import com.evnora.zjyb.short_play.event.PlayPositionEvent
import com.evnora.zjyb.short_play.event.UnlockEvent
import com.evnora.zjyb.util.EventBusUtil
import com.evnora.zjyb.util.setGridRecyclerView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * key is the page number this fragment shows, and list holds that page's episodes in order.
 */
class EpisodesFragment(var key: Int, var list: List<EpisodesBean>) : Fragment() {
    private lateinit var rvEpisodes: RecyclerView
    private lateinit var mVideoEpisodesAdapter: VideoEpisodesAdapter

    /**
     * One less than the number of episodes on a page; the arithmetic below uses mEpisodesScope +
     * 1, which is 30, as the page size.
     */
    private var mEpisodesScope: Int = 29

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.short_play_fragment_episodes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusUtil.eventBusRegister(this)
        mVideoEpisodesAdapter = VideoEpisodesAdapter(requireContext())
        // The adapter gets a mutable copy, so the unlock and play flags are set on that copy
        // rather than on the list passed in.
        mVideoEpisodesAdapter.dataList = list.toMutableList()
        rvEpisodes = view.findViewById(R.id.rvEpisodes)
        setGridRecyclerView(rvEpisodes, requireContext(), mVideoEpisodesAdapter, 3)
        mVideoEpisodesAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.eventBusUnRegister(this)
    }

    /**
     * 解锁广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnlockEvent(event: UnlockEvent) {
        val playIndex = event.num
        // key is this fragment's page number of episodes, and each page covers mEpisodesScope + 1
        // episodes. This branch runs when event.num falls below this page's last episode,
        // (key + 1) * 30.
        if ((((key + 1) * (mEpisodesScope + 1)) - playIndex - 1) >= 0) {
            // This equals playIndex - 30 * key, the count of this page's leading episodes to
            // unlock. For example, with key 1 and num 45, the first 15 items are unlocked. A num
            // below this page's first episode makes the count zero or negative, and then nothing
            // is unlocked.
            val unlockCount = playIndex - (key * mEpisodesScope) - key
            for (i in 0..<(unlockCount)) {
                try {
                    // The page may hold fewer items than unlockCount, so the first out-of-range
                    // index ends the loop.
                    mVideoEpisodesAdapter.dataList[i].isUnLock = true
                } catch (e: IndexOutOfBoundsException) {
                    break
                }
            }
        } else if (mEpisodesScope >= 0) {
            // A page holds at most mEpisodesScope + 1 items; the last page can hold fewer.
            for (i in mVideoEpisodesAdapter.dataList.indices) {
                mVideoEpisodesAdapter.dataList[i].isUnLock = true
            }
        }
        // A single full refresh covers every flag changed above.
        mVideoEpisodesAdapter.notifyDataSetChanged()
    }

    /**
     * 播放位置广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayPositionEvent(event: PlayPositionEvent) {
        val position = event.position
        // Only the first item found with isPlay set is cleared, so at most one item is playing at
        // a time.
        for (i in mVideoEpisodesAdapter.dataList.indices) {
            val item = mVideoEpisodesAdapter.dataList[i]
            if (item.isPlay) {
                item.isPlay = false
                mVideoEpisodesAdapter.notifyItemChanged(i)
                break
            }
        }
        // The range check uses the first and last episode index on this page, so a position on
        // another page leaves no item marked as playing here.
        val firstEpisodeIndex = mVideoEpisodesAdapter.dataList[0].index
        val lastEpisodeIndex =
            mVideoEpisodesAdapter.dataList[mVideoEpisodesAdapter.dataList.size - 1].index
        if (position in firstEpisodeIndex..lastEpisodeIndex) {
            for (i in mVideoEpisodesAdapter.dataList.indices) {
                val item = mVideoEpisodesAdapter.dataList[i]
                // The position is matched against each item's own index field rather than its
                // place in the list.
                if (item.index == position) {
                    item.isPlay = true
                    mVideoEpisodesAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }
}
