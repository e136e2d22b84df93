package com.alroren.core.utils

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Play in-app update, flexible flow: the update downloads in the background and is installed once
 * downloaded.
 */
object InAppUpdate {
    private const val REQUEST_CODE_UPDATE = 5301

    private var appUpdateManager: AppUpdateManager? = null
    private val installStateListener = InAppUpdateInstallStateListener()

    @JvmStatic
    fun checkForUpdate(activity: Activity) {
        BPrefs.lastUpdateCheckTime = System.currentTimeMillis()
        val manager = AppUpdateManagerFactory.create(activity)
        appUpdateManager = manager
        manager.registerListener(installStateListener)
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                manager.startUpdateFlowForResult(
                    info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_CODE_UPDATE
                )
            }
        }
    }

    @JvmStatic
    fun onInstallStateUpdated(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager?.completeUpdate()
        }
    }

    @JvmStatic
    fun unregister() {
        appUpdateManager?.unregisterListener(installStateListener)
        appUpdateManager = null
    }
}
