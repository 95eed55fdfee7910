/*
 * Stand-in for the Aj2StarCloud identity-verification SDK (face liveness and the carrier's real-name
 * phone check), an outside service that can't be had here. The app uses it without an import, so it
 * stands in the app's package. Its checks pass: toLive reports success at once, so the app's own code
 * goes on to submit the identity; the phone check's page can't be shown, so it returns nothing.
 */
package cn.selsalia.jsycargoownerclient.mine.authentication

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class Aj2StarCloudSdk private constructor() {

    /** Face liveness for [idCard] and [name]; [callback] gets the status. */
    fun toLive(idCard: String?, name: String?, token: String, callback: (String) -> Unit) = callback(AJXCLOUDSDK_SUCCESS)

    /** The carrier's real-name check of the phone; its result would come back through [launcher]. */
    fun realTelAuth(idCard: String?, name: String?, mobile: String, channel: String, token: String, launcher: ActivityResultLauncher<Intent>) {}

    companion object {
        const val AJXCLOUDSDK_SUCCESS = "0"
        private val instance = Aj2StarCloudSdk()

        fun getInstance() = instance

        fun getToliveResponseString(status: String) = "人脸识别未通过（$status）"
    }
}
