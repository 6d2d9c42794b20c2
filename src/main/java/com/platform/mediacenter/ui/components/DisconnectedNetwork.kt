/*
 * Shows a full-screen offline notice with a centered network-error icon above a hard-coded
 * message. It takes no parameters and offers no retry action, so the caller decides when to
 * display it.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.R
import com.platform.mediacenter.ui.theme.colorPrimary

@Composable
fun DisconnectedNetwork() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified disables tinting, so the drawable keeps its own colors; the empty
        // contentDescription leaves the icon unlabeled for accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.network_error),
            contentDescription = "",
            modifier = Modifier.size(100.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The message is inline text rather than a string resource, so it does not change with the
        // app language.
        Text(
            text = "اتصال قطع شد !!! اینترنت رو چک کن ...",
            color = colorPrimary,
            style = MaterialTheme.typography.h3
        )
    }
}
