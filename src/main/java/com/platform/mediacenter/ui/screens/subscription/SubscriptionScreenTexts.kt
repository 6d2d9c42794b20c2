/*
 * Holds composable lambdas for a subscription screen's slots: dialog title and text, button
 * labels, an empty row body and a list spacer. Each is an internal var, so code in the module can
 * reassign it before composition.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text as MaterialText

object SubscriptionScreenTexts {
    /**
     * Draws nothing; fits any slot that expects RowScope content.
     */
    internal var emptyRowContent: @Composable RowScope.() -> Unit = {
    }

    internal var authDialogTitle: @Composable () -> Unit = {
        MaterialText("\u062e\u0637\u0627\u06cc \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a")
    }

    internal var authDialogText: @Composable () -> Unit = {
        MaterialText("\u062f\u0633\u062a\u0631\u0633\u06cc \u0634\u0645\u0627 \u0645\u0646\u0642\u0636\u06cc \u0634\u062f\u0647 \u0627\u0633\u062a. \u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f.")
    }

    /**
     * Its LazyItemScope receiver lets it be passed straight as a lazy list item, adding a 16 dp
     * vertical gap.
     */
    internal var gapItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * The explicit fontSize and fontWeight override those of the h5 style, which comes from the
     * material theme even though this Text is from material3.
     */
    internal var renewButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u062a\u0645\u062f\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9",
            color = Color(0xFF0F0F0F),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h5
        )
    }

    /**
     * Unlike the renew label, this keeps the default text size and weight.
     */
    internal var retryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
            color = Color(0xFF0F0F0F)
        )
    }
}
