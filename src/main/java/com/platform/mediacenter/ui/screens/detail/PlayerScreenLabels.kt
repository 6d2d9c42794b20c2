/*
 * Holds ready-made composable lambdas that supply the Persian texts, titles and one icon used by
 * the player screen's dialogs and controls. Values typed RowScope.() -> Unit fit button-content
 * slots that run inside a Row, while plain () -> Unit values fit title or text slots. Each lambda
 * is created once, when the object is first used, and every caller shares that instance.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.platform.mediacenter.R

object PlayerScreenLabels {

    /**
     * The RowScope receiver lets this be passed straight into a Row-scoped slot such as a button's
     * content.
     */
    internal val okLabel: @Composable RowScope.() -> Unit = { Text("باشه") }

    internal val authErrorTitle: @Composable () -> Unit = { Text("خطای احراز هویت") }
    internal val accessExpiredText: @Composable () -> Unit = {
        Text("دسترسی شما منقضی شده است. برای خروج تایید کنید.")
    }

    /**
     * The white tint and the horizontal padding are fixed here, so every caller shows the icon the
     * same way.
     */
    internal val volumeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_volume_up_white),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 4.dp),
            tint = Color.White,
        )
    }

    internal val serverDialogCloseLabel: @Composable RowScope.() -> Unit = { Text("بستن") }

    /**
     * fillMaxWidth makes the title span the dialog's full width instead of wrapping to its text.
     */
    internal val trackSelectorTitle: @Composable () -> Unit = {
        Text(
            text = "تنظیمات",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    internal val audioTrackLabel: @Composable RowScope.() -> Unit = { Text("تنظیم صدا") }
    internal val subtitleTrackLabel: @Composable RowScope.() -> Unit = { Text("تنظیم زیرنویس") }
    internal val videoQualityLabel: @Composable RowScope.() -> Unit = { Text("تنظیم کیفیت تصویر") }
    internal val subtitleDialogCloseLabel: @Composable RowScope.() -> Unit = { Text("بستن") }

    /**
     * This has the same content as trackSelectorTitle but is a separate instance, so changing one
     * settings title leaves the other unchanged.
     */
    internal val subtitleDialogTitle: @Composable () -> Unit = {
        Text(
            text = "تنظیمات",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Like the other two close labels, this is a separate lambda with the same text, so each
     * dialog's close label can change on its own.
     */
    internal val trackSelectorCloseLabel: @Composable RowScope.() -> Unit = { Text("بستن") }

    /**
     * Points at playerSettingsTitle instead of building its own content, so it exposes that same
     * value under this name.
     */
    internal val settingsTitle: @Composable () -> Unit = playerSettingsTitle
}
