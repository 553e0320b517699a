/*
 * Robolectric helpers that run the main looper: at once, in 16 ms frames that also draw the
 * window, or in a poll while other threads finish. Others follow one activity's start to the next
 * and find grid tiles and pager pages by their shown text.
 */
package com.solverix.gremath

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Plays [ms] of frames as a device does: the clock moves on and the screen is drawn. */
fun frames(activity: Activity, ms: Int = 1000) {
    val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
    // Only whole 16 ms steps are played: 1000 ms plays 62 frames, and under 16 plays none.
    repeat(ms / 16) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        activity.window.decorView.draw(canvas)
    }
}

/** Runs the main looper until the condition holds: the settings fetch answers from its thread. */
fun waitUntil(condition: () -> Boolean) {
    // The limit is in wall-clock time because the awaited work runs on a real thread; each pass
    // sleeps 10 ms and then runs what was posted.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        idle()
    }
}

/** Starts, as the system would, the activity that [from] asked for, which must be a [cls]. */
fun <T : Activity> next(from: Activity, cls: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    // Fails when another class was started; when nothing was started, this throws instead.
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}

/** The home grid's tile at [position], scrolled into view. */
fun tile(grid: RecyclerView, position: Int): View {
    // Tiles change size as their images load, which can move a scroll's target: scroll again.
    repeat(5) {
        grid.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        grid.scrollToPosition(position)
        idle()
    }
    // After five misses this throws a NullPointerException.
    return grid.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The titles that the home grid shows, tile by tile. */
fun gridTitles(grid: RecyclerView) =
    (0 until grid.adapter!!.itemCount).map { tile(grid, it).findViewById<TextView>(R.id.tvTitle).text.toString() }

/** The page of a question pager that shows question [id]. */
fun page(pager: ViewGroup, id: Int): View = (0 until pager.childCount).map { pager.getChildAt(it) }
    .first { it.findViewById<TextView>(R.id.currentQueId).text == id.toString() }
