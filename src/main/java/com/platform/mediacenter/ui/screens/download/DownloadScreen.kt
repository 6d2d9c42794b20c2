/*
 * Renders the download screen: a list of active downloads from the view model's downloadState
 * flow, a toggle that reveals finished entries from its history flow, and a one-time sign-in
 * dialog triggered through the shared Constants.ERROR_MESSAGE value. DownloadScreen builds
 * per-item callbacks from the view model and passes them down, so DownloadItemView and
 * DownloadedItemsView only draw rows and invoke lambdas and never hold the view model.
 * DownloadedItemsView formats sizes and elapsed time, using convertSecondsToTime for the age text.
 * Apart from ERROR_MESSAGE, which DownloadScreen reads and then clears, all state is Compose state
 * local to each composable.
 */
package com.platform.mediacenter.ui.screens.download

import android.annotation.SuppressLint
import android.util.Base64
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.rememberDismissState
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.platform.mediacenter.data.model.download.DownloadEntity
import com.platform.mediacenter.data.model.download.DownloadStatus
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DownloadItems
import com.platform.mediacenter.viewmodel.DownloadViewModel2

/**
 * Screen entry point; recomposes whenever either collected flow emits or one of its remembered
 * flags changes.
 */
@Composable
fun DownloadScreen(viewModel: DownloadViewModel2) {
    // collectAsState subscribes for as long as the screen is composed, so each new active-download
    // list redraws the cards below.
    val downloadList = viewModel.downloadState.collectAsState()
    // The initial empty list gives the first frame a value before the history flow emits.
    val history = viewModel.history!!.collectAsState(initial = emptyList())

    // Uses plain remember, so the history toggle falls back to collapsed whenever the screen
    // leaves composition.
    val expanded = remember { mutableStateOf(false) }


    // Raised from the global ERROR_MESSAGE sentinel and lowered only by the dialog's button;
    // dismissing the dialog from outside does nothing.
    val showAuthDialog = remember { mutableStateOf(false) }
    // Checked on every recomposition, so the dialog opens on the first recomposition after the
    // sentinel is stored.
    if (Constants.ERROR_MESSAGE == "401_AUTH_DIALOG") {
        showAuthDialog.value = true
    }
    if (showAuthDialog.value) {
        // Clearing the shared value during composition stops later recompositions from opening the
        // dialog again once the user has closed it.
        Constants.ERROR_MESSAGE = ""
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(
                    onClick = {
                        showAuthDialog.value = false
                    }
                ) {
                    Text("فهمیدم")
                }
            },
            title = {
                Text(text = "ورود به حساب کاربری")
            },
            text = {
                Text(text = "برای دانلود فیلم، لطفاً ابتدا وارد حساب کاربری خود شوید.")
            }
        )
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimensions.contentTopPadding)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the active list is replaced by this text; the history toggle and list below still
        // render.
        if (downloadList.value.isEmpty()) {
            Text("هیچ دانلودی در حال انجام نیست!", style = MaterialTheme.typography.body1)
        } else {
            downloadList.value.let {
                LazyColumn {
                    // Each row gets three new lambdas bound to that item and the view model,
                    // rebuilt on every recomposition.
                    items(it) { item ->
                        DownloadItemView(
                            download = item,
                            onPause = PauseDownloadAction(item, viewModel),
                            onResume = ResumeDownloadAction(item, viewModel),
                            cancelDownload = AbortDownloadAction(item, viewModel)
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(10.dp))
        // Flips expanded; the label and the arrow icon both read the same flag, so they always
        // switch together.
        TextButton(
            modifier = Modifier
                .height(40.dp)
                .align(Alignment.CenterHorizontally),
            onClick = {
                expanded.value = !expanded.value
            },
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            content = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        if (expanded.value) "پنهان کردن تاریخچه" else "نمایش تاریخچه",
                        style = MaterialTheme.typography.h4,
                    )
                    Icon(
                        imageVector = if (expanded.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                        contentDescription = "",
                    )
                }

            }
        )

        Spacer(modifier = Modifier.size(10.dp))
        // The history list is composed only while expanded, so AnimatedVisibility always sees
        // visible = true here.
        if (expanded.value) {
            AnimatedVisibility(visible = expanded.value) {

                // When history is empty, nothing at all is shown under the toggle.
                if (history.value!!.isNotEmpty()) {
                    history.value?.let {
                        LazyColumn {
                            items(it) { item ->
                                DownloadedItemsView(
                                    item,
                                    onDeleteClick = DeleteDownloadAction(viewModel, item),
                                    play = PlayDownloadedVideoAction(viewModel, item)
                                )
                            }
                        }
                    }
                }

            }
        }


    }
}


/**
 * One finished download: tapping the card calls play with the entity, and swiping end-to-start
 * opens a dialog whose buttons depend on entity.status.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DownloadedItemsView(
    entity: DownloadEntity,
    onDeleteClick: (Boolean) -> Unit,
    play: (DownloadEntity) -> Unit
) {
    // Whole megabytes by integer division, so 1,572,864 bytes gives 1 and anything under 1 MiB
    // gives 0.
    val mb = entity.totalBytes / (1024 * 1024)
    val showDialog = remember { mutableStateOf(false) }

    // The swipe never dismisses the item itself; it only opens the action dialog.
    val dismissState = rememberDismissState(
        confirmStateChange = {
            if (it == DismissValue.DismissedToStart) {
                // The false returned below rejects every state change, so the row springs back and
                // can be swiped again.
                showDialog.value = true
            }
            false
        }
    )


    // Only end-to-start swipes are enabled, and the empty Box leaves nothing drawn behind the
    // sliding card.
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        background = {
            Box(
                Modifier
                    .fillMaxSize()
            ) {}
        },
        dismissContent = {

            Card(
                onClick = {
                    play(entity)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = 4.dp
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(7.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Coil loads imageUrl asynchronously; the 60dp slot stays blank until it
                        // arrives or if loading fails.
                        Image(
                            modifier = Modifier
                                .size(60.dp)
                                .clip(shape = RoundedCornerShape(5.dp)),
                            painter = rememberAsyncImagePainter(entity.imageUrl),
                            contentDescription = ""
                        )
                        Spacer(modifier = Modifier.size(10.dp))
                        // A fixed 150dp width with one line and an ellipsis keeps long titles from
                        // pushing the size column off the card.
                        Text(
                            text = entity.title.orEmpty(),
                            modifier = Modifier.width(150.dp),
                            style = TextStyle(
                                fontSize = 15.sp
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )


                    }
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Sizes above 1024 MB switch to gigabytes with two decimals: 1500 MB
                        // becomes 1500 / 1024 = 1.4648, shown as 1.46. Because mb is already
                        // truncated, 1025 MB shows 1.00.
                        if (mb > 1024) {
                            Text("${String.format("%.2f", mb.toDouble() / 1024.0)} گیگ")
                        } else {
                            Text("$mb مگ")
                        }
                        // createdAt is compared with currentTimeMillis, so it is treated as epoch
                        // milliseconds: an entry created 7,200,000 ms ago gives 7200 seconds,
                        // which convertSecondsToTime renders in hours as 2.
                        val seconds = (System.currentTimeMillis() - entity.createdAt) / 1000

                        val timeString = convertSecondsToTime(seconds)
                        // The category is stored Base64-encoded and decoded as UTF-8; if decoding
                        // throws, the raw stored string is shown instead. This runs on every
                        // recomposition.
                        val decodedCategory = try {
                            val bytes = Base64.decode(entity.category, Base64.DEFAULT)
                            String(bytes, Charsets.UTF_8)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            entity.category
                        }

                        Text(
                            "${decodedCategory} | ${timeString} پیش",
                            style = TextStyle(
                                fontSize = 12.sp
                            )
                        )

                        Text("1 دقیقه پیش")
                    }

                }
            }
        }
    )

    // With status SUCCESS the dialog offers two buttons calling onDeleteClick(true) and
    // onDeleteClick(false); with CANCELED it offers one calling onDeleteClick(false); any other
    // status offers only the cancel button. Every button also closes the dialog.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                if (entity.status == DownloadStatus.SUCCESS) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        TextButton(
                            onClick = {
                                onDeleteClick(true)
                                showDialog.value = false
                            },
                            content = {
                                Text("حذف", color = Color.Red)
                            }
                        )
                        TextButton(
                            onClick = {
                                onDeleteClick(false)
                                showDialog.value = false
                            },
                            content = {
                                Text("ذخیره", color = Color.Red)
                            }
                        )
                    }

                } else if (entity.status == DownloadStatus.CANCELED) {
                    TextButton(
                        onClick = {
                            onDeleteClick(false)
                            showDialog.value = false
                        },
                        content = {
                            Text("تلاش مجدد دانلود", color = Color.Red)
                        }
                    )
                }


            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDialog.value = false
                    },
                    content = {
                        Text("انصراف")
                    }
                )
            },
            title = {
                Text(text = "عملیات")
            },
            text = {
                Text(text = "لطفاً عملیات مورد نظر را انتخاب کنید.")
            }
        )

    }


}

/**
 * One in-progress download card: the file name, a pause/resume toggle, a progress bar with size
 * text, and a cancel button, all driven by the fields of DownloadItems.
 */
@SuppressLint("DefaultLocale")
@Composable
fun DownloadItemView(
    download: DownloadItems,
    onPause: () -> Unit,
    onResume: () -> Unit,
    cancelDownload: () -> Unit
) {
    // Safe calls keep these null when the byte counts are null; otherwise they are whole megabytes
    // by integer division.
    val receivedMb = download.bytesReceived?.div((1024 * 1024))
    val totalMb = download.totalSize?.div((1024 * 1024))
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The name is shown only when both downloader and fileName are non-null; otherwise
                // the row holds just the toggle button.
                download.downloader?.fileName?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        maxLines = 1,
                        style = MaterialTheme.typography.h6
                    )
                }
                // Only PAUSED and RUNNING react to a click: PAUSED calls onResume, RUNNING calls
                // onPause, and any other status does nothing.
                IconButton(
                    onClick = {
                        if (download.status == DownloadStatus.PAUSED) {
                            onResume()
                        } else if (download.status == DownloadStatus.RUNNING) {
                            onPause()
                        }
                    },
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                    content = {
                        val action = if (download.status == DownloadStatus.PAUSED) {
                            // The icon shows the action a click would take, not the current state;
                            // other statuses draw no icon.
                            Icons.Filled.PlayArrow
                        } else if (download.status == DownloadStatus.RUNNING) {
                            Icons.Filled.Pause
                        } else {
                            null
                        }
                        action?.let { Icon(imageVector = it, contentDescription = "") }
                    }
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Box stacks the size text on top of the bar, both centred in the same 24dp strip.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                download.progressPercentage?.let {
                    // A percentage of 65 becomes 0.65 progress and a yellow bar: below 50 is red,
                    // 50 to 79 is yellow, 80 and above is green. scale(-1f, 1f) mirrors the bar so
                    // it fills from right to left.
                    LinearProgressIndicator(
                        progress = it / 100f,  // تبدیل به مقدار بین ۰ تا ۱
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .scale(-1f, 1f)
                            .clip(RoundedCornerShape(10.dp)),
                        color = if (download.progressPercentage!! < 50) Color.Red
                        else if (download.progressPercentage!! < 80) Color.Yellow
                        else Color.Green
                    )

                }
                // Rendered even when the bar is absent, so null fields appear in the text as
                // written by string interpolation.
                Text(
                    text = "${download.progressPercentage}%  (${receivedMb}MB / ${totalMb}MB)",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black
                )
            }
            // Cancels without a confirmation step; the callback runs straight from the click.
            IconButton(
                onClick = {
                    cancelDownload()
                },
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Start),
                content = {
                    Icon(
                        imageVector = Icons.Filled.Cancel,
                        contentDescription = "",
                        tint = Color.Red
                    )
                }
            )
        }
    }
}

/** How long ago, in the largest whole unit: 90 gives "1 دقیقه". */
fun convertSecondsToTime(seconds: Long): String = when {
    // Under one minute the raw count is shown, so 45 gives 45 seconds.
    seconds < 60 -> "$seconds ثانیه"
    // Integer division drops the remainder: 3599 seconds gives 59 minutes.
    seconds < 3600 -> "${seconds / 60} دقیقه"
    // 86399 seconds is still under a day and gives 23 hours; 86400 and above falls through to
    // whole days.
    seconds < 86400 -> "${seconds / 3600} ساعت"
    else -> "${seconds / 86400} روز"
}
