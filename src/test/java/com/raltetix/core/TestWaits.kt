@file:JvmName("TestWaits")

package com.raltetix.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

// What the screen tests share: waiting for a screen's work, laying its views out and starting routes from the test's
// Application. A wait runs the main looper in rounds until its condition holds or its wall-clock time is up: an idle
// round runs what is due now, a tick round also moves the looper's clock on by some milliseconds, so that delayed posts
// come due.

private const val TIMEOUT = 10_000L

private fun round(tickMillis: Long) {
    val looper = shadowOf(Looper.getMainLooper())
    if (tickMillis > 0) looper.idleFor(Duration.ofMillis(tickMillis)) else looper.idle()
}

/** Rounds until [condition] holds, asked before each round; whether it held in time. */
private fun until(tickMillis: Long, sleepMillis: Long, timeoutMillis: Long, condition: () -> Boolean): Boolean {
    val until = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        if (System.currentTimeMillis() >= until) return false
        round(tickMillis)
        Thread.sleep(sleepMillis)
    }
    return true
}

/** Rounds, each followed by asking [result], until it gives a value, at most [timeoutMillis] (10 s); the value, else fails with [message]. */
private fun <T> first(tickMillis: Long, message: String, timeoutMillis: Long = TIMEOUT, result: () -> T?): T {
    val until = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < until) {
        round(tickMillis)
        result()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError(message)
}

/** Idle rounds until [condition] holds, at most [timeoutMillis] (10 s). */
fun idleUntil(timeoutMillis: Long = TIMEOUT, condition: () -> Boolean) {
    until(0, 10, timeoutMillis, condition)
}

/** [idleUntil], then one more idle round. */
fun idleUntilThenIdle(timeoutMillis: Long = TIMEOUT, condition: () -> Boolean) {
    idleUntil(timeoutMillis, condition)
    round(0)
}

/** [idleUntil], failing when [condition] did not come to hold. */
fun assertIdleUntil(timeoutMillis: Long = TIMEOUT, condition: () -> Boolean) =
    assertTrue("timed out", until(0, 10, timeoutMillis, condition) || condition())

/** Tick rounds of 50 ms until [condition] holds, at most [timeoutMillis] (10 s). */
fun tickUntil(timeoutMillis: Long = TIMEOUT, condition: () -> Boolean) {
    until(50, 10, timeoutMillis, condition)
}

/** [tickUntil], failing when [condition] did not come to hold. */
fun assertTickUntil(timeoutMillis: Long = TIMEOUT, condition: () -> Boolean) =
    assertTrue("condition not met in time", until(50, 10, timeoutMillis, condition) || condition())

/** Idle rounds until [result] gives a value, at most 10 s. */
fun <T> idleForValue(result: () -> T?): T = first(0, "nothing came", result = result)

/** Tick rounds of 100 ms until [result] gives a value, at most [timeoutMillis] (10 s). */
fun <T> tickForValue(timeoutMillis: Long = TIMEOUT, result: () -> T?): T = first(100, "nothing came", timeoutMillis, result)

/** For the Java tests: an idle round, then [condition], until it holds, at most 10 s; fails when it did not. */
fun await(condition: () -> Boolean) {
    first(0, "timed out") { condition().takeIf { it } }
}

/** For the Java tests: tick rounds of 20 ms until [condition] holds, at most [timeoutMillis] (20 s); fails when it did not. */
@JvmOverloads
fun awaitTicking(timeoutMillis: Long = 2 * TIMEOUT, condition: () -> Boolean) =
    assertTrue("timed out", until(20, 20, timeoutMillis, condition) || condition())

/**
 * For the Java tests: tick rounds of 20 ms until no AsyncTask runs or waits and the main looper has nothing due, at most
 * 20 s; so that the work a test's screens started (a late answer, a cache write) does not reach the next test.
 */
fun awaitAsyncTasks() {
    until(20, 20, 2 * TIMEOUT, ::asyncTasksDone)
}

/** Whether no AsyncTask runs or waits and the main looper has nothing due. */
private fun asyncTasksDone(): Boolean {
    val pool = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
    return pool.activeCount == 0 && pool.queue.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle
}

/**
 * RxJava's io work (the app's requests and what it does with their answers) from the first [Screens] rule on: run on a
 * thread pool of its own that counts the tasks queued or running, so that a test can tell when none is on the way.
 */
private object TestIo : Executor {
    val busy = AtomicInteger()
    private val threads = Executors.newCachedThreadPool { r -> Thread(r, "test-io").apply { isDaemon = true } }
    val scheduler: Scheduler = Schedulers.from(this)

    override fun execute(task: Runnable) {
        busy.incrementAndGet()
        threads.execute { try { task.run() } finally { busy.decrementAndGet() } }
    }
}

/**
 * Idle rounds until no request that the app sent through RxJava's io or an AsyncTask is on the way and the main looper
 * has handled the answers that came, at most 10 s.
 */
private fun awaitAnswers() {
    until(0, 10, TIMEOUT) { TestIo.busy.get() == 0 && asyncTasksDone() }
}

/** Measures and lays out [view] 1080 px wide and [height] px tall, as a phone's screen would. */
fun layOut(view: View, height: Int = 1920) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, height)
}

/** Pulls [layout] up by 800 px, as a finger does at the end of its list. */
fun pullUp(layout: View) {
    val t = SystemClock.uptimeMillis()
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 1000f, 0))
    for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10f, 1000f - 80f * i, 0))
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10f, 200f, 0))
}

/** The texts of the TextViews in [view]'s tree, in order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first RecyclerView in [view]'s tree. */
fun recyclerIn(view: View): RecyclerView = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOf { i -> runCatching { recyclerIn(view.getChildAt(i)) }.getOrNull() }
    else -> throw NoSuchElementException()
}

/**
 * FastClickUtils keeps one wall-clock timestamp for all its callers (scheme links, the red packet, the article's voice):
 * forget it, so that a test's next click or link counts as a later one whatever ran just before.
 */
fun clearLastClick() =
    com.raltetix.core.utils.FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

/** ARouter keeps the Application of the JVM's first test that set it going; routes start from [app] instead. */
fun routeFrom(app: Context) {
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
}

/**
 * The screens a test opens, each closed (paused, stopped, destroyed) when the test ends: a screen left open lays out
 * again in a later test when something from a background thread (a late image, a late answer) reaches the main looper,
 * and reads there what that test has cleared (the config, the session, the city). Before they close, the answers the
 * test asked for come and are handled ([awaitAnswers]), so that no toast, screen or change of one test lands in another.
 */
class Screens : ExternalResource() {
    private val opened = mutableListOf<ActivityController<*>>()

    /** [Robolectric.buildActivity], closed when the test ends. */
    @JvmOverloads
    fun <T : Activity> open(activityClass: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(activityClass, intent).also { opened += it }

    override fun before() = RxJavaPlugins.setIoSchedulerHandler { TestIo.scheduler }

    override fun after() {
        awaitAnswers()
        opened.asReversed().forEach { it.close() }
    }
}
