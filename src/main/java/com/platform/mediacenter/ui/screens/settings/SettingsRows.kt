/*
 * Draws the contents of the settings rows: an icon beside a text label, with some rows adding
 * their own action. `SettingLabel` lays out each icon and label. The notification row adds a
 * switch that writes through `DataStoreViewModel`. The request row sets `openRequestDialogState`,
 * and the email row starts a mail intent.
 */
package com.platform.mediacenter.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.R
import com.platform.mediacenter.viewmodel.DataStoreViewModel

// The contents of SettingsScreen's rows: an icon and a label each.

@Composable
private fun SettingLabel(icon: ImageVector, label: String, modifier: Modifier = Modifier) {
    // The icon and text are centred vertically. The icon has no content description, so it is
    // announced by its label only.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon gets a 15.dp padding on every side.
        Icon(icon, null, Modifier.padding(15.dp))
        Text(label, style = MaterialTheme.typography.h3)
    }
}

/** The push switch: stored where MyApp reads it at the next start. */
@Composable
fun NotificationFunction(checked: Boolean, dataStoreViewModel: DataStoreViewModel) {
    // The switch holds its own copy, seeded from `checked` only on first composition. Later taps
    // change this copy, not the caller's value.
    val on = remember { mutableStateOf(checked) }
    SettingLabel(Icons.Default.Notifications, stringResource(R.string.notification))
    // Each toggle updates the switch at once and saves the new value through the view model.
    Switch(on.value, {
        on.value = it
        dataStoreViewModel.saveUserNotificationStatus(it)
    }, Modifier.padding(horizontal = 15.dp))
}

/**
 * This row has no click handling of its own here, and the same holds for the terms and share rows.
 */
@Composable
fun CallSupportFunction() = SettingLabel(Icons.Default.Phone, "تماس با پشتیبانی")

/** The title request: opens RequestDialog. */
@Composable
fun RequestMovieFunction() = SettingLabel(Icons.Default.Movie, "درخواست فیلم و سریال",
    Modifier.fillMaxWidth().clickable { openRequestDialogState.value = true })

/**
 * `ACTION_SENDTO` with a mailto Uri lets only mail apps take the intent. If no app can take it,
 * `startActivity` throws `ActivityNotFoundException`.
 */
@Composable
fun EmailFunction(context: Context) = SettingLabel(Icons.Default.Email, "ارسال ایمیل به پشتیبانی",
    Modifier.fillMaxWidth().clickable {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@mediacenter.example")))
    })

/**
 * The terms row shows its icon and label only.
 */
@Composable
fun OpenTermsFunction() = SettingLabel(Icons.Default.Description, "قوانین و شرایط")

/**
 * The share row shows its icon and label only.
 */
@Composable
fun ShareFunction() = SettingLabel(Icons.Default.Share, "اشتراک گذاری برنامه")
