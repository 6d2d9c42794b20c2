package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.runtime.MutableState

// Closes the logout dialog unless a logout is already running.
internal class DismissLogoutOnClick(
    private val isLogoutLoading: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * A click while loading does nothing, so the dialog stays open.
     */
    override fun invoke() {
        if (!isLogoutLoading.value) {
            showLogoutDialog.value = false
        }
    }
}
