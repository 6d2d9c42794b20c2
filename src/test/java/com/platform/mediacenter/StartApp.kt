package com.platform.mediacenter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here: MyApp and MainActivity under Robolectric, against the backend stand-in.
 * Not a test (surefire skips the name); run it with the README's start command. It waits
 * -Dstart.seconds (default 8), then writes the window as target/start/screen.png and
 * the texts it shows as target/start/screen.txt, and prints them. -Dstart.fresh=true starts as a
 * first install, with the rules not yet accepted. The window is a phone's (400 x 850 dp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h850dp")
class StartApp {
    @get:Rule(order = 0)
    val stub = StubServerRule(rulesAccepted = System.getProperty("start.fresh") != "true")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 8L
        // Real time passes with the main thread's queue run and the app's clock moved each step, so the
        // stand-in's answers reach the screen as they come.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            rule.waitForIdle()
            Thread.sleep(50)
        }
        val out = File("target/start").apply { mkdirs() }
        val png = File(out, "screen.png")
        val window = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        // Every window at its place on the screen: the activity's, then any dialog or popup over it.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        rule.runOnUiThread {
            val canvas = Canvas(bitmap)
            val at = IntArray(2)
            views.forEach { view ->
                view.getLocationOnScreen(at)
                canvas.save()
                canvas.translate(at[0].toFloat(), at[1].toFloat())
                view.draw(canvas)
                canvas.restore()
            }
        }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = rule.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
                .flatten()
                .flatMap { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                }
        }
        val route = rule.activity.navController.currentDestination?.route
        val report = "route: $route\n" + texts.joinToString("\n")
        File(out, "screen.txt").writeText(report)
        println("== the app's screen (${png.path}) ==\n$report")
    }
}
