/*
 * Shows one drama passed in through the launching Intent and forwards user actions to
 * ShortPlayDetailViewModel. onCreate binds the layout and view model, stores the drama on the view
 * model, requests its details by id, fills the name and description text, and only then calls
 * initView. Taps are routed through clickView to unlock, close or open the episode picker.
 * onDestroy asks the view model to record the drama.
 */
package com.evnora.zjyb.short_play.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.sdk.dp.DPDrama
import com.evnora.util.NotificationStatusBar
import com.evnora.zjyb.R
import com.evnora.zjyb.databinding.ActivityShortPlayDetailBinding
import com.evnora.zjyb.short_play.mvvm.viewmodel.ShortPlayDetailViewModel
import com.evnora.zjyb.util.base.BaseMvvmActivity

class ShortPlayDetailActivity : BaseMvvmActivity<ActivityShortPlayDetailBinding, ShortPlayDetailViewModel>() {

    companion object {
        const val KEY_DRAMA = "key_drama"

        /**
         * Puts the drama in the Intent under KEY_DRAMA as a Serializable extra, which onCreate
         * reads back with getSerializableExtra.
         */
        fun startShortPlayDetailActivity(context: Context, drama: DPDrama) =
            context.startActivity(Intent(context, ShortPlayDetailActivity::class.java).apply {
                putExtra(KEY_DRAMA, drama)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(ShortPlayDetailViewModel::class.java, R.layout.activity_short_play_detail)


        mViewModel.run {
            (intent.getSerializableExtra(KEY_DRAMA) as? DPDrama).also {
                // mDrama is set even when the extra is missing or not a DPDrama, so the view model
                // may hold null. The apply block below then runs only for a real drama.
                mDrama = it
            }?.apply {
                shortPlayInfo(id.toInt())
                mDataBinding.tvShortPlayName.text = title
                // For a drama titled "A" with total 80 this reads "A 共80集 | 选集".
                mDataBinding.tvShortPlayDescribe.text = "$title 共${total}集 | 选集"
            }

            // Runs after mDrama is set, so initView can already see the drama when it is present.
            initView()
        }

        mDataBinding.apply {
            tvShortPlayWhichEpisode.setOnClickListener(this@ShortPlayDetailActivity)
            tvShortPlayName.setOnClickListener(this@ShortPlayDetailActivity)
            tvShortPlayDescribe.setOnClickListener(this@ShortPlayDetailActivity)
            btnLeave.setOnClickListener(this@ShortPlayDetailActivity)
            btnUnlock.setOnClickListener(this@ShortPlayDetailActivity)
            // blockView matches no branch in clickView, so its taps are taken and ignored.
            blockView.setOnClickListener(this@ShortPlayDetailActivity)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and sizes the top episode label through NotificationStatusBar.
        NotificationStatusBar.setStatusBarHeight(mDataBinding.tvShortPlayWhichEpisode)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.recordShortPlay()
    }

    override fun clickView(v: View) {
        when (v.id) {
            R.id.btnUnlock -> mViewModel.unlockShortPlay()
            R.id.tvShortPlayWhichEpisode, R.id.btnLeave -> {
                finish()
            }
            R.id.tvShortPlayName, R.id.tvShortPlayDescribe -> mViewModel.showEpisodesBottomPopup()
        }
    }
}
