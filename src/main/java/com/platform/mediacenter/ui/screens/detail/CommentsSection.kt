/*
 * Supplies a list of comments as lazy-list content. The class is itself a function on
 * LazyListScope, so a lazy column can hand it its scope and get one row per comment. Each row is a
 * CommentItem drawn inside a bordered, rounded surface card.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.ui.screens.detail.component.CommentItem
import com.platform.mediacenter.ui.screens.detail.data.UiComment

// Lazy column content showing each comment in a bordered, rounded card.
private class CommentsSection(
    private val comments: List<UiComment>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Rows are addressed by position, so each index reads from the list fixed at construction.
        // In the modifier chain, the outer 5 dp padding spaces the cards apart, the clip keeps the
        // surface background inside the 12 dp corners, and the inner 12 dp pads the content.
        lazyColumn.items(
            comments.size
        ) { index ->
            CommentItem(
                comments[index],
                Modifier.fillMaxWidth()
                    .padding(5.dp)
                    .border(
                        width = 1.dp,
                        color = Color.DarkGray,
                        shape = RoundedCornerShape(12.dp)
                    ).clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colors.surface)
                    .padding(12.dp)
            )
        }
    }
}
