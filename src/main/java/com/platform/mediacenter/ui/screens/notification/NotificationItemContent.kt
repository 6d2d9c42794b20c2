/*
 * Returns a lambda that a lazy list runs once for each item index, with the index as its argument.
 * Each call draws a full-width card, padded by 10dp and rounded by 15dp, and the shared
 * notification state is captured for every card.
 */
package com.platform.mediacenter.ui.screens.notification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.platform.mediacenter.data.model.notification.NotifyModel

// Item content for the notification list: one card per notification index.
internal fun notificationItemContent(content: MutableState<List<NotifyModel>>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        shape = RoundedCornerShape(15.dp)
    ) {
        // The index and the state holder are passed on unchanged, because this lambda never reads
        // content; choosing the notification is left to notificationCardContent.
        notificationCardContent(index, content)
    }
}
