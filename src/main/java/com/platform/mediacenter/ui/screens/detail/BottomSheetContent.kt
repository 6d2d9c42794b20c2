/*
 * Closed set of singleton choices for what the detail screen's bottom sheet shows; a `when` over
 * it can be exhaustive without an else branch.
 */
package com.platform.mediacenter.ui.screens.detail

sealed class BottomSheetContent {
    object None : BottomSheetContent()
    object Offer : BottomSheetContent()
    object Pictures : BottomSheetContent()
    object Videos : BottomSheetContent()
    object Comments : BottomSheetContent()
    object Cast : BottomSheetContent()
    object DownloadLinks : BottomSheetContent()
    object GalleryFullScreen : BottomSheetContent()
}
