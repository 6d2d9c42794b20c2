/*
 * Shows the subscription plans loaded through SubscriptionViewModel, with a title row and a back
 * icon. On first composition it starts a package fetch, then collects the view model's packages
 * state and draws by its kind: Success, Error or Loading. On success the response's package list
 * is copied into remembered state and turned into a lazy list with one PlanItemBox per package.
 * Each box also gets the response's discountId, or an empty string when that is null. A lifecycle
 * observer stays registered while this composable is shown with the same lifecycle owner.
 */
package com.platform.mediacenter.ui.screens.subscription

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.subscription.plan.AllPackageResponse
import com.platform.mediacenter.data.model.subscription.plan.Package
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.SubscriptionViewModel

@Composable
fun PurchasePlanScreen(
    navController: NavHostController,
    model: SubscriptionViewModel = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel())
{
    // Each resume (back from the payment page or the store) sends the last in-app purchase.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner disposes the old effect and registers a fresh
    // observer; the block's last expression, the disposer built from owner and observer, is the
    // required DisposableEffectResult.
    DisposableEffect(lifecycleOwner) {
        val observer = PurchasePlanScreenNewResumeObserver(context, dataStoreViewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        PurchasePlanScreenNewDisposer(lifecycleOwner, observer)
    }
    // The constant key makes the fetch run once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        model.getAllPackage("")
    }
    val allPackageResult = model.packages.collectAsState()
    // Starts as an empty list, is overwritten on every Success recomposition, and becomes null
    // when the response or its packages field is null.
    val allPackageList = remember {
        mutableStateOf<List<Package>?>(emptyList())
    }
    // Loading draws nothing here.
    when (allPackageResult.value) {
        is NetworkResult.Success -> {
            // The data is cast to a nullable AllPackageResponse, so a null body yields a null list
            // and only the top spacer is drawn.
            allPackageList.value = (allPackageResult.value.data as AllPackageResponse?)?.packages
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Arrangement.End pushes both the title and the back icon to the end of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "خرید اشتراک",
                        style = MaterialTheme.typography.h1
                    )
                    Icon(
                        imageVector = Icons.Filled.ArrowBackIos,
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(onClick = BackAction(navController))
                            .padding(25.dp),
                        tint = Color.Gray
                    )
                }
                var discountCode = remember { mutableStateOf("") }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp)
                        .padding(top = 15.dp),
                    contentPadding = PaddingValues(bottom = Dimensions.contentBottomPadding)
                ) {
                    item { Spacer(modifier = Modifier.height(10.dp)) }
                    // A null list skips the items block entirely; an empty list adds no items.
                    val packageList = allPackageList.value
                    if (packageList != null) {
                        // For example, three packages give indices 0, 1 and 2, each indexing the
                        // same remembered list below.
                        items(packageList.size) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start)
                            {
                                // Each box gets the package at index it and either the non-null
                                // discountId or an empty string.
                                PlanItemBox(allPackageList.value!![it],if((allPackageResult.value.data as AllPackageResponse?)?.discountId != null) {(allPackageResult.value.data as AllPackageResponse?)?.discountId!!}else {""})
                            }
                        }
                    }
                }
            }

        }
        is NetworkResult.Error ->{
            // The server's message (e.g. for an unknown discount code) shows in place of the plans.
            Log.e("4718", "PurchasePlanScreen Error API : "+(allPackageResult.value.message))
            // orEmpty turns a null message into blank text instead of failing.
            Text(text = allPackageResult.value.message.orEmpty(), style = MaterialTheme.typography.h4)
        }
        is NetworkResult.Loading -> {}
    }
}
