/*
 * Builds the account dashboard screen from four view models: the home rows, the user profile, the
 * subscription history and a stored user-age value. Profile and subscription loads start once on
 * entry, and their NetworkResult states are collected so that each section of the screen
 * re-renders as results arrive. The header image and gradient sit above a user row with avatar,
 * greeting, join date and an edit link. A row of StatCard tiles and a card of DashboardMenuItem
 * entries are pulled upward with negative offsets. A process-wide error string can raise a modal
 * dialog.
 */
package com.platform.mediacenter.ui.screens.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.home.HomeMetroLinesResponse
import com.platform.mediacenter.data.model.subscription.SubscriptionHistory
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.DashboardScreenShimmer
import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.ui.theme.getDarkText
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.utils.EnToFaNum
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.HomeViewModel
import com.platform.mediacenter.viewmodel.ProfileViewModel
import com.platform.mediacenter.viewmodel.SubscriptionViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.ranges.coerceAtLeast
import saman.zamani.persiandate.PersianDateFormat

/**
 * Renders the dashboard and wires its navigation. The history entry reuses the title and genre id
 * found in the home rows, and two menu entries depend on the stored user-age value.
 */
@Composable
fun DashboardScreen(
    navController: NavController,
    viewModel: HomeViewModel = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()
) {
    // These two view models are always obtained through hiltViewModel here and are not parameters,
    // so callers cannot supply them the way they can supply HomeViewModel and DataStoreViewModel.
    val profileViewModel: ProfileViewModel = hiltViewModel()
    val subscriptionViewModel: SubscriptionViewModel = hiltViewModel()
    val homeMetroLines = viewModel.homeMetroLines.collectAsState()
    val homeMetroList = remember { mutableStateOf<List<HomeMetroLinesResponse.HomeMetroLinesItem?>?>(emptyList()) }
    // A null data value in the home result becomes an empty list, so the lookups below run on an
    // empty list rather than on null.
    homeMetroList.value = homeMetroLines.value.data ?: emptyList()

    // The lookup only matches an item whose genre id is "-3", so genreId is "-3" whether or not
    // such a row exists. The title takes that row's genre name, or the fixed fallback text when
    // the row is missing.
    val genreId = homeMetroList.value?.find { it?.genre?.genreId == "-3" }?.genre?.genreId ?: "-3"
    val title = homeMetroList.value?.find { it?.genre?.genreId == "-3" }?.genre?.name ?: "ادامه تماشا"
    // The key is a constant, so both loads start once when the screen enters composition and are
    // not repeated on recomposition. They run again only if the screen leaves composition and
    // comes back.
    LaunchedEffect(true) {
        profileViewModel.getUserData()
        subscriptionViewModel.fetchSubscriptionHistory()
    }

    val userResult by profileViewModel.userProfileData.collectAsState()
    val subscriptionResult by subscriptionViewModel.subscriptionHistory.collectAsState() // Observe subscription history

    // State for controlling the auth dialog
    val showAuthDialog = remember { mutableStateOf(false) }

    // The shimmer is emitted in addition to the main column, which is still composed while the
    // profile is loading.
    val isLoading = userResult is NetworkResult.Loading
    if (isLoading) {
        DashboardScreenShimmer()
    }
    // Constants.ERROR_MESSAGE is shared state outside this screen. The dialog opens only when it
    // holds exactly "401_AUTH_DIALOG".
    if (Constants.ERROR_MESSAGE == "401_AUTH_DIALOG") {
        showAuthDialog.value = true
    }
    if (showAuthDialog.value) {
        // The shared message is cleared while the dialog is up, so later recompositions do not set
        // the flag again. The dialog ignores dismiss requests and closes only through its button.
        Constants.ERROR_MESSAGE = ""
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                Button(onClick = { showAuthDialog.value = false }) {
                    Text(text = "باشه")
                }
            },
            title = { Text(text = "اتصال مجدد دستگاه") },
            text = { Text(text = "لطفا دستگاه را دوباره متصل کنید") }
        )
    }
    // Main content column
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header Section
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(350.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Background Image
            Image(
                painter = painterResource(id = R.drawable.image), // Actual background image for header
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Dark overlay for background image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )

            // Gradient from dark to fully transparent
            // This gradient goes from MaterialTheme.colors.background (at the bottom)
            // to Color.Transparent (at the top part of the gradient Box).
            // The Box is then aligned BottomCenter, effectively placing this gradient at the very bottom of the header.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp) // Gradient height
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                MaterialTheme.colors.background,
                                MaterialTheme.colors.background.copy(0.9f),
                                MaterialTheme.colors.background.copy(0.6f),
                                MaterialTheme.colors.background.copy(0.3f),
                                Color.Transparent
                            ),
                            startY = Float.POSITIVE_INFINITY, // Start from bottom of this box
                            endY = 0.0f                       // End at the top of this box
                        )
                    )
            )
        }

        // User Info Section
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 100.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // An avatar URL exists only in the Success state. During Loading or Error, or with a
            // null or empty URL, the person icon in a primary-coloured circle is shown instead.
            val avatarUrl = (userResult as? NetworkResult.Success)?.data?.imageUrl

            if (!avatarUrl.isNullOrEmpty()) {
                // The same drawable serves as placeholder while the image loads and as the
                // fallback if it fails.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = avatarUrl,
                        placeholder = painterResource(R.drawable.ic_account_circle_black),
                        error = painterResource(R.drawable.ic_account_circle_black)
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(130.dp)
                        .clip(CircleShape)
                        .background(colorPrimary),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(130.dp)
                        .clip(CircleShape)
                        .background(colorPrimary),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Person,
                        contentDescription = null,
                        modifier = Modifier.size(80.dp),
                        tint = Color.Black
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Determine time of day for greeting
                val currentTime = Calendar.getInstance()
                val hour = currentTime.get(Calendar.HOUR_OF_DAY)

                // HOUR_OF_DAY runs 0 to 23 in the device's default time zone. Hour 0 matches no
                // range and falls through to the else greeting. The hour is read on every
                // recomposition, so the greeting can change while the screen stays open.
                val greeting = when (hour) {
                    in 1..11 -> "صبح بخیر"
                    in 12..17 -> "عصر بخیر"
                    in 18..23 -> "شب بخیر"
                    else -> "خوش آمدید" // Default greeting if outside specific hours
                }

                // Observe userResult to display loading/error states
                when (userResult) {
                    is NetworkResult.Success -> {
                        // The cast repeats the when check because userResult is a delegated
                        // property and is not smart-cast. A null profile or a null name shows the
                        // fixed fallback name after the greeting.
                        val name = (userResult as NetworkResult.Success).data?.name ?: "کاربر"
                        Text(
                            text = "$greeting $name",
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    is NetworkResult.Loading -> {
                        Text(
                            text = "...", color = Color.White, fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    is NetworkResult.Error -> {
                        // On error only the time-of-day greeting is shown, with no name.
                        Text(
                            text = greeting, color = Color.White, fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
                // Only a Success state yields a real date. Any other state shows the ellipsis
                // suffix, and a null, empty or unparsable join date shows the unknown-date text.
                val joinText = when (userResult) {
                    is NetworkResult.Success -> {
                        val joinDateString = (userResult as NetworkResult.Success).data?.joinDate
                        if (!joinDateString.isNullOrEmpty()) {
                            try {
                                // The join date is read as a Gregorian "yyyy-MM-dd" string. The
                                // parsed result supplies the Jalali month and year through shMonth
                                // and shYear.
                                val grgDate = PersianDateFormat("yyyy-MM-dd").parseGrg(joinDateString)
                                val jalaliMonth = grgDate.shMonth
                                val jalaliYear = grgDate.shYear
                                val persianMonths = listOf(
                                    "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
                                    "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
                                )
                                // The Jalali month is treated as 1-based. For example, shMonth 7
                                // gives index 6, the seventh name in the list. A value outside 1
                                // to 12 falls back to the unknown-month text instead of throwing.
                                val persianMonthName = persianMonths.getOrElse(jalaliMonth - 1) { "نامشخص" }

                                "عضویت از $persianMonthName $jalaliYear"

                            } catch (e: Exception) {
                                "عضویت از نامشخص"
                            }
                        } else {
                            "عضویت از نامشخص"
                        }
                    }
                    else -> "عضویت از ..."
                }
                Text(
                    text = joinText, color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp)
                // Edit button
                Spacer(Modifier.height(12.dp))
                // The whole icon-and-label row is the click target and opens the profile route.
                Row(
                    modifier = Modifier.clickable { navController.navigate(Screen.Profile.route) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painter = painterResource(R.drawable.icon_edite), contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
                    Spacer(Modifier.width(4.dp))
                    Text(text = "ویرایش", modifier = Modifier, color = Color.White, fontSize = 14.sp)
                }
            }
        }

        // The -100 dp offset moves the tiles up by the same amount as the user row's 100 dp bottom
        // padding, so they are drawn in that gap. An offset does not change the space the row
        // takes in the column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-100).dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            val remainingDays = when (subscriptionResult) {
                is NetworkResult.Success -> {
                    // Only the first active subscription is used. A data value that is not a
                    // SubscriptionHistory, or an empty active list, gives null and so shows "0".
                    val expireDateString = ((subscriptionResult as NetworkResult.Success<*>)
                        .data as? SubscriptionHistory)?.activeSubscription?.firstOrNull()?.expireDate

                    if (!expireDateString.isNullOrEmpty()) {
                        // daysDiff keeps "0" unless the calculation below finishes. The catch
                        // branch's "0" is not assigned, so a parse failure still returns this
                        // initial value.
                        var daysDiff = "0"
                        try {
                            // Parse the expire date
                            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                            val expireDate = formatter.parse(expireDateString)
                            val currentDate = java.util.Date() // Current date and time

                            // Calculate the difference in milliseconds
                            val diffInMillis = (expireDate?.time ?: 0L) - currentDate.time

                            // Convert milliseconds to days
                            val daysInMillis = 1000L * 60 * 60 * 24
                            // Integer division truncates toward zero. For example, 36 hours left
                            // is 129,600,000 ms / 86,400,000 = 1 day. A date in the past gives a
                            // negative count, which is raised to 0.
                            daysDiff = (diffInMillis / daysInMillis).coerceAtLeast(0L).toString() // Ensure it's not negative
                        } catch (e: Exception) {
                            "0"
                        }
                        daysDiff
                    } else {
                        "0"
                    }
                }
                else -> "..."
            }

            // Both computed tile values are passed through EnToFaNum.convert before display. The
            // third tile shows a fixed literal and is not derived from any data.
            StatCard(EnToFaNum.convert(remainingDays), "روز اشتراک دارید", Modifier.weight(1f))
            Spacer(Modifier.width(12.dp))
            // timerValue is read directly from the view model, not collected as state, so this
            // tile updates only when something else makes this part recompose.
            StatCard(EnToFaNum.convert(profileViewModel.timerValue.toString()), "ساعت تماشا", Modifier.weight(1f))
            Spacer(Modifier.width(12.dp))
            StatCard("۰", "تعداد بازدید", Modifier.weight(1f))
        }

        // Dashboard Menu Items
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-80).dp)
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(width = 1.dp, color = getDarkText(MaterialTheme.colors).copy(0.2f)),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Until the stored value arrives, userAge is null. Both entries guarded by the
                // "all" check stay hidden until then, and they also stay hidden for any other
                // value.
                val userAge = dataStoreViewModel.userAge.collectAsState(initial = null)
                DashboardMenuItem(painterResource(R.drawable.history), "تاریخچه تماشا", NavigateToMoreItemAction(title, genreId, navController)
                )
                DashboardMenuItem(painterResource(R.drawable.icon_my_list), "لیست من", NavigateToFavoriteAction(navController)
                )
                if(userAge.value == "all") {
                    DashboardMenuItem(painterResource(R.drawable.shopping), "اشتراک", { navController.navigate(Screen.Subscription.route) })
                }
                DashboardMenuItem(painterResource(R.drawable.icon_users2), "مدیریت پروفایل‌ها", NavigateToProfileManagerAction(navController)
                )
                DashboardMenuItem(painterResource(R.drawable.icon_devices), "مدیریت دستگاه‌ها", NavigateToDevicesAction(navController)
                )
                if(userAge.value == "all") {
                    DashboardMenuItem(painterResource(R.drawable.icon_user), "حساب کاربری", NavigateToProfileAction(navController)
                    )
                }
            }
        }
        // The card's -80 dp offset does not shrink its layout slot, so this spacer only adds room
        // below the card at the end of the scrolling column.
        Spacer(Modifier.height(80.dp))
    }
}

/**
 * Shows one dashboard figure as a 100 dp tall translucent card. The number is large and in the
 * primary colour, with the label below capped at two lines. The caller's modifier comes first, so
 * a weight passed from a Row still applies before the fixed height.
 */
@Composable
fun StatCard(number: String, label: String, modifier:Modifier = Modifier) {
    Card(
        modifier = modifier.height(100.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color.Black.copy(alpha = 0.5f),
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = number,
                color = colorPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = label,
                color = getDarkText(MaterialTheme.colors),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

/**
 * Draws one full-width menu row with a grey 24 dp icon and a label. Clickable is applied before
 * padding, so the 16 dp vertical padding is part of the touch area, and onClick runs on every tap
 * with no check of its own.
 */
@Composable
fun DashboardMenuItem(icon: Painter, title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Gray
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = title,
            color = Color.LightGray,
            fontSize = 16.sp
        )
    }
}
