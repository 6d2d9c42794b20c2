/*
 * Holds the player's state in StateFlows: playback position, play flag, and the subtitle, server
 * and episode lists. Every setter also writes the value into SavedStateHandle, so init can restore
 * it after the process is recreated. Position and play flag are assigned directly, while the lists
 * are published from coroutines in viewModelScope. Continue-watching progress goes straight to the
 * repository and changes no local state.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.model.detail.EpisodeResponse
import com.platform.mediacenter.data.model.detail.SubtitleResponse
import com.platform.mediacenter.data.model.detail.VideoResponse
import com.platform.mediacenter.data.repository.ContinueWatchingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: ContinueWatchingRepository
) : ViewModel() {

    private val _subtitles = MutableStateFlow<List<SubtitleResponse>>(emptyList())
    val subtitles: StateFlow<List<SubtitleResponse>> = _subtitles.asStateFlow()

    private val _serverList = MutableStateFlow<List<VideoResponse>>(emptyList())
    val serverList: StateFlow<List<VideoResponse>> = _serverList.asStateFlow()

    private val _episodeList = MutableStateFlow<List<EpisodeResponse>>(emptyList())
    val episodeList: StateFlow<List<EpisodeResponse>> = _episodeList.asStateFlow()

    private val _playbackPosition = MutableStateFlow(0L)
    val playbackPosition: StateFlow<Long> = _playbackPosition.asStateFlow()

    /**
     * Defaults to true, so a player with no saved value is treated as playing.
     */
    private val _isPlaying = MutableStateFlow(true)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    init {
        // Only keys that were previously saved are restored; a missing key leaves the default of 0
        // or true in place.
        savedStateHandle.get<Long>("playbackPosition")?.let {
            _playbackPosition.value = it
        }
        savedStateHandle.get<Boolean>("isPlaying")?.let {
            _isPlaying.value = it
        }
        // The key strings here must match those written by the setters below, or saved lists are
        // silently not restored.
        savedStateHandle.get<List<SubtitleResponse>>("subtitles")?.let { list ->
            viewModelScope.launch { _subtitles.emit(list) }
        }
        savedStateHandle.get<List<VideoResponse>>("videos")?.let { list ->
            viewModelScope.launch { _serverList.emit(list) }
        }
        savedStateHandle.get<List<EpisodeResponse>>("episodes")?.let { list ->
            viewModelScope.launch { _episodeList.emit(list) }
        }
    }

    /**
     * Writing to the handle as well as the flow lets init recover the last position after
     * recreation.
     */
    fun updatePlaybackPosition(position: Long) {
        _playbackPosition.value = position
        savedStateHandle["playbackPosition"] = position
    }

    fun updateIsPlaying(playing: Boolean) {
        _isPlaying.value = playing
        savedStateHandle["isPlaying"] = playing
    }

    /**
     * The list goes into SavedStateHandle, so its elements must be types a Bundle can store.
     */
    fun setEpisodes(episodes: List<EpisodeResponse>) {
        savedStateHandle["episodes"] = episodes
        viewModelScope.launch { _episodeList.emit(episodes) }
    }

    fun setVideos(videos: List<VideoResponse>) {
        savedStateHandle["videos"] = videos
        viewModelScope.launch { _serverList.emit(videos) }
    }

    fun setSubtitles(subtitles: List<SubtitleResponse>) {
        savedStateHandle["subtitles"] = subtitles
        viewModelScope.launch {
            _subtitles.emit(subtitles)
        }
    }

    fun updateContinueWatching(
        videoId: String,
        type: String,
        elapsedTime: Long,
        totalTime: Long,
        fileId: String
    ) {
        // The call runs without waiting, and its result or failure never reaches the caller;
        // clearing the ViewModel cancels it.
        viewModelScope.launch {
            repository.updateContinueWatching(videoId, type, elapsedTime, totalTime, fileId)
        }
    }
}
