/*
 * Renders one subscription plan card and sends the user to an external app to pay. The composable
 * watches two flows. The payment view model's purchase state drives short toasts through a keyed
 * effect. The subscription view model's gateway state, when it holds a success result, has its URL
 * opened with an ACTION_VIEW intent. Pressing the apply button sends the typed code to the
 * subscription view model, and the buy button builds a payment URL from the plan id, the caller's
 * discount id and the stored user id. The base price is grouped by thousands in moneySeparating
 * and then passed through EnToFaNum before display.
 */
package com.platform.mediacenter.ui.screens.subscription

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.platform.mediacenter.MainActivity
import com.platform.mediacenter.data.billing.PurchaseResult
import com.platform.mediacenter.data.model.subscription.plan.Package
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.ui.theme.font_standard
import com.platform.mediacenter.ui.theme.getCardBg
import com.platform.mediacenter.ui.theme.getDarkText
import com.platform.mediacenter.ui.theme.getSemiDarkText
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.utils.EnToFaNum
import com.platform.mediacenter.viewmodel.PaymentViewModel
import com.platform.mediacenter.viewmodel.SubscriptionViewModel
import java.text.DecimalFormat

/**
 * discountId is used only in the buy URL and is passed through unchanged. Both view models default
 * to instances from hiltViewModel, which are scoped to the nearest ViewModelStoreOwner, so a
 * caller can pass in instances it already shares.
 */
@Composable
fun PlanItemBox(
    item: Package,
    discountId: String,
    viewModel: SubscriptionViewModel = hiltViewModel(),
    paymentViewModel: PaymentViewModel = hiltViewModel(),
) {

    // collectAsState turns the purchase flow into Compose state, so each new result recomposes the
    // card and gives the effect below a new key.
    val purchaseState by paymentViewModel.purchaseState.collectAsState()
    val registryOwner = LocalActivityResultRegistryOwner.current
    val activityResultRegistry = remember { registryOwner?.activityResultRegistry }
    val context = LocalContext.current

    // Because the effect is keyed on purchaseState, it runs once per distinct state value rather
    // than on every recomposition, so one result produces one toast.
    LaunchedEffect(purchaseState) {
        purchaseState.let { result ->
            when (result) {
                is PurchaseResult.Success -> {
                    Toast.makeText(context, "موفقیت", Toast.LENGTH_SHORT).show()
                    // Resetting after success moves the state off Success, so the same success
                    // does not show another toast if the effect is started again while this card
                    // is in composition.
                    paymentViewModel.resetPurchaseState()
                }
                is PurchaseResult.Failed -> {
                    Toast.makeText(context, "خطا", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }


        item.apply {
            // The cast means this card must be hosted by MainActivity; under any other context it
            // throws ClassCastException during composition.
            val activity = LocalContext.current as MainActivity

            // Opens the payment page as soon as the gateway URL has been received
            val sepUrlState = viewModel.sep.collectAsState().value
            // The check is made on each recomposition that reads this state, and a success result
            // leads straight to an activity launch from inside composition.
            if (sepUrlState is NetworkResult.Success) {

val url =sepUrlState.data?.url

                val sepIntent = Intent(
                    Intent.ACTION_VIEW,
                    android.net.Uri.parse(url)
                )
                // An ACTION_VIEW intent hands the gateway URL to whichever installed app handles
                // viewing that URI.
                activity.startActivity(sepIntent)


            } else {
                // Any state other than Success reaches this branch, and its message is written to
                // the error log under the fixed tag shown.
                Log.e("4718", "getPurchaseSep API Error: " + sepUrlState.message)
            }


            // The card is at least 600dp high and grows with content that a narrow screen wraps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .heightIn(min = 600.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(getCardBg(MaterialTheme.colors)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // This inner Column has the same 600dp minimum height as its Row, so SpaceAround
                // spreads the price, plan rows, feature lines and actions across the whole card
                // height.
                Column(
                    modifier = Modifier
                        .heightIn(min = 600.dp)
                        .padding(horizontal = 15.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The price goes through toInt, then digit grouping, then EnToFaNum. For
                    // example, a price of 1250000 becomes 1,250,000 before the number conversion.
                    Text(
                        text = EnToFaNum.convert(moneySeparating(item.price!!.toInt())),
                        color = getDarkText(MaterialTheme.colors),
                        style = MaterialTheme.typography.h4
                    )


                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // The plan name sits at one end of this row, and the two prices are
                        // stacked at the other end because of SpaceBetween.
                        Text(
                            text = name!!,
                            color = getDarkText(MaterialTheme.colors),
                            style = MaterialTheme.typography.h4
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Unlike the main price above, discountedPrice and secondaryPrice are
                            // shown as stored, with no thousands grouping, followed by a fixed
                            // currency word.
                            Text(
                                text = " ${discountedPrice!!} ریال",
                                color = getDarkText(MaterialTheme.colors),
                                style = MaterialTheme.typography.h4
                            )
                            // The line-through style sets this second price apart from the
                            // discounted one above it. Its explicit font size and family are
                            // passed as parameters, and Text gives those priority over the same
                            // fields in the style.
                            Text(
                                text = " ${secondaryPrice!!} ریال",
                                color = getDarkText(MaterialTheme.colors),
                                fontSize = 14.sp,
                                fontFamily = font_standard,
                                style = TextStyle(
                                    textDecoration = TextDecoration.LineThrough
                                )
                            )

                        }


                    }


                    // The day count is shown with a fixed unit word after it. The three lines
                    // below are fixed feature texts that are the same for every plan.
                    Text(
                        text = "${day!!} روز", modifier = Modifier.padding(20.dp),
                        color = getSemiDarkText(MaterialTheme.colors),
                        style = MaterialTheme.typography.h4,
                    )
                    Text(
                        text = "تماشای فیلم و سریال نامحدود در نوا ویدیو",
                        modifier = Modifier.padding(20.dp),
                        color = getSemiDarkText(MaterialTheme.colors),
                        style = MaterialTheme.typography.h4,
                    )
                    Text(
                        text = "آموزش های نامحدود در نوا آموزش",
                        modifier = Modifier.padding(20.dp),
                        color = getSemiDarkText(MaterialTheme.colors),
                        style = MaterialTheme.typography.h4,
                    )
                    Text(
                        text = "دسترسی به دنیایی از ترانه های کودکانه در نوا کودک",
                        modifier = Modifier.padding(20.dp),
                        color = getSemiDarkText(MaterialTheme.colors),
                        style = MaterialTheme.typography.h4,
                    )

                    // The code is remembered at this point in the composition, so it survives
                    // recomposition but starts empty again when the card leaves composition.
                    var code by remember { mutableStateOf("") }


                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The field is fixed at 110dp wide and limited to a single line, so longer
                        // codes scroll horizontally inside the field.
                        OutlinedTextField(
                            value = code,
                            onValueChange = {
                                code = it
                            },
                            modifier = Modifier
                                .width(110.dp),
                            textStyle = MaterialTheme.typography.h6
                            ,
                            placeholder = {
                                Text(
                                    text = "کد تخفیف",
                                    textAlign = TextAlign.End,
                                    style = MaterialTheme.typography.body1 ,

                                )
                            },singleLine = true,
                            maxLines = 1
                        )

                        // Applying a code only asks the subscription view model to load packages
                        // again with that code. It does not change the discountId that the buy
                        // button sends.
                        Button(
                            onClick = {
                                viewModel.getAllPackage(code)
                            },
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = colorPrimary),
                            content = {
                                Text(
                                    text = "اعمال",
                                    style = MaterialTheme.typography.h6.copy(
                                        fontWeight = FontWeight.Bold
                                    ),
                                    maxLines = 1,

                                    )
                            }
                        )
                    }

                    // align(Alignment.End) applies within the parent Column, so the buy button
                    // sits at the card's end edge while the elements above use Start alignment.
                    Button(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(10.dp),
                        onClick = {

                            val url =Uri.parse("https://mediacenter.example/subscription/pay_ir/process").buildUpon()
                                .appendQueryParameter("plan_id", item.planId)
                                .appendQueryParameter("discount_id", discountId)
                                .appendQueryParameter("user_id", Constants.USER_ID)
                                .build().toString()

                            val sepIntent = Intent(
                                Intent.ACTION_VIEW,
                                android.net.Uri.parse(url)
                            )
                            activity.startActivity(sepIntent)

                        },
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorPrimary),
                        content = {
                            Text(
                                text = "خرید اشتراک",
                                style = MaterialTheme.typography.h6.copy(
                                    fontWeight = FontWeight.Bold
                                ),
                                modifier = Modifier.padding(horizontal = 10.dp),
                                maxLines = 1,

                                )
                        }
                    )
                }
            }
        }

}

/**
 * The pattern groups digits in threes using the default locale's grouping separator. Under a
 * locale that uses commas, 1250000 becomes 1,250,000. A negative number keeps its leading minus
 * sign.
 */
fun moneySeparating(num: Int): String {
    // A new formatter is built on every call, so no formatter instance is shared between threads.
    val formatter = DecimalFormat("#,###")
    return formatter.format(num)
}
