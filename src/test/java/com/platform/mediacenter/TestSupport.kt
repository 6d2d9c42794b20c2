package com.platform.mediacenter

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText

/** Whether any node of any window (dialogs included) shows [text]. */
fun AndroidComposeTestRule<*, *>.hasText(text: String, substring: Boolean = false): Boolean =
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
