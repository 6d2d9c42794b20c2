/*
 * Draws the play button's centred label and play icon for one detail. The label depends on the
 * login flag, a global active-plan flag and the detail's paid marker. Both inputs are fixed
 * constructor values, so a different login state needs a new instance.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.utils.Constants

/**
 * Content of the play button:
 * - Login prompt for non-logged-in users
 * - "تهیه اشتراک" for paid content when the user has no active plan
 * - "تماشا" for others
 */
class PlayRowContent(
    private val isLogin: Boolean,
    private val detail: SingleDetailResponseV105
) {

    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Branches are checked in order, so a logged-out user always sees the login text, even
            // for paid content. For example, isLogin=true, ACTIVE_PLAN=false and isPaid="1" give
            // the second label, while isPaid="0" falls through to the last.
            val text = when {
                !isLogin -> stringResource(R.string.login_register)
                // isPaid is compared with the string "1", so any other value, such as "true" or
                // null, counts as free.
                !Constants.ACTIVE_PLAN && detail.isPaid == "1" -> "تهیه اشتراک"
                else -> "تماشا"
            }
            Text(
                text = text,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.width(4.dp))
            Image(
                painter = painterResource(R.drawable.play_button),
                contentDescription = "Logo",
                modifier = Modifier.height(12.dp).width(14.dp)
            )
        }
    }
}
