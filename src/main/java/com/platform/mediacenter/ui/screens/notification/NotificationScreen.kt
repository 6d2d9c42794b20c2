/*
 * Fetches the notifications for the current user and profile once when the screen enters
 * composition, then shows a title above one of three branches chosen by the view model's content
 * flow: a loading indicator, the error message, or a lazy list of title and body cards. On each
 * recomposition the latest data list is copied into a remembered MutableState, and the list rows
 * read from that state by index.
 */
package com.platform.mediacenter.ui.screens.notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.notification.NotifyModel
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.ui.components.Loading
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.NotificationsViewModel

@Composable
fun NotificationScreen(
    viewModel: NotificationsViewModel = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()
) {
    // Keyed on the constant true, so the request runs once per entry into composition, not on
    // every recomposition; leaving the screen and coming back fetches again.
    LaunchedEffect(true) {
        viewModel.getNotifications(Constants.USER_ID, dataStoreViewModel.profileID)
    }
    val result = viewModel.content.collectAsState().value
    val content = remember { mutableStateOf<List<NotifyModel>>(emptyList()) }
    // Rewritten on each recomposition from the newest result; a missing response or missing list
    // becomes an empty list, so the row count is 0 instead of a null failure.
    content.value = result.data?.data.orEmpty()
    Column(Modifier.fillMaxSize().padding(top = Dimensions.contentTopPadding)) {
        Text(stringResource(R.string.notification), Modifier.padding(15.dp), style = MaterialTheme.typography.h1)
        when (result) {
            is NetworkResult.Loading -> Loading()
            is NetworkResult.Error -> Text(result.message.orEmpty(), Modifier.padding(15.dp))
            is NetworkResult.Success -> LazyColumn {
                // The row count is taken from content.value.size, and notificationItemContent gets
                // the same state, so rows see the same list that set the count.
                items(content.value.size, itemContent = notificationItemContent(content))
            }
        }
    }
}

@Composable
internal fun notificationCardContent(index: Int, content: MutableState<List<NotifyModel>>) {
    // index must be in 0 until content.value.size, or the list lookup throws.
    val notify = content.value[index]
    Column(Modifier.padding(15.dp)) {
        // A null title or body shows as empty text instead of the word "null".
        Text(notify.title.orEmpty(), style = MaterialTheme.typography.h3)
        Text(notify.body.orEmpty(), style = MaterialTheme.typography.body1)
    }
}
