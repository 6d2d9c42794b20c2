/*
 * Builds a padded column with a fixed heading and one clickable row per link, showing its label on
 * the left and its file size on the right. A tap derives a file name from the link and passes the
 * URL, that name, the title, the image and the category to the view model's startDownload.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.platform.mediacenter.data.model.detail.DownloadLinkResponse
import com.platform.mediacenter.viewmodel.DownloadViewModel2

/**
 * The sheet of BottomSheetContent.DownloadLinks: one row per link; a tap starts that download in
 * the activity's DownloadViewModel2, the one that the Downloads screen shows.
 */
@Composable
fun DownloadLinksSheetContent(
    links: List<DownloadLinkResponse>?,
    title: String,
    imageUrl: String?,
    category: String?,
    downloadViewModel: DownloadViewModel2 = hiltViewModel(LocalContext.current as ComponentActivity)
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("لینک های دانلود", style = MaterialTheme.typography.h6)
        // A null list is treated as empty, so only the heading is shown.
        links.orEmpty().forEach { link ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        val extension = link.downloadUrl.substringBefore('?').substringAfterLast('.')
                        // The file name joins the title, the link label and that extension, so
                        // title "X", label "720p" and "mp4" give "X 720p.mp4".
                        downloadViewModel.startDownload(
                            link.downloadUrl, "$title ${link.label}.$extension", title, imageUrl, category
                        )
                    }
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Missing label or size text shows as empty text rather than failing.
                Text(link.label.orEmpty())
                Text(link.fileSize.orEmpty())
            }
        }
    }
}
