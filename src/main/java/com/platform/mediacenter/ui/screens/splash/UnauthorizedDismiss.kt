package com.platform.mediacenter.ui.screens.splash

/**
 * Dismisses the unauthorized dialog by clearing [openUnauthorizedDialogState].
 */
private val UnauthorizedDismiss = { openUnauthorizedDialogState.value = false }
