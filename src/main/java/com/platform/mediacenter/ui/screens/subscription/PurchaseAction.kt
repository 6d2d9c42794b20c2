/*
 * Click handler that checks the chosen plan against the package list it was built with, logs the
 * purchase details, then opens the payment web page through a view intent. The plan, discount and
 * user ids travel as query parameters. The selection, discount code and connection state are all
 * read when clicked, not when the action is built.
 */
package com.platform.mediacenter.ui.screens.subscription

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.platform.mediacenter.data.billing.ConnectionState
import com.platform.mediacenter.data.model.subscription.plan.Package
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.PaymentViewModel

// Starts the purchase of the selected plan on the payment web page.
internal class PurchaseAction(
    private val context: Context,
    private val packages: List<Package>,
    private val discountId: String,
    private val registry: ActivityResultRegistry,
    private val paymentViewModel: PaymentViewModel,
    private val selectedPlanId: MutableState<String?>,
    private val discountCode: MutableState<String>,
    private val connectionState: State<ConnectionState>,
) : () -> Unit {
    /**
     * Two guards run first, and each ends with a toast and a return: no plan selected, then a
     * selected id missing from packages, for example an id kept from a package list that has since
     * changed.
     */
    override fun invoke() {
        // بررسی اعتبار انتخاب پلن
        if (selectedPlanId.value == null) {
            Toast.makeText(context, "لطفاً یک پلن انتخاب کنید", Toast.LENGTH_SHORT).show()
            return
        }
        
        // یافتن پلن انتخاب شده
        val selectedPlan = packages.find { it.planId == selectedPlanId.value }
        if (selectedPlan == null) {
            Toast.makeText(context, "پلن انتخاب شده معتبر نیست", Toast.LENGTH_SHORT).show()
            return
        }
        
        // These lines are debug logs only; the entered discount code and connection state appear
        // here but never reach the URL.
        Log.d("PurchasePlan", "=== شروع فرآیند خرید ===")
        Log.d("PurchasePlan", "زمان: ${System.currentTimeMillis()}")
        Log.d("PurchasePlan", "شناسه کاربر: ${Constants.USER_ID}")
        Log.d("PurchasePlan", "نوع پرداخت: 0")
        Log.d("PurchasePlan", "--- مشخصات پلن انتخاب شده ---")
        Log.d("PurchasePlan", "شناسه پلن: ${selectedPlan.planId}")
        Log.d("PurchasePlan", "نام پلن: ${selectedPlan.name}")
        Log.d("PurchasePlan", "قیمت اصلی: ${selectedPlan.price}")
        Log.d("PurchasePlan", "قیمت تخفیف خورده: ${selectedPlan.discountedPrice}")
        Log.d("PurchasePlan", "توضیحات: ${selectedPlan.status}")
        Log.d("PurchasePlan", "تعداد روز: ${selectedPlan.day}")
        Log.d("PurchasePlan", "شناسه محصول: ${selectedPlan.skuId}")
        Log.d("PurchasePlan", "شناسه تخفیف: $discountId")
        Log.d("PurchasePlan", "کد تخفیف وارد شده: ${discountCode.value}")
        Log.d("PurchasePlan", "وضعیت اتصال: ${connectionState.value}")
        Log.d("PurchasePlan", "=================================")

       // appendQueryParameter encodes each value, so for plan id 7 and discount id 3 the URL ends
       // with ?plan_id=7&discount_id=3&user_id= followed by the encoded user id; an empty
       // discountId is still sent as an empty parameter.
       val url = Uri.parse("https://payments.example/subscription/pay_ir/process")
    .buildUpon()
    .appendQueryParameter("plan_id", selectedPlan.planId)
    .appendQueryParameter("discount_id", discountId)
    .appendQueryParameter("user_id", Constants.USER_ID)
    .build()
    .toString()
         // Launch as an external activity via intent
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // No result is observed; control returns as soon as the activity that handles the link is
        // started.
        context.startActivity(intent)
    }
}
