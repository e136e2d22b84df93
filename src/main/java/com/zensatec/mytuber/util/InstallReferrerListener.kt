/*
 * Receives the outcome of an Install Referrer connection and turns it into an acquisition type for
 * the app. On a successful setup it reads the referrer string and its two timestamps, classifies
 * the string, stores all of it through UserAcquisitionManager, and passes the type to the optional
 * callback. A read failure, an unavailable service, an unsupported device and any other response
 * code all report UNKNOWN instead. Every response branch disconnects the client, and a later
 * service disconnect is only logged.
 */
package com.zensatec.mytuber.util

import android.content.Context
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerListener(
    private val client: InstallReferrerClient,
    private val context: Context,
    private val callback: UserAcquisitionManager.AttributionCallback?
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {

            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Kết nối thành công -> lấy referrer

                try {
                    // Reading the referrer is a call to the Play service and can throw, so it sits
                    // inside try; a failure then reports UNKNOWN, and the finally block still
                    // disconnects.
                    val response = client.installReferrer
                    val referrerUrl = response.installReferrer
                    // Both timestamps are in seconds, as the library field names state, and they
                    // are stored without conversion.
                    val clickTime = response.referrerClickTimestampSeconds
                    val installTime = response.installBeginTimestampSeconds

                    val type = UserAcquisitionManager.parseAcquisitionType(referrerUrl)

                    // Lưu lại thông tin attribution
                    UserAcquisitionManager.saveAttribution(
                        context, type, referrerUrl, clickTime, installTime
                    )

                    // If the callback itself throws here, the catch block below calls it a second
                    // time with UNKNOWN.
                    callback?.onAcquisitionType(type)
                } catch (e: Exception) {
                    Log.e("UserAcquisition", "Failed reading referrer", e)
                    callback?.onAcquisitionType(UserAcquisitionManager.AcquisitionType.UNKNOWN)
                } finally {
                    // Because this is in finally, the client is released even when saving the
                    // attribution or the callback throws.
                    UserAcquisitionManager.disconnectClient(client)
                }
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                // Service không khả dụng
                Log.w("UserAcquisition", "Install Referrer service unavailable")
                callback?.onAcquisitionType(UserAcquisitionManager.AcquisitionType.UNKNOWN)
                UserAcquisitionManager.disconnectClient(client)
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                // Thiết bị không hỗ trợ Install Referrer API
                Log.w("UserAcquisition", "Install Referrer not supported")
                callback?.onAcquisitionType(UserAcquisitionManager.AcquisitionType.UNKNOWN)
                UserAcquisitionManager.disconnectClient(client)
            }

            else -> {
                // Mã phản hồi khác
                Log.w("UserAcquisition", "Unknown responseCode=$responseCode")
                callback?.onAcquisitionType(UserAcquisitionManager.AcquisitionType.UNKNOWN)
                UserAcquisitionManager.disconnectClient(client)
            }
        }
    }

    /**
     * No reconnect is attempted, so once the service drops, this listener reports nothing more.
     */
    override fun onInstallReferrerServiceDisconnected() {
        // Service bị ngắt — chỉ log, không retry
        Log.w("UserAcquisition", "Install Referrer disconnected")

        // Không tự động gọi lại startConnection()
    }
}
