package com.platform.mediacenter

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput

/** Whether any node of any window (dialogs included) shows [text]. */
fun AndroidComposeTestRule<*, *>.hasText(text: String, substring: Boolean = false): Boolean =
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

/** Nodes inside the drawer (a pane), which stays composed while it is closed. */
val inDrawer = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))

/** Opens the drawer from the start: Home, then Live TV by the bottom bar, whose top bar has the menu button. */
fun AndroidComposeTestRule<*, MainActivity>.openDrawer() {
    waitUntil(20_000) { activity.navController.currentDestination?.route == com.platform.mediacenter.navigation.Screen.Home.route }
    onNodeWithText("پخش زنده").performClick()
    onNodeWithContentDescription("Back").performClick()
    waitForIdle()
}

/** Taps the poster of the MovieItemBox titled [title]: the poster sits above the title. */
fun AndroidComposeTestRule<*, MainActivity>.tapPoster(title: String) {
    val text = onNodeWithText(title).fetchSemanticsNode()
    onRoot().performTouchInput { click(text.positionInRoot + Offset(text.size.width / 2f, -100f)) }
}

/** Waits for [route] and returns its arguments [names]. */
fun AndroidComposeTestRule<*, MainActivity>.arrivedAt(route: String, vararg names: String): List<String?> {
    waitUntil(10_000) { activity.navController.currentDestination?.route == route }
    return names.map { activity.navController.currentBackStackEntry?.arguments?.getString(it) }
}

/** The activity's rule with effects on a StandardTestDispatcher, run as the test waits. */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
fun createAppRule() = androidx.compose.ui.test.junit4.createAndroidComposeRule<MainActivity>(kotlinx.coroutines.test.StandardTestDispatcher())

/** Opens the drawer, scrolls it to the end and taps [title] in its grid. */
fun AndroidComposeTestRule<*, MainActivity>.openFromDrawerGrid(title: String) {
    openDrawer()
    onNode(hasScrollAction() and !hasScrollToIndexAction() and inDrawer)
        .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 2000f) }
    onNode(androidx.compose.ui.test.hasText(title) and inDrawer).performClick()
}

/**
 * From Home, opens the dashboard by the bottom bar's "حساب من" and taps [item] in its menu (on a
 * screen tall enough to show it above the bottom bar). The entries that the stored age shows come
 * in once it is read and move the ones below them, so a tap that lands beside [item] is made again.
 */
fun AndroidComposeTestRule<*, MainActivity>.openFromDashboard(item: String) {
    val dashboard = com.platform.mediacenter.navigation.Screen.Dashboard.route
    arrivedAt(com.platform.mediacenter.navigation.Screen.Home.route)
    onNodeWithText("حساب من").performClick()
    arrivedAt(dashboard)
    val entry = androidx.compose.ui.test.hasText(item) and !inDrawer
    waitUntil(10_000) {
        if (onAllNodes(entry).fetchSemanticsNodes().isNotEmpty()) onNode(entry).performClick()
        activity.navController.currentDestination?.route != dashboard
    }
}
