/*
 * Backs a media detail screen: it loads the item's details and comments through DetailRepository,
 * tracks like and dislike reactions through VideoReactionRepository, and holds favorite, reply-box
 * and bottom-sheet state for the UI to collect. Reaction clicks update counts in memory at once,
 * store the user's choice in default SharedPreferences, then post it to the server. Comment, reply
 * and rating actions each start a fresh load of the affected data when they finish. One-off
 * messages go out through a shared flow that keeps nothing for late collectors.
 */
package com.platform.mediacenter.viewmodel

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.model.comment.CommentsResponse
import com.platform.mediacenter.data.model.comment.ReplyResponse
import com.platform.mediacenter.data.model.detail.DownloadLinkResponse
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.DetailRepository
import com.platform.mediacenter.data.repository.VideoReactionRepository
import com.platform.mediacenter.ui.screens.detail.BottomSheetContent
import com.platform.mediacenter.ui.screens.detail.DetailScreenState
import com.platform.mediacenter.utils.Constants
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every network or preference call is launched in viewModelScope, so pending work is cancelled
 * when the ViewModel is cleared.
 */
@HiltViewModel
class DetailViewModel @Inject constructor(
    private val repository: DetailRepository,
    private val videoReactionRepository: VideoReactionRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * The user's own reaction as "like", "dislike" or null for none; the counters below are
     * adjusted in step with it.
     */
    private val _myReaction = MutableStateFlow<String?>(null)
    val myReaction = _myReaction.asStateFlow()

    private val _likeCount = MutableStateFlow(0)
    val likeCount = _likeCount.asStateFlow()

    private val _dislikeCount = MutableStateFlow(0)
    val dislikeCount = _dislikeCount.asStateFlow()

    /**
     * Takes the counts from the server, but the user's reaction from the local preference rather
     * than from the response; a failed request zeroes both counts and leaves the reaction as it
     * was.
     */
    fun getVideoReactionFromServer(videosId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = videoReactionRepository.getVideoReaction(videosId)

            if (response is NetworkResult.Success) {
                val result = response.data

                _likeCount.emit(result?.likeCount ?: 0)
                _dislikeCount.emit(result?.dislikeCount ?: 0)

                loadLocalReaction(videosId)
            } else {
                _likeCount.emit(0)
                _dislikeCount.emit(0)
            }
        }
    }

    /**
     * A null reaction removes the key, so clearing a reaction leaves nothing stored for that
     * video.
     */
    private fun saveLocalReaction(videosId: String, reaction: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val pref = PreferenceManager.getDefaultSharedPreferences(context)
            // Keys are per video, e.g. id "42" is stored under "reaction_42".
            pref.edit().putString("reaction_$videosId", reaction).apply()
        }
    }

    private fun loadLocalReaction(videosId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val pref = PreferenceManager.getDefaultSharedPreferences(context)
            val reaction = pref.getString("reaction_$videosId", null)
            _myReaction.emit(reaction)
        }
    }

    /**
     * Updates the on-screen state before the request, so the counts change even if the post later
     * fails; the save runs in its own coroutine and is not awaited.
     */
    fun postVideoReaction(videosId: String, reactionType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            updateLocalReactionState(reactionType)

            saveLocalReaction(videosId, if (reactionType == "none") null else reactionType)

            videoReactionRepository.postVideoReaction(videosId, reactionType)
        }
    }

    private fun revertLocalReactionState(failedReactionType: String?) {
        val currentReaction = _myReaction.value

        if (currentReaction != null || failedReactionType == "none") {
            if (currentReaction == failedReactionType) {
                _myReaction.value = currentReaction
            }
        }
    }

    /**
     * Treats "none" and a repeat of the current reaction as an undo. Example: from "like" with 10
     * likes and 3 dislikes, choosing "dislike" gives 9 likes, 4 dislikes and reaction "dislike";
     * choosing "like" again gives 9 likes, 3 dislikes and reaction null.
     */
    private fun updateLocalReactionState(newReactionType: String?) {
        val currentReaction = _myReaction.value

        // An explicit "none" only removes the previous reaction's count and never adds one.
        if (newReactionType == "none") {
            if (currentReaction == "like") {
                _likeCount.update { it - 1 }
            } else if (currentReaction == "dislike") {
                _dislikeCount.update { it - 1 }
            }
            _myReaction.value = null
            return
        }

        if (currentReaction == newReactionType) {
            if (newReactionType == "like") {
                _likeCount.update { it - 1 }
            } else if (newReactionType == "dislike") {
                _dislikeCount.update { it - 1 }
            }
            _myReaction.value = null
            return
        }

        // A switch first takes back the old reaction's count, then adds the new one below; with no
        // previous reaction, only the increment applies.
        if (currentReaction == "like") {
            _likeCount.update { it - 1 }
        } else if (currentReaction == "dislike") {
            _dislikeCount.update { it - 1 }
        }

        if (newReactionType == "like") {
            _likeCount.update { it + 1 }
        } else if (newReactionType == "dislike") {
            _dislikeCount.update { it + 1 }
        }

        _myReaction.value = newReactionType
    }

    /**
     * A second click on the active reaction is sent as "none", so the toggle-off reaches both
     * local state and the server in that form.
     */
    fun handleReactionClick(videosId: String, newReaction: String) {
        val currentReaction = myReaction.value
        val reactionToSend = if (currentReaction == newReaction) {
            "none"
        } else {
            newReaction
        }
        postVideoReaction(videosId, reactionToSend)
    }

    /**
     * Unlike getVideoReactionFromServer, this takes the user's reaction from the server response
     * and resets all three values to null and zero on failure.
     */
    fun initVideoReaction(videosId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = videoReactionRepository.getVideoReaction(videosId)

            if (response is NetworkResult.Success) {
                val result = response.data
                _myReaction.emit(result?.myReaction)

                _likeCount.emit(result?.likeCount ?: 0)
                _dislikeCount.emit(result?.dislikeCount ?: 0)
            } else {
                _myReaction.emit(null)
                _likeCount.emit(0)
                _dislikeCount.emit(0)
            }
        }
    }

    private val _activeReplyCommentId = MutableStateFlow<String?>(null)
    val activeReplyCommentId = _activeReplyCommentId.asStateFlow()

    /**
     * Has no replay or buffer, so a message emitted while nothing is collecting is dropped.
     */
    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage = _toastMessage.asSharedFlow()

    /**
     * Favorite state for the current video, set by getFavoriteStatus and flipped by toggleLike.
     */
    private val _isLiked = MutableStateFlow(false)
    val isLiked = _isLiked.asStateFlow()

    /**
     * Each setter below replaces a single field by copying the current state inside update, so
     * concurrent changes to other fields are kept.
     */
    private val _screenState = MutableStateFlow(DetailScreenState())
    val screenState: StateFlow<DetailScreenState> = _screenState.asStateFlow()

    fun setSelectedDownloadLinks(links: List<DownloadLinkResponse>?) {
        _screenState.update { it.copy(selectedDownloadLinks = links) }
    }

    fun showBottomSheet(content: BottomSheetContent) {
        _screenState.update { it.copy(bottomSheetContent = content) }
    }

    fun onBottomSheetDismissed() {
        _screenState.update { it.copy(bottomSheetContent = BottomSheetContent.None) }
    }

    fun selectSeason(index: Int) {
        _screenState.update { it.copy(selectedSeasonIndex = index) }
    }

    /**
     * Starts as Loading until the first getSingleDetails call emits the repository result.
     */
    val singleDetails = MutableStateFlow<NetworkResult<SingleDetailResponseV105>>(NetworkResult.Loading())
    val comments = MutableStateFlow<NetworkResult<List<CommentsResponse>>>(NetworkResult.Loading())

    /**
     * Reply results keyed by a string per entry, starting empty.
     */
    val replies = MutableStateFlow<Map<String, NetworkResult<List<ReplyResponse>>>>(emptyMap())

    fun getSingleDetails(type: String?, id: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            singleDetails.emit(repository.getSingleDetails(type, id))
        }
    }

    /**
     * The comment list is reloaded whether or not the post succeeded; a toast appears only when
     * the response carries a message.
     */
    fun postComment(videoId: String?, comment: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.postComment(videoId, comment)
            val successMsg = response.data?.message
            if (successMsg != null) {
                _toastMessage.emit(successMsg)
            }
            getAllComments(videoId)
        }
    }

    fun getAllComments(videoId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            comments.emit(repository.getAllComments(videoId))
        }
    }

    val images = MutableStateFlow<NetworkResult<List<CommentsResponse>>>(NetworkResult.Loading())


    /**
     * Any status other than "success", or a missing body, counts as not a favorite.
     */
    fun getFavoriteStatus(videoId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getFavoriteStatus(Constants.USER_ID, videoId)
            _isLiked.value = response.data?.status == "success"
        }
    }

    /**
     * Reloads the details afterwards so the shown rating reflects the server; the result of the
     * rating call itself is not read.
     */
    fun ratingVideo(videoId: String?, rate: String, type: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.ratingVideo(Constants.USER_ID, videoId, rate)
            getSingleDetails(type, videoId)
        }
    }

    /**
     * Shows one of two fixed messages depending only on whether the HTTP response was successful.
     */
    fun submitReport(
        type: String?,
        videoId: String?,
        video: String?,
        audio: String?,
        subtitle: String?,
        message: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.submitReport(type, videoId, video, audio, subtitle, message)
            val textMessage = if (response.isSuccessful) {
                "گزارش شما ثبت شد"
            } else {
                "مشکلی پیش امده دوباره امتحان کنید"
            }
            _toastMessage.emit(textMessage)
        }
    }

    /**
     * Chooses add or remove from the current isLiked value and flips it only after a successful
     * response; a failed call leaves the state and shows no message.
     */
    fun toggleLike(videoId: String?) {
        viewModelScope.launch {
            if (!_isLiked.value) {
                val response = repository.addToFavorite(Constants.USER_ID, videoId)
                if (response.isSuccessful) {
                    _isLiked.value = true
                    response.body()!!.message?.let { _toastMessage.emit(it) }
                }
            } else {
                val response = repository.removeFavorite(Constants.USER_ID, videoId)
                if (response.isSuccessful) {
                    _isLiked.value = false
                    response.body()!!.message?.let { _toastMessage.emit(it) }
                }
            }
        }
    }

    /**
     * videoId is used only to reload the comment list after a successful reply; the request itself
     * sends just the parent id and text.
     */
    fun postReply(
        videoId: String?,
        parentCommentId: String,
        replyText: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.postReply(
                parentCommentId = parentCommentId,
                replyText = replyText
            )
            val msg = response.data?.message
            // On success the reply box is closed and comments are reloaded; otherwise the server's
            // message is shown, or a fixed error text when none is returned.
            if (response.data?.status == "success") {
                if (msg != null) {
                    _toastMessage.emit(msg)
                }
                closeReplyInput()
                getAllComments(videoId)
            } else {
                _toastMessage.emit(msg ?: "خطا در ارسال پاسخ")
            }
        }
    }

    /**
     * Only one reply box is open at a time: with "5" open, toggling "5" closes it and toggling "7"
     * moves it to "7".
     */
    fun toggleReplyInput(commentId: String) {
        _activeReplyCommentId.update { currentId ->
            if (currentId == commentId) {
                null
            } else {
                commentId
            }
        }
    }

    fun closeReplyInput() {
        _activeReplyCommentId.value = null
    }

    fun getVideosImages(videoId: String?) {
        viewModelScope.launch {
            val response = repository.getVideosImages(videoId)
            if (response.message() == "success") {

            }
        }
    }
}
