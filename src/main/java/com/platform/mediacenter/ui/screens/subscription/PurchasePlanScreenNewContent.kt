/*
 * Builds the profile summary for the purchase plan screen. It reads the subscription-history and
 * user results from Compose State, so a change to either recomposes it. It derives remaining days
 * and a progress value from the first active subscription's dates, then passes them to
 * UserInfoCard with the user's name and phone.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.data.model.login.UserResponse
import com.platform.mediacenter.data.model.subscription.SubscriptionHistory
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.viewmodel.ProfileViewModel

@Composable
internal fun PurchasePlanScreenNewContent(
    profileViewModel: ProfileViewModel,
    subscriptionHistoryResult: State<NetworkResult<SubscriptionHistory?>?>,
    userData: State<NetworkResult<UserResponse?>>
) {
    val userResult = userData.value
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val subResult = subscriptionHistoryResult.value
        // Only a Success result yields history; a null, loading or failed result is treated as
        // having no subscription.
        val subHistory = if (subResult is NetworkResult.Success) subResult.data else null
        // Only the first entry is used; a null or empty list leaves activeSub null.
        val activeSub = subHistory?.activeSubscription?.firstOrNull()
        
        // Calculate progress
        val expireDate = activeSub?.expireDate ?: ""
        // The guard keeps the empty fallback date from being parsed; with no active subscription,
        // remaining days are 0.
        val remainingDays = if (activeSub != null) computeDifferenceDate1(expireDate, "dd-MM-yyyy") else 0L
        
        val startDate = activeSub?.startDate ?: ""
        val endDate = activeSub?.expireDate ?: ""
        // Start and expire dates must both match the dd-MM-yyyy pattern.
        val totalDays = if (activeSub != null) computeDifferenceBetweenDates1(startDate, endDate, "dd-MM-yyyy") else 0L
        // With no active subscription, both inputs are 0L.
        val progress = computeSubscriptionProgress1(remainingDays, totalDays)
        
        val userResponse = userResult.data
        // A fixed fallback label is shown when the user data has no name.
        val userName = userResponse?.name ?: "کاربر"
        val userPhone = userResponse?.phone ?: ""
        
        UserInfoCard(
            userName = userName,
            userPhone = userPhone,
            remainingDays = remainingDays,
            subscriptionProgress = progress,
            profileViewModel = profileViewModel
        )
    }
}
