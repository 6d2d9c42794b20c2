package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.ui.theme.getCardBg
import com.platform.mediacenter.ui.theme.getDarkText
import com.platform.mediacenter.ui.theme.getSemiDarkText
import com.platform.mediacenter.utils.EnToFaNum
import com.platform.mediacenter.viewmodel.ProfileViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong

/** The user's name and phone, the days left of the plan and a bar of the part that is left. */
@Composable
internal fun UserInfoCard(
    userName: String,
    userPhone: String,
    remainingDays: Long,
    subscriptionProgress: Float,
    profileViewModel: ProfileViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(getCardBg(MaterialTheme.colors))
            .padding(16.dp)
    ) {
        Text(text = userName, color = getDarkText(MaterialTheme.colors), style = MaterialTheme.typography.h4)
        Text(text = EnToFaNum.convert(userPhone), color = getSemiDarkText(MaterialTheme.colors), style = MaterialTheme.typography.h5)
        Text(
            text = "${EnToFaNum.convert(remainingDays.toString())} روز اشتراک دارید",
            modifier = Modifier.padding(top = 12.dp),
            color = getDarkText(MaterialTheme.colors),
            style = MaterialTheme.typography.h5
        )
        LinearProgressIndicator(
            progress = subscriptionProgress,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            color = Color(0xFFFFA726)
        )
    }
}

/** Whole days from today to [date] (read with [pattern]); 0 once it has passed. */
internal fun computeDifferenceDate1(date: String, pattern: String): Long =
    computeDifferenceBetweenDates1(SimpleDateFormat(pattern, Locale.ENGLISH).format(Date()), date, pattern)

/** Whole days from [start] to [end]; 0 when [end] is not later or a date does not parse. */
internal fun computeDifferenceBetweenDates1(start: String, end: String, pattern: String): Long {
    val format = SimpleDateFormat(pattern, Locale.ENGLISH)
    return try {
        ((format.parse(end)!!.time - format.parse(start)!!.time) / 86_400_000.0).roundToLong().coerceAtLeast(0L)
    } catch (e: Exception) {
        0L
    }
}

/** The part of the plan that is left, from 0 to 1. */
internal fun computeSubscriptionProgress1(remainingDays: Long, totalDays: Long): Float =
    if (totalDays > 0) (remainingDays.toFloat() / totalDays).coerceIn(0f, 1f) else 0f
