/*
 * Hosts the main tabbed screen. The tab bar and the ViewPager2 are kept in step both ways, and
 * swiping is turned off, so pages change only through tab taps or the view model's page-switch
 * events. The box button opens the view model's popup. A first back press shows a hint, and a
 * second press within two seconds closes the activity.
 */
package com.evnora.zjyb.login.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.dp.IDPWidget
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evnora.util.ToastUtil
import com.evnora.zjyb.R
import com.evnora.zjyb.databinding.ActivityMainBinding
import com.evnora.zjyb.login.adapter.MyPagerAdapter
import com.evnora.zjyb.login.mvvm.viewmodel.MainViewModel
import com.evnora.zjyb.util.base.BaseMvvmActivity

class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>(), OnTabSelectListener {

    private var mMyPagerAdapter : MyPagerAdapter? = null

    private var dpWidget: IDPWidget?= null

    override fun onCreate(savedInstanceState: Bundle?) {

        // initDataBindingViewModel must run before mViewModel or mDataBinding is used below.
        super.onCreate(savedInstanceState)

        //动态注入
        initDataBindingViewModel(MainViewModel::class.java,R.layout.activity_main)

        //初始化ViewModel
        mViewModel.initViewModel()

        //--------------TabLayout--------------------
        mMyPagerAdapter = MyPagerAdapter(supportFragmentManager,lifecycle)

        // Keeps up to three pages on each side of the current one alive, so their fragments are
        // not recreated when tabs switch.
        mDataBinding.mainViewPager.offscreenPageLimit = 3
        mDataBinding.mainViewPager.adapter = mMyPagerAdapter
        mDataBinding.mainViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab highlight in line with page changes that come from elsewhere, such
                // as onPageSwitchEvent.
                mDataBinding.mTabLayout.currentTab = position
            }
        })
        // Disables swiping, so the pager moves only when code sets currentItem.
        mDataBinding.mainViewPager.isUserInputEnabled = false

        mDataBinding.mTabLayout.setOnTabSelectListener(this)
        // Passes this activity as the listener; clickView then branches on the view id.
        mDataBinding.clBox.setOnClickListener(this)
    }

    override fun clickView(v: View) {
        when(v.id){
            R.id.clBox -> {
                mViewModel.showBoxInfoPopupView()
            }
        }
    }

    override fun onTabSelect(position: Int) {
        mDataBinding.mainViewPager.currentItem = position
    }

    override fun onTabReselect(position: Int) {

    }

    private val MY_PERMISSIONS_REQUEST_CODE = 10000
    var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )
    /**
     * Refilled on each check with the permissions that are not yet granted.
     */
    var mPermissionList = ArrayList<String>()

    private fun requestPermissionsIfNeeded() {
        mPermissionList.clear()//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissions[i]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(permissions[i]) //添加还未授予的权限
            }
        }

        //申请权限
        if (mPermissionList.size > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, MY_PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Consumes the back key, so the default finish happens only through exit.
            KeyEvent.KEYCODE_BACK -> {
                exit()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
    private var clickTime: Long = 0
    private fun exit() {
        // Starting from clickTime 0, the first press shows the hint and stores the time; a second
        // press 1500 ms later is within 2000 ms and finishes the activity, while a press after
        // 2500 ms shows the hint again.
        if (System.currentTimeMillis() - clickTime > 2000) {
            ToastUtil.showShort("再按一次退出")
            clickTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }
}
