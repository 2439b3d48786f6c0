package com.evnora.zjyb.task

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evnora.zjyb.ProgramDriver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

// Views, toasts and the countdown clock, as the screen tests read and drive them.

/** The view of the tab page that shows a fragment of this type. */
inline fun <reified T : Fragment> ProgramDriver.page(): View =
    (activity as FragmentActivity).supportFragmentManager.fragments.first { it is T }.requireView()

/** Taps this view, then lets the program answer. */
fun ProgramDriver.click(view: View) {
    view.performClick()
    // The predicate is never true, so the program runs for the whole second and the answers to the
    // tap settle first.
    runUntil(1) { false }
}

/**
 * The id is looked up by its resource name at run time, so an unknown name finds no view.
 */
fun View.view(idName: String): View = findViewById(resources.getIdentifier(idName, "id", context.packageName))

fun View.text(idName: String): String = (view(idName) as TextView).text.toString()

/**
 * Depth-first in child order, so the list follows the on-screen layout order.
 */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The latest toast's text; ToastUtil's toasts carry it in their own view. */
fun latestToast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

/** A clock for the app's countdowns (RxTimer runs on RxJava's computation scheduler); reset with RxJavaPlugins.reset(). */
fun countdownClock(): TestScheduler = TestScheduler().also { clock -> RxJavaPlugins.setComputationSchedulerHandler { clock } }

/** Moves the countdown clock on second by second, letting the main thread take each tick. */
fun TestScheduler.advance(seconds: Int) = repeat(seconds) {
    // Moving one second at a time and idling the main looper after each tick lets the UI update
    // for every tick. Intermediate texts such as 01:29 stay readable.
    advanceTimeBy(1, TimeUnit.SECONDS)
    shadowOf(Looper.getMainLooper()).idle()
}
