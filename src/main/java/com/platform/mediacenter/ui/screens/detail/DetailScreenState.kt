/*
 * Immutable detail-screen UI selections, changed through copy(); defaults give the first season
 * and None sheet content.
 */
package com.platform.mediacenter.ui.screens.detail

import com.platform.mediacenter.data.model.detail.DownloadLinkResponse

data class DetailScreenState(
    val selectedSeasonIndex: Int = 0,
    val bottomSheetContent: BottomSheetContent = BottomSheetContent.None,
    val selectedDownloadLinks: List<DownloadLinkResponse>? = null
)
