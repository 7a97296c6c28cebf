package com.cyralia.iciciattendance

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private val remoteViews = setOf("notification_layout", "layout_notification_small")

    @Test
    fun everyLayoutInflates() {
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        for (name in names) {
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            val root = try {
                if (name in remoteViews) {
                    // Inflated as the reminder notification does: only RemoteViews-safe widgets pass.
                    RemoteViews(activity.packageName, id).apply {
                        setImageViewResource(R.id.image_view_notification_icon, R.mipmap.ic_launcher)
                    }.apply(activity.application, FrameLayout(activity))
                } else LayoutInflater.from(activity).inflate(id, FrameLayout(activity), false)
            } catch (e: Throwable) {
                throw AssertionError(name, e)
            }
            // Data-binding layouts are written in processed form: the mapper finds the binding by this tag.
            (root.tag as? String)?.let { if (it.startsWith("layout/")) assertEquals(name, "layout/${name}_0", it) }
        }
    }

    @Test
    fun launcherScreenShowsReadableText() {
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_login, null)
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()

        val logo = root.findViewById<ImageView>(R.id.img_logo)
        assertTrue("logo placeholder shows", logo.isShown && logo.width > 0 && logo.drawable.intrinsicWidth > 0)
        val texts = views(root).filterIsInstance<TextView>().filter { it.isShown }.toList()
        assertTrue(texts.any { it.id == R.id.btn_login && it.text.toString() == "Login" })
        for (tv in texts) {
            val shown = if (tv.text.isEmpty() && tv is EditText) tv.hint else tv.text
            if (shown.isNullOrBlank()) continue
            val color = if (tv.text.isEmpty()) tv.currentHintTextColor else tv.currentTextColor
            val what = "${activity.resources.getResourceEntryName(tv.id.takeIf { it != View.NO_ID } ?: R.id.label)} \"$shown\""
            assertTrue("$what has room", tv.width > 0 && tv.height > 0)
            assertTrue("$what is at least 12sp", tv.textSize / activity.resources.displayMetrics.scaledDensity >= 12f)
            assertTrue("$what stands out from its background", contrast(color, background(tv)) >= 4.5)
        }
    }

    private fun views(v: View): Sequence<View> =
        if (v is ViewGroup) sequenceOf(v) + (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else sequenceOf(v)

    /** The first opaque colour behind [v], itself included. */
    private fun background(v: View): Int {
        var cur: View? = v
        while (cur != null) {
            val c = when (val bg = cur.background) {
                is ColorDrawable -> bg.color
                is GradientDrawable -> bg.color?.defaultColor
                else -> (cur as? MaterialCardView)?.cardBackgroundColor?.defaultColor
            }
            if (c != null && Color.alpha(c) == 255) return c
            cur = cur.parent as? View
        }
        return Color.WHITE
    }

    private fun contrast(a: Int, b: Int): Double {
        fun lum(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, bl) -> 0.2126 * r + 0.7152 * g + 0.0722 * bl }
        val (hi, lo) = listOf(lum(a), lum(b)).sortedDescending()
        return (hi + 0.05) / (lo + 0.05)
    }
}
