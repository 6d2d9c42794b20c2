/*
 * Plays one URL full screen in a remembered ExoPlayer while the screen stays on and the window is
 * held in landscape. It seeds the view model's position and playing flag before building the
 * player, and a lifecycle observer uses those values. Leaving the screen runs its disposers in
 * reverse order: the continue-watching report, then the player release, then observer removal,
 * orientation reset and clearing the keep-on flag. Top-level flags open dialogs for switching
 * servers, adding a subtitle from the view model's list, and opening ExoPlayer's own track
 * dialogs.
 */
package com.platform.mediacenter.ui.screens.detail

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.util.MimeTypes
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.detail.SubtitleResponse
import com.platform.mediacenter.viewmodel.PlayerViewModel

/**
 * These flags are top-level, so their values persist for the process and are shared by every
 * PlayerScreen, not held per screen.
 */
val openServerDialogPlayerState = mutableStateOf(false)
val openSubtitleDialogState = mutableStateOf(false)
val openTrackSelectorDialogState = mutableStateOf(false)

/**
 * Opens ExoPlayer's track dialog for [trackType] (C.TRACK_TYPE_*) when a renderer of that type has tracks.
 * The dialog is AppCompat's, so it gets an AppCompat theme of its own: the app's theme is not one.
 */
fun setTrackSelector(player: ExoPlayer, trackType: Int, context: Context, mappedTrackInfo: MappingTrackSelector.MappedTrackInfo) {
    // The dialog opens only if some renderer of the requested type has at least one track group,
    // otherwise the call returns with nothing shown.
    if ((0 until mappedTrackInfo.rendererCount).none {
            mappedTrackInfo.getRendererType(it) == trackType && mappedTrackInfo.getTrackGroups(it).length > 0
        }) return
    TrackSelectionDialogBuilder(context, "تنظیمات", player, trackType)
        .setTheme(androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert).build().show()
}

/** Adds [subtitle] to [mediaItem] as its text track, prefers its language, and goes on from the same position. */
fun ExoPlayer.setSelectedSubtitle(mediaItem: MediaItem, subtitle: SubtitleResponse) {
    // The subtitle is always declared as WebVTT and flagged as default, so its URL has to serve
    // that format.
    val configuration = MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.url))
        .setMimeType(MimeTypes.TEXT_VTT)
        .setLanguage(subtitle.language)
        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
        .build()
    // Subtitles belong to the MediaItem, so the item is rebuilt and set again at the current
    // position; the configuration list is replaced, not added to.
    setMediaItem(mediaItem.buildUpon().setSubtitleConfigurations(listOf(configuration)).build(), currentPosition)
    // Preferring the subtitle's language makes the track selector choose this text track once it
    // is loaded.
    trackSelectionParameters = trackSelectionParameters.buildUpon().setPreferredTextLanguage(subtitle.language).build()
    // The new item is loaded only after prepare, so setMediaItem alone would not play it.
    prepare()
}

/**
 * Plays url from elapsedTime and reports the final position for videoId, type and fileId when the
 * screen leaves. Header is shown at the top right.
 */
@Composable
fun PlayerScreen(
    navController: NavHostController,
    playerViewModel: PlayerViewModel,
    url: String,
    titrationEndAt: String,
    elapsedTime: String,
    type: String,
    videoId: String,
    fileId: String,
    header: String
) {
    val context = LocalContext.current
    val activity = context as? Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    // The same selector instance is given to the player and later read for currentMappedTrackInfo,
    // so both must come from this remember.
    val trackSelector = remember { DefaultTrackSelector(context) }
    // Holds the item now playing: a server switch replaces it, and the subtitle dialog builds on
    // it.
    val mediaItem = remember { mutableStateOf(MediaItem.fromUri(url)) }
    // Runs once while the screen stays composed. A non-numeric elapsedTime falls back to 0, so
    // "90000" seeds 90000 ms and "" seeds 0.
    val player = remember {
        // The lifecycle observer's ON_START seeks to the view model's position: this title's.
        playerViewModel.updatePlaybackPosition(elapsedTime.toLongOrNull() ?: 0L)
        playerViewModel.updateIsPlaying(true)
        ExoPlayer.Builder(context).setTrackSelector(trackSelector).build().apply {
            setMediaItem(mediaItem.value)
            prepare()
        }
    }
    // Kept as State objects, not delegated, so the observer can read the latest values when
    // lifecycle events arrive.
    val playbackPosition = playerViewModel.playbackPosition.collectAsState()
    val isPlaying = playerViewModel.isPlaying.collectAsState()
    val serverList by playerViewModel.serverList.collectAsState()
    val subtitles by playerViewModel.subtitles.collectAsState()
    val showVolume = remember { mutableStateOf(false) }
    // Seeded once from the player's volume; later changes come only from the slider.
    val volume = remember { mutableFloatStateOf(player.volume) }

    // The flag is added when the screen enters and cleared by the disposer when it leaves.
    DisposableEffect(Unit) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ClearWindowFlagOnDispose(activity)
    }
    DisposableEffect(Unit) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        ResetOrientationOnDispose(activity)
    }
    // Keyed on the lifecycle owner, so a new owner gets the observer and the old one has it
    // removed.
    DisposableEffect(lifecycleOwner) {
        val observer = PlayerLifecycleObserver(player, playerViewModel, playbackPosition, isPlaying)
        lifecycleOwner.lifecycle.addObserver(observer)
        RemoveObserverOnDispose(lifecycleOwner, observer)
    }
    // Keyed on the player, which is remembered, so release runs once, when the screen leaves.
    DisposableEffect(player) { ReleasePlayerOnDispose(player) }
    // Disposed before the release above (effects leave in reverse order): sends where playback stopped.
    DisposableEffect(player) {
        onDispose {
            // Duration can be C.TIME_UNSET if the player never learned it, and that value is
            // passed on as it is.
            playerViewModel.updateContinueWatching(videoId, type, player.currentPosition, player.duration, fileId)
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The factory runs once and attaches the remembered player, so recomposition does not
        // rebuild the view.
        AndroidView(
            factory = { StyledPlayerView(it).apply { this.player = player } },
            modifier = Modifier.fillMaxSize()
        )
        Row(Modifier.align(Alignment.TopEnd).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(header, color = Color.White, modifier = Modifier.padding(horizontal = 8.dp))
            // The server and subtitle buttons appear only when their lists have entries; the
            // settings and volume buttons always appear.
            if (serverList.isNotEmpty()) IconButton(onClick = OpenServerDialogAction) {
                Icon(Icons.Default.Dns, contentDescription = "سرور", tint = Color.White)
            }
            if (subtitles.isNotEmpty()) IconButton(onClick = OpenSubtitleDialogAction) {
                Icon(Icons.Default.Subtitles, contentDescription = "زیرنویس", tint = Color.White)
            }
            IconButton(onClick = OpenTrackSelectorAction) {
                Icon(painterResource(R.drawable.outline_settings_24), contentDescription = "تنظیمات", tint = Color.White)
            }
            IconButton(onClick = { showVolume.value = !showVolume.value }, content = PlayerScreenLabels.volumeIcon)
        }
        if (showVolume.value) {
            // Slider's default range of 0 to 1 matches ExoPlayer's volume range, so the value is
            // written straight to the player.
            Slider(
                value = volume.floatValue,
                onValueChange = { volume.floatValue = it; player.volume = it },
                modifier = Modifier.align(Alignment.CenterEnd).width(48.dp).height(200.dp)
                    .graphicsLayer(VerticalVolumeSliderLayer).layout(VerticalVolumeSliderMeasure)
            )
        }
    }

    // Choosing a server replaces the stored item and restarts loading at the current position, so
    // playback goes on from the same place on the new source.
    if (openServerDialogPlayerState.value) {
        AlertDialog(
            onDismissRequest = CloseServerDialogAction(openServerDialogPlayerState),
            text = {
                LazyColumn(content = ServerListContent(serverList, { fileUrl ->
                    mediaItem.value = MediaItem.fromUri(fileUrl)
                    player.setMediaItem(mediaItem.value, player.currentPosition)
                    player.prepare()
                }, openServerDialogPlayerState))
            },
            confirmButton = { TextButton(onClick = CloseServerDialogAction(openServerDialogPlayerState), content = PlayerScreenLabels.serverDialogCloseLabel) }
        )
    }
    // The dialog receives the item current at this composition, and each subtitle choice rebuilds
    // from that item.
    if (openSubtitleDialogState.value) {
        AlertDialog(
            onDismissRequest = CloseSubtitleDialogAction(openSubtitleDialogState),
            title = PlayerScreenLabels.subtitleDialogTitle,
            text = { LazyColumn(content = SubtitleDialogListContent(subtitles, player, mediaItem.value)) },
            confirmButton = { TextButton(onClick = CloseSubtitleDialogAction(openSubtitleDialogState), content = PlayerScreenLabels.subtitleDialogCloseLabel) }
        )
    }
    if (openTrackSelectorDialogState.value) {
        // This is null until the selector has mapped tracks, and then the dialog shows only its
        // title and close button.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        AlertDialog(
            onDismissRequest = CloseTrackSelectorAction(openTrackSelectorDialogState),
            title = PlayerScreenLabels.trackSelectorTitle,
            text = {
                if (mappedTrackInfo != null) Column(Modifier.fillMaxWidth()) {
                    // Each button opens the library dialog for one track type: audio, text or
                    // video. setTrackSelector does nothing when that type has no tracks.
                    Button(onClick = AudioTrackOption(player, context, mappedTrackInfo), Modifier.fillMaxWidth(), content = PlayerScreenLabels.audioTrackLabel)
                    Button(onClick = SubtitleTrackOption(player, context, mappedTrackInfo), Modifier.fillMaxWidth(), content = PlayerScreenLabels.subtitleTrackLabel)
                    Button(onClick = VideoTrackOption(player, context, mappedTrackInfo), Modifier.fillMaxWidth(), content = PlayerScreenLabels.videoQualityLabel)
                }
            },
            confirmButton = { TextButton(onClick = CloseTrackSelectorAction(openTrackSelectorDialogState), content = PlayerScreenLabels.trackSelectorCloseLabel) }
        )
    }
}
