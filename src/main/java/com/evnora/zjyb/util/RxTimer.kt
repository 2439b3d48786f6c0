/*
 * Countdown on the main thread built on Rx interval. One instance runs at most one countdown,
 * because each start cancels the one before it.
 */
package com.evnora.zjyb.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 倒计时：每 periodMs 毫秒在主线程回调一次剩余次数（total - 1 递减到 0），共 total 次，结束后回调 onComplete
 */
class RxTimer {
    private var mDisposable: Disposable? = null

    fun intervalTotal(periodMs: Long, total: Long, onTick: (Long) -> Unit, onComplete: () -> Unit) {
        cancel()
        // Example: total 3 makes interval emit 0, 1, 2, which map to 2, 1, 0. The first tick comes
        // one period after start. A total of 0 completes at once with no ticks. Errors are
        // ignored.
        mDisposable = Observable.interval(periodMs, TimeUnit.MILLISECONDS)
            .take(total)
            .map { total - 1 - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onTick(it) }, {}, { onComplete() })
    }

    fun cancel() {
        // Disposing stops later ticks and onComplete. Clearing the field makes repeated cancel
        // calls harmless.
        mDisposable?.dispose()
        mDisposable = null
    }
}
