/*
 * Asks for the POST_NOTIFICATIONS permission from a composable, first showing a rationale dialog
 * when the system reports that one should be shown. The permission status is read and logged on
 * each recomposition. When a rationale is due, the dialog's confirm button launches the system
 * request; otherwise a one-time effect launches it directly.
 */
package com.zenvitix.marine.androidapp.ui.account

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.zenvitix.advertisingmanager.helper.LogEventHelper

/**
 * Requests the Push Notifications permission, showing a rationale dialog first
 * when the system recommends it.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestNotificationPermissionDialog() {

    // rememberPermissionState keeps one state object across recompositions, and its status changes
    // after the system request returns, which recomposes this function.
    val permissionState = rememberPermissionState(
        android.Manifest.permission.POST_NOTIFICATIONS
    )

    // These log calls run on every recomposition, not once per display.
    LogEventHelper.error("ACCOMPANIST_PERMISSION", "permissionState.status.isGranted = ${permissionState.status.isGranted}")
    LogEventHelper.error("ACCOMPANIST_PERMISSION", "permissionState.status.shouldShowRationale = ${permissionState.status.shouldShowRationale}")

        if(!permissionState.status.isGranted) {

            if (permissionState.status.shouldShowRationale) {

                // remember keeps openDialog across recompositions, so once it is dismissed the
                // dialog stays closed; it starts true so the dialog shows on entering this branch.
                var openDialog by remember { mutableStateOf(true) }

                if (openDialog) {
                    // Dismissing by back press or an outside tap only closes the dialog and does
                    // not launch the request.
                    AlertDialog(onDismissRequest = { openDialog = false },
                        confirmButton = {
                            Button(onClick = {
                                openDialog = false

                                permissionState.launchPermissionRequest()
                            }) {

                            }
                        },
                        dismissButton = {
                            Button(onClick = { openDialog = false }) {

                            }
                        },
                        title = {

                        },
                        text = {

                        }
                    )
                }

            } else {
                // Keyed on Unit, this effect runs once when the branch enters composition, not on
                // each recomposition.
                LaunchedEffect(Unit) {
                    permissionState.launchPermissionRequest()
                }
            }
        }else{
            LaunchedEffect(Unit) {
                permissionState.launchPermissionRequest()
            }
        }

}
