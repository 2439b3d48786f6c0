package com.evnora.zjyb

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.evnora.zjyb.login.ui.MainActivity
import com.evnora.zjyb.login.ui.UserAgreementActivity
import com.evnora.zjyb.util.ScheduledThreadPoolUtil
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the program as a user starts it on a phone-sized screen: the backend stand-in, the launcher
 * activity, then each activity it starts, kept as a stack (a finishing activity is destroyed and
 * the one below resumes), with the main looper kept in step with the clock. The system's
 * permission dialog is answered "allow", or, if interrupted, with no answer at all (empty results).
 */
class ProgramDriver(private val printScreens: Boolean = false, private val interruptPermissionRequest: Boolean = false) {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private var answered: ShadowActivity.PermissionsRequest? = null
    private var lastScreen = ""
    /** The activity in front (the last one, once all have finished). */
    val activity: Activity get() = controllers.last().get()

    /**
     * Starts the program on a device with this ANDROID_ID (the SDK reads it from both tables).
     * With the phone-state permission already granted the SDK asks for none; its permission
     * dialog is built once per process, so only one run in a test JVM should go through it.
     * As in a new process, no new-user auto-claim of an earlier start is left pending: its pool is
     * a static of the app that outlives the test that made it.
     */
    fun launch(androidId: String = "device-0001", phoneStateGranted: Boolean = false): ProgramDriver {
        // Runs first, so no timer from an earlier launch fires into this one.
        ScheduledThreadPoolUtil.shutdownAll()
        // Layouts are measured for a 360x640 dp phone screen.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp")
        // Granted before any activity is built, so the first check already sees it.
        if (phoneStateGranted) shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        // The server is up before the first activity, which may call it as it is created.
        BackendServer.start()
        open(Intent(app, UserAgreementActivity::class.java))
        return this
    }

    /** Starts the program on a new device as a user does: ticks the consent box, agrees, on to the main screen. */
    fun startToMain(device: String): ProgramDriver {
        launch(device, phoneStateGranted = true)
        assertTrue(runUntil { find("notification_agree") != null })
        tap("notification_chooes")
        tap("notification_agree")
        assertTrue(runUntil(60) { activity is MainActivity })
        return this
    }

    /** Lets the program run until the condition holds or the time is up; true if it held. */
    fun runUntil(seconds: Int = 30, condition: () -> Boolean): Boolean {
        // Wall-clock deadline; the looper clock moves separately, 20 ms per pass.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // The looper advances 20 ms and background threads get 20 ms of real time, keeping the
            // two in step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            // intents without a component (the system's permission screen) are answered below
            shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { open(it) }
            // Runs before the permission answer, so the request is read from the activity now in
            // front.
            closeFinished()
            answerPermissionRequest()
            if (printScreens) printScreen()
            // Checked last, once this pass's activities and dialogs have settled.
            if (condition()) return true
        }
        return false
    }

    /** The shown view with this resource name, in the current activity or a dialog over it. */
    fun find(idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        // Dialogs come first, so a dialog's view wins over a view with the same id beneath it.
        return (ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<View>(id) } + listOfNotNull(activity.findViewById(id)))
            .firstOrNull { it.isShown }
    }

    /** Taps the view with this resource name, then lets the program answer. */
    fun tap(idName: String) {
        // !! fails the test with NullPointerException when the view isn't shown.
        find(idName)!!.performClick()
        // A full second that never stops early, so timers and responses started by the tap can
        // land.
        runUntil(1) { false }
    }

    /** Taps 领取新人红包 unless it has claimed itself (3 s after it came up), then 去提现 on the popup that follows. */
    fun claimNewUserReward() {
        assertTrue(runUntil { find("ivGet") != null || find("tvGet") != null })
        // Null if the reward already claimed itself; then only tvGet is tapped.
        find("ivGet")?.performClick()
        assertTrue(runUntil { find("tvGet") != null })
        tap("tvGet")
    }

    /** Taps the shown text (the last one drawn, so a popup's before the screen's) where it takes a tap. */
    fun tapText(text: String) {
        var view: View? = shownViews(activity.window.decorView).lastOrNull { it is TextView && it.text.toString() == text }
        // Climbs to the nearest ancestor that has a click listener, as a tap on a row's label
        // would.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        // The condition is already true, so this runs one pass and returns.
        runUntil(1) { true }
    }

    /** The text of the view with this resource name that is on screen (of the pager's pages, the current one's). */
    fun text(idName: String): String? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        // The visible-rect check skips off-screen pager pages that are still marked shown.
        val view = shownViews(activity.window.decorView).lastOrNull { it.id == id && it.getGlobalVisibleRect(Rect()) }
        return (view as TextView?)?.text?.toString()
    }

    /** Presses and releases Back, on the dialog in front if one is shown, then lets the program answer. */
    fun back() {
        // Taken before dispatch, since Back may dismiss it.
        val target = ShadowDialog.getShownDialogs().lastOrNull()
        // Back is handled on release after a tracked press, so both events are sent.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = KeyEvent(action, KeyEvent.KEYCODE_BACK)
            if (target != null) target.dispatchKeyEvent(event) else activity.dispatchKeyEvent(event)
        }
        runUntil(1) { false }
    }

    /** The texts the user sees now: the current activity's and those of the dialogs over it. */
    fun visibleTexts(): List<String> {
        val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().map { it.window!!.decorView }
        return roots.flatMap { texts(it) }
    }

    private fun open(intent: Intent) {
        // Skipped when the front activity is already destroyed, as after it finished itself.
        controllers.lastOrNull()?.takeUnless { it.get().isDestroyed }?.pause()?.stop()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, resume and visible.
        controllers.add(Robolectric.buildActivity(type, intent).setup())
        // A new activity may finish in onCreate, so that is handled at once.
        closeFinished()
    }

    /** Destroys finishing activities; when the one in front goes, the one below it resumes. */
    private fun closeFinished() {
        // filter makes a copy, so removing from controllers inside the loop doesn't disturb the
        // iteration.
        for (it in controllers.filter { it.get().isFinishing && !it.get().isDestroyed }) {
            val front = it === controllers.last()
            if (front) it.pause().stop()
            it.destroy()
            // The last one stays even once destroyed, so activity always has one to return.
            if (controllers.size > 1) controllers.remove(it)
            // The new front is resumed only if it differs from the one just destroyed.
            if (front && controllers.last() !== it) controllers.last().restart().resume()
        }
    }

    private fun answerPermissionRequest() {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        // Each request is answered once, since lastRequestedPermission keeps returning it.
        if (request === answered) return
        answered = request
        if (interruptPermissionRequest) {
            // Empty arrays, as Android delivers when the request is interrupted.
            activity.onRequestPermissionsResult(request.requestCode, arrayOf(), IntArray(0))
            return
        }
        // Granted in the shadow too, so later permission checks agree with the answer.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
    }

    private fun printScreen() {
        val screen = activity.javaClass.simpleName + ": " + visibleTexts().joinToString(" | ")
        // Prints only on change, which keeps the log short across 20 ms passes.
        if (screen != lastScreen) println("== $screen")
        lastScreen = screen
    }

    private fun shownViews(view: View): List<View> =
        if (!view.isShown) emptyList()
        else if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else listOf(view)

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        // Newlines are flattened so one view prints on one line, and blank texts are dropped.
        view is TextView -> listOf(view.text.toString().replace('\n', ' ')).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
