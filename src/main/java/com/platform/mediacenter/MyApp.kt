/*
 * Sets up the process at start-up (base URL, push notifications and the user's push opt-out) and
 * sends the latest purchase to the server through two flows. Both Myket entry points launch on
 * appScope and meet in sendMyketPurchaseInternal, which checks login, converts the timestamp to
 * seconds, posts on IO and handles the reply on Main; sendBazaarPurchaseToServer runs the same
 * steps inline. A reply of status "success" with message "RESTART_NOW" leads to restartApp, which
 * may ask for confirmation before performRestart relaunches MainActivity and kills the process.
 * paymentRepository and purchaseHistoryApi are filled by Hilt during super.onCreate(), so they are
 * usable only after that.
 */
package com.platform.mediacenter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.onesignal.OneSignal
import com.platform.mediacenter.data.api.PurchaseHistoryApi
import com.platform.mediacenter.data.repository.payment.PaymentRepository
import com.platform.mediacenter.utils.BaseUrlSetting
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.utils.NotificationClickHandler
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import dagger.hilt.android.HiltAndroidApp
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltAndroidApp
class MyApp : Application() {
    @Inject lateinit var paymentRepository: PaymentRepository
    @Inject lateinit var purchaseHistoryApi: PurchaseHistoryApi
    /**
     * SupervisorJob keeps one failed send from cancelling the scope for later sends; the Main
     * dispatcher means launch bodies start on the main thread, so network work is moved off it
     * with withContext. Nothing here cancels the scope, so it lives as long as the process.
     */
    private val appScope = CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        // Read first so that later network code sees the stored base URL rather than the default
        // in Constants.
        Constants.BASE_URL = BaseUrlSetting.read(this)
        // Verbose logcat output, with no in-app alerts for log messages.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        // Notification taps are routed to NotificationClickHandler, built with the application
        // context.
        OneSignal.setNotificationOpenedHandler(NotificationClickHandler(this))

        // Logs the player id only once the device is subscribed and the id is non-null.
        OneSignal.addSubscriptionObserver { stateChanges ->
            if (stateChanges.to.isSubscribed) {
                val playerId = stateChanges.to.userId
                if (playerId != null) {
                    Log.i("OneSignal", "OneSignal Player ID: $playerId")
                }
            }
        }

        // The in-app push choice lives under "status" in the "push" preferences; a missing value
        // counts as enabled, so a fresh install receives pushes.
        val prefs = getSharedPreferences("push", Context.MODE_PRIVATE)
        val isPushEnabledInApp = prefs.getBoolean("status", true)

        // disablePush takes the inverse of the stored flag: status true gives disablePush(false).
        if (isPushEnabledInApp) {
            OneSignal.disablePush(false)
        } else {
            OneSignal.disablePush(true)
        }

    }

    /**
     * Reads the last purchase kept by paymentRepository and forwards its fields; missing keys fall
     * back to 0, "" and 0 through the opt calls, so a partial record is still sent.
     */
    fun sendMyketPurchaseToServer(context: Context, viewModel: DataStoreViewModel) {
        appScope.launch {
            val rawDataJson = paymentRepository.getLastPurchaseAsJson()

            if (rawDataJson != null) {
                val rawTimestampMillis = rawDataJson.optLong("purchase_timestamp", 0L)
                val subscriptionId = rawDataJson.optString("subscription_id")
                val token = rawDataJson.optString("purchase_token")
                val payType = rawDataJson.optInt("pay_type")

                sendMyketPurchaseInternal(context, viewModel, rawTimestampMillis, subscriptionId, token, payType)
            } else {
                Log.e("8585", "Myket: No saved purchase found in repository")
            }
        }
    }

    /**
     * For callers that already hold the purchase data; the repository is not consulted.
     */
    fun sendMyketPurchaseDirect(context: Context, viewModel: DataStoreViewModel, purchaseTime: Long, subscriptionId: String, token: String, payType: Int) {
        appScope.launch {
            sendMyketPurchaseInternal(context, viewModel, purchaseTime, subscriptionId, token, payType)
        }
    }

    /**
     * Shared send path: login check, millisecond-to-second conversion, upload on IO, then reply
     * handling on Main.
     */
    private suspend fun sendMyketPurchaseInternal(
        context: Context,
        viewModel: DataStoreViewModel,
        rawTimestamp: Long,
        subscriptionId: String,
        token: String,
        payType: Int
    ) {
        // A failing login lookup counts as logged out, so nothing is sent.
        val realUsername = try { viewModel.getUserLoginStatus() } catch(e: Exception) { false }

        if (!realUsername) {
            withContext(Dispatchers.Main) {
                android.widget.Toast.makeText(context, "ابتدا باید وارد حساب شوید", android.widget.Toast.LENGTH_SHORT).show()
            }
            return
        }

        // Integer division drops the milliseconds, e.g. 1700000000123 becomes 1700000000; a 0 from
        // a missing key stays 0.
        val timestampSeconds = rawTimestamp / 1000
        Log.d("8585", "🚀 Sending Myket Purchase -> Time: $timestampSeconds (Raw: $rawTimestamp), ID: $subscriptionId")

        try {
            // Toasts and the restart dialog need the main thread, hence the hop back to Main after
            // the call.
            withContext(kotlinx.coroutines.Dispatchers.IO) {
                val response = purchaseHistoryApi.sendPurchase(timestampSeconds, subscriptionId, token, payType)

                withContext(Dispatchers.Main) {
                    // A null response, a non-2xx code or a null body only logs the code; the user
                    // sees nothing.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        val body = response.body()!!
                        val message = body.message
                        val status = body.status

                        Log.i("8585", "✅ Myket Success: Status=$status, Message=$message")

                        // Only this exact pair triggers a restart; a message containing "exists"
                        // in any case is treated as already synced and only logged; any other
                        // message is shown as a toast.
                        if (status == "success" && message == "RESTART_NOW") {
                            android.widget.Toast.makeText(context, "خرید با موفقیت ثبت شد", android.widget.Toast.LENGTH_LONG).show()
                            restartApp(context)

                        } else if (message != null && message.contains("exists", ignoreCase = true)) {
                            Log.w("8585", "Purchase already synced with server.")

                        } else {
                            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Log.e("8585", "❌ Server Error: ${response?.code()}")
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the call or the reply handling are only logged on this path.
            Log.e("8585", "Network Exception", e)
        }
    }

    fun sendBazaarPurchaseToServer(context: Context, viewModel: DataStoreViewModel) {
        appScope.launch {
            // The launch body already runs on Main, so the toast below needs no context switch.
            val realUsername = try { viewModel.getUserLoginStatus() } catch(e: Exception) { false }

            if (!realUsername) {
                android.widget.Toast.makeText(context, "ابتدا باید وارد حساب شوید", android.widget.Toast.LENGTH_SHORT).show()
                return@launch
            }

            val json = paymentRepository.getLastPurchaseAsJson()
            // The opt reads let a missing record, a zero timestamp or an empty id end quietly
            // before the strict get reads below.
            val purchaseTimestamp = json?.optLong("purchase_timestamp", 0L) ?: 0L
            val subscriptionId = json?.optString("subscription_id", "") ?: ""

            if (json == null || purchaseTimestamp == 0L || subscriptionId.isEmpty()) {
                Log.d("8585", "No valid purchase to send")
                return@launch
            }

            // The timestamp is passed to sendPurchase as stored, with no division to seconds.
            val timestamp = json.getLong("purchase_timestamp")
            val subId = json.getString("subscription_id")
            val token = json.getString("purchase_token")
            val payType = json.getInt("pay_type")

            Log.d("8585", "Sending purchase: $subId")

            try {
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    val response = purchaseHistoryApi.sendPurchase(timestamp, subId, token, payType)

                    withContext(Dispatchers.Main) {
                        Log.d("8585", "Response Code: ${response?.code()}")

                        if (response != null && response.isSuccessful && response.body() != null) {
                            val body = response.body()!!
                            val serverMessage = body.message
                            val serverStatus = body.status

                            Log.d("8585", "Server Message: $serverMessage")

                            if (serverStatus == "success" && serverMessage == "RESTART_NOW") {
                                android.widget.Toast.makeText(context, "اعمال تغییرات...", android.widget.Toast.LENGTH_LONG).show()
                                restartApp(context)
                            } else if (!serverMessage.isNullOrEmpty()) {
                                android.widget.Toast.makeText(context, "پیام سرور: $serverMessage", android.widget.Toast.LENGTH_SHORT).show()
                            }

                        } else {
                            // On failure the error body is logged and the user also gets a generic
                            // toast.
                            val errorBody = response?.errorBody()?.string()
                            Log.e("8585", "Error: ${response?.code()} $errorBody")
                            android.widget.Toast.makeText(context, "خطا در ارسال اطلاعات خرید", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                // Unlike the Myket flow, network failures here are reported to the user.
                Log.e("8585", "Network Error", e)
                android.widget.Toast.makeText(context, "خطا در ارتباط با سرور", android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Asks for confirmation before restarting when the context can host a dialog; otherwise
     * restarts at once.
     */
    private fun restartApp(context: Context) {
        Log.d("8585", "Restart app method called")

        // A dialog needs an Activity window; any other context restarts without asking.
        if (context !is Activity) {
            Log.e("8585", "Context is not an Activity, cannot show Dialog. Restarting immediately.")
            performRestart(context)
            return
        }

        // Not cancelable, so the only way out is the positive button, which always leads to the
        // restart.
        android.app.AlertDialog.Builder(context)
            .setTitle("راه اندازی مجدد")
            .setMessage("کاربر گرامی، به منظور همگام سازی خرید درون برنامه ای اخیر خود؛ نیاز به راه اندازی دوباره برنامه می باشد. لطفا تایید کنید")
            .setCancelable(false)
            .setPositiveButton("متوجه شدم") { dialog, _ ->
                dialog.dismiss()
                // The 500 ms delay lets the dismiss complete before the process is killed.
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    performRestart(context)
                }, 500)
            }
            .show()
    }

    private fun performRestart(context: Context) {
        // CLEAR_TASK with NEW_TASK starts MainActivity as the root of a fresh task; NEW_TASK also
        // allows starting from a non-Activity context.
        val intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
        // Killing the process makes the relaunch run in a new process, so onCreate here runs again
        // and all in-memory state is rebuilt.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    private fun convertMyketTimestamp(myketTimestamp: Long): Long {
        val currentTime = System.currentTimeMillis()
        Log.d("8585", "=== Myket Timestamp Conversion ===")
        Log.d("8585", "Input: $myketTimestamp (${Date(myketTimestamp)})")
        Log.d("8585", "Current: $currentTime (${Date(currentTime)})")

        if (myketTimestamp > currentTime + (365L * 24 * 60 * 60 * 1000)) {
            Log.w("8585", "⚠️ Detected expiry date (too far in future)")
            Log.w("8585", "Using current time as purchase date")
            return currentTime
        }

        return when {
            // 1. Seconds (10 digits): 1700000000
            myketTimestamp in 1000000001L..9999999999L -> myketTimestamp * 1000

            // 2. Microseconds (16+ digits)
            myketTimestamp > 1000000000000000L -> myketTimestamp / 1000

            else -> myketTimestamp
        }
    }
}
