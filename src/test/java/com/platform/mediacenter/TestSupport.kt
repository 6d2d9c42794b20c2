package com.platform.mediacenter

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.coroutines.test.StandardTestDispatcher

/** Whether any node of any window (dialogs included) shows [text]. */
fun AndroidComposeTestRule<*, *>.hasText(text: String, substring: Boolean = false): Boolean =
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

/**
 * The app's rule with effects that resume on the test's main thread: the default dispatcher
 * resumes them on the thread that completed their call (e.g. a DataStore read), where the splash's
 * navigation after a login check fails.
 */
@OptIn(ExperimentalTestApi::class)
fun createAppRule() = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())
