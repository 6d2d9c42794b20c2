/*
 * Registers every stored download as a lazy list item. A per-index content type lookup is paired
 * with DownloadEntityContent, which draws each row.
 */
package com.platform.mediacenter.ui.screens.download

import androidx.compose.foundation.lazy.LazyListScope
import com.platform.mediacenter.data.model.download.DownloadEntity
import com.platform.mediacenter.viewmodel.DownloadViewModel2

internal class DownloadEntityList(
    private val entities: List<DownloadEntity>,
    private val viewModel: DownloadViewModel2
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // With key = null, rows are identified by position. NullEntityType makes every row's
        // content type null.
        lazyListScope.items(
            count = entities.size,
            key = null,
            contentType = EntityContentTypeLookup(NullEntityType, entities),
            itemContent = DownloadEntityContent(entities, viewModel)
        )
    }
}
