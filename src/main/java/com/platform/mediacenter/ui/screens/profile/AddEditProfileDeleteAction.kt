/*
 * Deletes a profile from the add/edit screen, guarded by the profile data loaded for it. The
 * action reads profileData at the moment it runs. For the default profile it shows a short toast
 * and deletes nothing; otherwise it leaves the screen and asks the view model to remove the
 * profile by id. deleteProfile builds the action and runs it in one call.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.user.ProfileModel
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.viewmodel.UserAccountViewModel

private class AddEditProfileDeleteAction(
    private val context: Context,
    private val navController: NavHostController,
    private val userAccountViewModel: UserAccountViewModel,
    private val profileId: String?,
    private val profileData: State<NetworkResult<ProfileModel>>,
) : () -> Unit {
    override fun invoke() {
        val userData = profileData.value.data
        // A profile whose isDefault is the string "1" is never removed, and nothing is removed
        // while the data or profile is missing (still loading, or the fetch failed).
        if (userData?.profile?.isDefault == "1") {
            Toast.makeText(context, "حساب اصلی را نمیتوانید حذف کنید", Toast.LENGTH_SHORT).show()
        } else if (userData?.profile != null) {
            // The back stack is popped before removal is requested, so the user returns to the
            // previous destination as soon as deletion starts.
            navController.popBackStack()
            userAccountViewModel.removeProfile(profileId.toString())
        }
    }
}

internal fun deleteProfile(
    context: Context,
    navController: NavHostController,
    userAccountViewModel: UserAccountViewModel,
    profileId: String?,
    profileData: State<NetworkResult<ProfileModel>>,
) = AddEditProfileDeleteAction(context, navController, userAccountViewModel, profileId, profileData)()
