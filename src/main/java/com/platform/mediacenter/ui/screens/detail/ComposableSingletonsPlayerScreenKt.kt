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

object ComposableSingletonsPlayerScreenKt {

    /**
     * The RowScope receiver lets this be passed as row content, such as a button label.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = { Text("باشه") }

    internal val lambda_2: @Composable () -> Unit = { Text("خطای احراز هویت") }
    internal val lambda_3: @Composable () -> Unit = {
        Text("دسترسی شما منقضی شده است. برای خروج تایید کنید.")
    }

    /**
     * The white tint replaces the drawable's own colors, so the icon stays white whatever the
     * drawable defines.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_volume_up_white),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 4.dp),
            tint = Color.White,
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = { Text("بستن") }

    internal val lambda_6: @Composable () -> Unit = {
        Text(
            text = "تنظیمات",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    internal val lambda_7: @Composable RowScope.() -> Unit = { Text("تنظیم صدا") }
    internal val lambda_8: @Composable RowScope.() -> Unit = { Text("تنظیم زیرنویس") }
    internal val lambda_9: @Composable RowScope.() -> Unit = { Text("تنظیم کیفیت تصویر") }
    internal val lambda_10: @Composable RowScope.() -> Unit = { Text("بستن") }

    /**
     * This has the same content as lambda_6 but is a separate instance, so changing one settings
     * title leaves the other unchanged.
     */
    internal val lambda_11: @Composable () -> Unit = {
        Text(
            text = "تنظیمات",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    internal val lambda_12: @Composable RowScope.() -> Unit = { Text("بستن") }

    internal val lambda_13: @Composable () -> Unit = ComposableSingletonsPlayerScreen5
}
