/*
 * Returns a lambda that calls logoutUser on the given view model.
 */
package com.platform.mediacenter.ui.components

import com.platform.mediacenter.viewmodel.ProfileViewModel

internal fun LogoutClick(profileViewModel: ProfileViewModel): () -> Unit = {
    profileViewModel.logoutUser()
}
