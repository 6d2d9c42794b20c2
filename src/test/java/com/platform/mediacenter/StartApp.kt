package com.platform.mediacenter

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here: MyApp and MainActivity under Robolectric, against the backend stand-in.
 * Not a test (surefire skips the name); run it with the README's start command. It waits
 * -Dstart.seconds (default 8) of app time, then writes the window as target/start/screen.png and
 * the texts it shows as target/start/screen.txt, and prints them. -Dstart.fresh=true starts as a
 * first install, with the rules not yet accepted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule(order = 0)
    val stub = StubServerRule(rulesAccepted = System.getProperty("start.fresh") != "true")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 8L
        rule.mainClock.advanceTimeBy(seconds * 1000)
        rule.waitForIdle()
        val out = File("target/start").apply { mkdirs() }
        val png = File(out, "screen.png")
        val window = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { window.draw(Canvas(bitmap)) }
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
