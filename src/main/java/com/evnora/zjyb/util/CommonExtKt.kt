/*
 * Collects small helpers shared across the app: view and text setup, RecyclerView wiring, keyboard
 * and clipboard access, package and screen info, date comparison, number formatting and the
 * encrypted token for reward requests. Helpers that take no Context use MyApp.sMyApp, so the
 * application must already exist. Failures in package lookup, date parsing and double rounding are
 * caught and turned into empty, null, false or zero results.
 */
package com.evnora.zjyb.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnora.util.JsonUtil
import com.evnora.zjyb.MyApp
import com.evnora.zjyb.short_video.api.bean.GetRewardRequest
import com.evnora.zjyb.util.encryption.AES
import com.evnora.zjyb.util.encryption.Encryption
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Formatter
import java.util.Locale
import java.util.UUID

fun TextView.setContentColor(color: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, color))
}

/**
 * Codes 0, 1 and 2 map to visible, gone and invisible, and any other code falls back to VISIBLE.
 */
fun View.setVisible(visible: Int) {
    //0 visible
    //1 gone
    //2 invisible
    this.setVisibility(
        when (visible) {
            0 -> View.VISIBLE
            1 -> View.GONE
            2 -> View.INVISIBLE
            else -> View.VISIBLE
        }
    )

}

/**
 * Launches clazz with a bare Intent that has no extras or flags.
 */
fun enterActivity(context: Context, clazz: Class<*>) {
    context.startActivity(Intent(context, clazz))
}

/**
 * Resolves the color against the application context, so no view or activity is needed.
 */
fun getResourcesColor(color: Int): Int {
    return ContextCompat.getColor(MyApp.sMyApp, color)
}

fun EditText.getString(): String {
    return this.text.toString()
}

/**
 * All three RecyclerView helpers share these settings. Turning off motion splitting keeps a
 * multi-touch gesture on one child. setHasFixedSize tells the view that adapter changes do not
 * alter its own size.
 */
fun setVerticalLinearRecyclerView(
    rvView: RecyclerView,
    context: Context,
    adapter: RecyclerView.Adapter<*>
): LinearLayoutManager {
    rvView.adapter = adapter
    val layoutManager = LinearLayoutManager(context)
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    rvView.layoutManager = layoutManager
    rvView.setMotionEventSplittingEnabled(false)
    rvView.setHasFixedSize(true)
    return layoutManager

}

fun setHorizontalLinearRecyclerView(
    rvView: RecyclerView,
    context: Context,
    adapter: RecyclerView.Adapter<*>
): LinearLayoutManager {
    rvView.adapter = adapter
    val layoutManager = LinearLayoutManager(context)
    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    rvView.layoutManager = layoutManager
    rvView.setMotionEventSplittingEnabled(false)
    rvView.setHasFixedSize(true)
    return layoutManager

}

/**
 * GridLayoutManager lays out num columns in its default vertical orientation, and unlike the
 * linear helpers this one returns nothing.
 */
fun setGridRecyclerView(rvView: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>, num: Int) {
    rvView.adapter = adapter
    rvView.layoutManager = GridLayoutManager(context, num)
    rvView.setMotionEventSplittingEnabled(false)
    rvView.setHasFixedSize(true)
}


fun hideKeyboard(view: View) {
    val im = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides the keyboard of the view's window; an already hidden keyboard stays hidden.
    im.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun showInput(et: View, context: Context) {
    // Focus comes first, because showSoftInput targets the view that will receive the typed text.
    et.requestFocus()
    val inputManager = context
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Replaces the system's primary clip with content as plain text under the label "Label".
 */
fun copyContent(context: Context, content: String) {
    //获取剪贴板管理器：
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
// 创建普通字符型ClipData
    val mClipData = ClipData.newPlainText("Label", content)
    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData)
}

/**
 * Returns the version name, or "" when it is unset or the lookup throws.
 * AppConfigureUtil.sVersions takes its value from here.
 */
fun getAppVersionName(): String {
    return try {
        val packageManager: PackageManager = MyApp.sMyApp.packageManager
        val packInfo: PackageInfo =
            packageManager.getPackageInfo(MyApp.sMyApp.packageName, 0)
        packInfo.versionName ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Looks up this app's own package, so it returns the same name unless the lookup throws, in which
 * case it returns null.
 */
fun getPackageName(): String? {
    try {
        val packageInfo = MyApp.sMyApp.packageManager.getPackageInfo(MyApp.sMyApp.packageName, 0)
        return packageInfo.packageName
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

//保留两位小数
fun keepTwoDecimals(num: String): String {
    // Only an exact half rounds down, so "1.235" gives "1.23" and "1.2351" gives "1.24". Text that
    // is not a number throws NumberFormatException, which is not caught.
    return BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString()
}

/**
 * Removes every ".00", so "12.00" becomes "12".
 */
fun zeroStr(str: String): String {
    return if (str.indexOf(".00") == -1)
        str
    else
        str.replace(".00", "")
}
/**
 * Strips ".0" only when it ends the string: "5.0" becomes "5", and "5.05" stays unchanged because
 * ".0" sits one character before the end.
 */
fun zeroStr2(str: String): String {
    return if (str.indexOf(".0") == -1)
        str
    else
        if (str.length == str.indexOf(".0")+2){
            str.replace(".0", "")
        }else
            str
}

//屏幕宽度

fun getScreenWidth(): Int {
    // Uses the app's display metrics, which can leave out system bars, while the Activity
    // overloads below read the full real size.
    val resource = MyApp.sMyApp.resources
    val display = resource.displayMetrics
    return display.widthPixels
}

fun getScreenHeight(): Int {
    val resource = MyApp.sMyApp.resources
    val display = resource.displayMetrics
    return display.heightPixels
}

fun getScreenWidth(activity: Activity): Int {
    val outSize = Point()
    activity.windowManager.defaultDisplay
        .getRealSize(outSize);
    return outSize.x
}

fun getScreenHeight(activity: Activity): Int {
    val outSize = Point()
    activity.windowManager.defaultDisplay
        .getRealSize(outSize);
    return outSize.y
}

/**
 * Both times are formatted to text and parsed back, which drops the milliseconds, and then their
 * calendar dates are compared in the default time zone. For example, 23:59 and 00:01 on the next
 * day give false. A parse failure also gives false.
 */
fun isSameData(currentTime: Long, lastTime: Long): Boolean {
    try {
        val calendar = Calendar.getInstance()

        val lastCalendar = Calendar.getInstance()

        val format = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
        val lastDateFormat = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
        val currentStr = format.format(currentTime)
        val lastStr = lastDateFormat.format(lastTime)
        val currentFormat = format.parse(currentStr)
        val lastFormat = lastDateFormat.parse(lastStr)

        calendar.time = currentFormat
        lastCalendar.time = lastFormat
        //判断是不是同一天
        return isSameDay(calendar, lastCalendar)

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false

}

/**
 * Two calendars fall on the same date when era, year and day of year all match.
 */
fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    return cal1[Calendar.ERA] == cal2[Calendar.ERA] &&
            cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
            cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]

}

fun backgroundAlpha(bgAlpha: Float, context: Context) {
    // context must be an Activity, or the cast throws. The alpha applies to the whole window.
    val lp: WindowManager.LayoutParams = (context as Activity).window.attributes
    lp.alpha = bgAlpha //0.0-1.0
    context.window.attributes = lp
}

//设置状态栏颜色
fun setStatusBarColor(activity: Activity, colorId: Int) {
    // statusBarColor needs API 21. The translucent flag is cleared and the system-bar drawing flag
    // is added so that the color is actually painted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val window: Window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = activity.resources.getColor(colorId)
    }
}

fun getUUID(): String {
    return UUID.randomUUID().toString()
}

/**
 * Returns true only when nowDate is a strictly earlier day than compareDate. The same day, or
 * either string failing to parse, gives false.
 */
fun compareDate(nowDate: String, compareDate: String): Boolean {

    val sdf = SimpleDateFormat("yyyy-MM-dd")
    var result = false
    try {
        result = sdf.parse(nowDate).before(sdf.parse(compareDate))
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return result
}

@SuppressLint("HardwareIds")
fun getAndroidID(): String {
    return Settings.System.getString(
        MyApp.sMyApp.contentResolver,
        Settings.System.ANDROID_ID
    )
}


/**
 * Adds a fragment with no container, tagged with its class's simple name, and commits immediately,
 * even after state has been saved.
 */
fun addFragment(activity: FragmentActivity, fragment: Fragment) {
    activity.supportFragmentManager.beginTransaction()
        .add(
            fragment,
            fragment.javaClass.simpleName
        ).commitNowAllowingStateLoss()
}

/**
 * The token is the JSON of the user id (0 when unset) and the current milliseconds, AES-encrypted
 * and then Base64-encoded, so it differs on each call.
 */
fun getEncryptionStr(): String? {
    val encryption = Encryption()
    encryption.uid = UserInfoEntity.sUserIdLive.value ?: 0
    encryption.time = System.currentTimeMillis()
    val jsonStr = JsonUtil.convertObjectToJsonString(encryption)
    return AES.base64Encode(AES.encrypt(jsonStr))
}

fun encryptionRequest(): GetRewardRequest{
    val encryptionRequest = GetRewardRequest()
    // A null token becomes an empty st rather than null.
    encryptionRequest.st = getEncryptionStr() ?: ""
    return encryptionRequest
}
/**
 * Rounds to two decimal places, so 1.23456 becomes 1.23, and returns 0.0 if the formatted text
 * cannot be parsed.
 */
fun Double.twoDecimalPlaces():Double{
    return try {
        // Formatted with a decimal point whatever the device locale, so toDouble can read it.
        val result = Formatter(Locale.ROOT).format("%.2f", this).toString()
        result.toDouble()
    }catch (e:NumberFormatException){
        0.0
    }
}
