/*
 * Saves the add/edit profile form. It converts the chosen age label to a server key through
 * AgeGroupMapper, then edits the existing profile or adds a new one through the view model, using
 * the current name. saveProfile builds the action and runs it in one call, reading both states at
 * that moment.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.utils.AgeGroupMapper
import com.platform.mediacenter.viewmodel.UserAccountViewModel

private class AddEditProfileSaveAction(
    private val isEditMode: Boolean,
    private val profileId: String?,
    private val userAccountViewModel: UserAccountViewModel,
    private val navController: NavHostController,
    private val selectedAgeRange: MutableState<String>,
    private val name: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Map the selected display label to its server key
        val ageKey = AgeGroupMapper.toServerKey(selectedAgeRange.value)
        if (isEditMode) {
            userAccountViewModel.editProfile(name.value, ageKey, profileId.toString())
            // After an edit, the app opens the splash destination. The VerifySwitch destination,
            // matched by its route pattern with the profileId placeholder, is removed from the
            // back stack together with everything above it.
            navController.navigate(Screen.Splash.route) {
                popUpTo(Screen.VerifySwitch.route + "/{profileId}") { inclusive = true }
            }
        } else {
            userAccountViewModel.addProfile(name.value, ageKey)
            navController.popBackStack()
        }
    }
}

internal fun saveProfile(
    isEditMode: Boolean,
    profileId: String?,
    model: UserAccountViewModel,
    navController: NavHostController,
    selectedAgeRange: MutableState<String>,
    name: MutableState<String>,
) = AddEditProfileSaveAction(isEditMode, profileId, model, navController, selectedAgeRange, name)()
