/*
 * Renders one row of the stored-download list in a lazy list. The index picks the entity, and the
 * delete and play actions are bound to that same entity.
 */
package com.platform.mediacenter.ui.screens.download

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.platform.mediacenter.data.model.download.DownloadEntity
import com.platform.mediacenter.viewmodel.DownloadViewModel2

class DownloadEntityContent(
    private val items: List<DownloadEntity>,
    private val viewModel: DownloadViewModel2
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val history = items[index]
        DownloadedItemsView(
            entity = history,
            onDeleteClick = DeleteDownloadAction(viewModel, history),
            play = PlayDownloadedVideoAction(viewModel, history)
        )
    }
}
