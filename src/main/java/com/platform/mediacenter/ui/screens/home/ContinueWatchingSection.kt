/*
 * Reads the home screen content from HomeViewModel, which defaults to the Hilt-provided instance,
 * and collects its homeContent flow as Compose state so that this section recomposes on each new
 * value.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.platform.mediacenter.viewmodel.HomeViewModel
import com.platform.mediacenter.viewmodel.PlayerViewModel

@Composable
fun ContinueWatchingSection(navController: NavHostController, playerViewModel: PlayerViewModel, model: HomeViewModel = hiltViewModel()){
    val homeContentState by model.homeContent.collectAsState()
}
