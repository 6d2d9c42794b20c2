/*
 * Serves as a parameterless action that asks the system for the permission needed to read gallery
 * images on the current Android version. The Boolean answer is delivered to the result callback
 * registered with the permission launcher.
 */
package com.platform.mediacenter.ui.screens.profile

import android.Manifest
import android.net.Uri
import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher

internal class ProfileGalleryPermissionAction(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>
) : Function0<Unit> {
    override fun invoke() {
        // From Android 13 (TIRAMISU), gallery images need READ_MEDIA_IMAGES. Earlier versions
        // request READ_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // One request goes out per invocation. This method launches no picker, so what happens
            // after the user answers is decided by the permission launcher's result handler.
            permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
