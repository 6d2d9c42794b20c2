/*
 * Builds the home screen's top hero area and a second single-title hero card in Jetpack Compose.
 * TopMoviesSection reads the slider slides from HomeViewModel's home content and keeps the
 * selected slide and its index in remembered state. It draws that slide's image blurred behind a
 * gradient and passes the slide to MovieInfo, which loads details and favourite status through
 * DetailViewModel. MovieSlider shows the slides in a horizontal row and advances the selection
 * every five seconds, reporting both taps and auto-advances through one callback that updates the
 * slide and index together. SuggestedMovieSingleScreen and MovieInfoSingle draw a similar layout
 * straight from a Video item without any view-model call, while GenreChip, RatingRow and MovieCard
 * are shared building blocks.
 */
package com.platform.mediacenter.ui.screens.home

import android.annotation.SuppressLint
import android.util.Log
import android.widget.Toast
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.home.HomeContentResponse
import com.platform.mediacenter.data.model.home.HomeMetroLinesResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.Loading
import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.viewmodel.DetailViewModel
import com.platform.mediacenter.viewmodel.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hero section for the slider. Selection state lives here, and both taps in MovieSlider and its
 * auto-advance write it through onMovieClick. The NavHostController is used by the details button
 * here and by the genre chips inside MovieInfo.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun TopMoviesSection(
    navController: NavHostController, model: HomeViewModel = hiltViewModel()
) {
    // Mirrors the view-model slides and is overwritten on every recomposition from homeState. It
    // is also the LaunchedEffect key below, so the first-slide default is checked again whenever
    // the list changes.
    var sliderList = remember { mutableStateOf<List<HomeContentResponse.Slider.Slide>>(emptyList()) }
    // Stays null until the list first becomes non-empty. While it is null, no background image and
    // no MovieInfo are drawn.
    var selectedMovie = remember { mutableStateOf<HomeContentResponse.Slider.Slide?>(null) }
    // Kept apart from selectedMovie because MovieSlider matches cards by position rather than by
    // slide. Every write in this function sets both values together.
    var selectedMovieIndex = remember { mutableStateOf(0) }
    val homeState by model.homeContent.collectAsState()
    // Missing data, a missing slider or a missing slide list all collapse to an empty list, so the
    // slider renders no cards until content arrives.
    val movies = homeState.data?.slider?.slide ?: emptyList()
    // Writing an equal list is a no-op under mutableStateOf's default structural equality. Because
    // of that, this write during composition does not keep triggering recomposition.
    sliderList.value = movies
    var showAuthDialog by remember { mutableStateOf(false) }

    // بررسی وجود پیام خطای 401 و نمایش دیالوگ
    if (com.platform.mediacenter.utils.Constants.ERROR_MESSAGE == "401_AUTH_DIALOG") {
        // Checked on every recomposition against a shared global. The flag is remembered, so it
        // stays true after the global is cleared.
        showAuthDialog = true
    }

    // نمایش دیالوگ اتصال مجدد دستگاه
    if (showAuthDialog) {
        com.platform.mediacenter.utils.Constants.ERROR_MESSAGE = "" // جلوگیری از نمایش مجدد
        // The check above runs before the marker is cleared, so clearing it only affects later
        // recompositions. onDismissRequest is empty, which leaves the confirm button as the only
        // way to close the dialog.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                Button(onClick = { showAuthDialog = false }) {
                    Text(text = "باشه")
                }
            },
            title = { Text(text = "اتصال مجدد دستگاه") },
            text = { Text(text = "لطفا دستگاه را دوباره متصل کنید") }
        )
    }
    // تنظیم فیلم انتخاب شده اولیه

    LaunchedEffect(sliderList.value) {
        // A default is picked only when nothing is selected yet, so a refreshed list keeps the
        // current choice. For example, a list of 5 slides arriving after an empty list selects
        // slide 0.
        if (sliderList.value.isNotEmpty() && selectedMovie.value == null) {
            selectedMovie.value = sliderList.value.first()
            selectedMovieIndex.value = 0
        }
    }
    // Children are stacked in order: blurred image, then gradient, then content. Each later child
    // draws over the earlier ones.
    Box(
        modifier = Modifier
            .height(750.dp)
            .background(Color.Black), contentAlignment = Alignment.TopStart
    ) {
        // تصویر پس‌زمینه با Coil
        selectedMovie.value?.let { movie ->
            Log.e("3636", "TopMoviesSection: " + movie.imageLink)
            val context = LocalContext.current
            // A new selected slide gives a new Coil request, and rememberAsyncImagePainter then
            // loads that slide's imageLink.
            val request =
                ImageRequest.Builder(context).data(movie.imageLink) // لینک تصویر
                    .scale(Scale.FILL).build()
            val painter = rememberAsyncImagePainter(request)


            Box(
                modifier = Modifier.fillMaxSize()
            )
            {

                // The image is cropped to fill the whole 750 dp box and blurred by 3 dp. Unbounded
                // edge treatment lets the blur spread past the image edges instead of being
                // clipped at them.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                        }
                        .blur(
                            radius = 3.dp, edgeTreatment = BlurredEdgeTreatment.Unbounded
                        ),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // گرادیان سفارشی برای بهبود نمایش متن
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black,
                            MaterialTheme.colors.background.copy(alpha = 0.9f),
                            MaterialTheme.colors.background.copy(alpha = 0.6f),
                            MaterialTheme.colors.background.copy(alpha = 0.6f),
                            MaterialTheme.colors.background.copy(alpha = 0.3f),
                            Color.Transparent
                        )
                    )
                )
        )

        // محتوای اسکرین با اطلاعات فیلم و اسلایدر
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // MovieInfo is composed only once a slide is selected, so its view-model requests
            // never run before the list has content.
            selectedMovie.value?.let { slide ->
                MovieInfo(navController, slide = slide)
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Navigates to the detail screen only when a slide is selected and both its actionId
            // and actionType are non-null. In any other case the tap does nothing.
            Button(
                onClick = {
                    val slide = selectedMovie.value
                    if (slide != null && slide.actionId != null && slide.actionType != null) {
                        navController.navigate(Screen.Detail.withArg(slide.actionId!!, slide.actionType!!))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorPrimary
                )
            ) {
                Text(
                    text = "دیدن همه قسمت‌ها",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Taps and the five-second auto-advance both come back through this callback. It moves
            // the background, MovieInfo and the card border to the chosen slide.
            MovieSlider(
                sliderList = sliderList.value,
                selectedIndex = selectedMovieIndex.value,
                onMovieClick = { movie, index ->
                    selectedMovie.value = movie
                    selectedMovieIndex.value = index
                })
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Loads and shows details for one slide, using the DetailViewModel's singleDetails, isLiked and
 * toastMessage. Details are drawn only after a Success has been seen for the current actionId.
 */
@Composable
private fun MovieInfo(controller: NavHostController,model: DetailViewModel = hiltViewModel(),
                      slide: HomeContentResponse.Slider.Slide) {
    val context = LocalContext.current
    var state by remember(slide.actionId) { mutableStateOf(false) }
    // Keyed on actionId, so switching slides resets the flag and hides the previous slide's
    // details until a new Success is seen.
    var successDetails by remember(slide.actionId) { mutableStateOf(false) }

    // Restarts whenever the slide's actionId changes, which cancels the previous run together with
    // its toast collection.
    LaunchedEffect(slide.actionId) {
        state = true
        successDetails=false
        // Requests the details and favourite status of the new slide. The results arrive through
        // singleDetails and isLiked, which are read below.
        model.getSingleDetails(slide.actionType, slide.actionId)
         model.getFavoriteStatus(slide.actionId)

        // collect stays suspended while toastMessage is active, so it is placed last. Any code
        // after it would not run until the flow completes.
        model.toastMessage.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    val singleDetail by model.singleDetails.collectAsState()
    // Chooses between the filled and the outline bookmark drawable, and changes after
    // getFavoriteStatus reports a new value.
    val isLikedState by model.isLiked.collectAsState()

    // Runs on each recomposition. A Success latches successDetails, and Loading draws the Loading
    // indicator in place above the details area.
    when (singleDetail) {
        is NetworkResult.Success -> {
            Log.e("4718", "DetailScreen Success : ${singleDetail.message} ")
            // Written during composition. Because the flag is remembered per actionId, it stays
            // true for this slide even if a later result is Loading or Error.
            successDetails = true
        }

        is NetworkResult.Error -> {
            state = false
            Log.e("4718", "DetailScreen Error : ${singleDetail.message} ")
        }

        is NetworkResult.Loading -> {
            state = true
            Loading()
        }

    }
    Spacer(modifier = Modifier.height(88.dp))

    // Details are drawn only when both conditions hold: the latch is set for this slide and the
    // current result carries non-null data. For example, a Success whose data is null draws
    // nothing below.
    if (successDetails) {
        val data = singleDetail.data

        if (data != null) {
            // ردیف دوبله و دکمه نشان‌گذاری
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.audio_icon),
                        contentDescription = "Menu",
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = "دوبله سورن",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // آیکون لایک واقعی (toggle بر اساس مقدار isLiked)
                Icon(
                    painter = painterResource(if (isLikedState) R.drawable.fill_bookmark else R.drawable.elements),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .size(26.dp)
                        .clickable {
                            // تغییر وضعیت لایک
                            model.toggleLike(slide.actionId)
                            // Reads the favourite status again right after toggling, so isLiked,
                            // and with it the bookmark icon, reflects the new value.
                            model.getFavoriteStatus(slide.actionId)
                        },
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.height(88.dp))

            // عنوان فیلم و توضیحات
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // A null secondary title, title or description becomes an empty string, so the
                // column keeps its spacing when the data omits them. The description is cut to
                // three lines.
                Text(
                    text = data.secondaryTitle ?: "",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 28.sp
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = data.title ?: "",
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 40.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = data.description ?: "",
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 14.sp,
                    maxLines = 3
                )

                // چیپ‌های ژانر فیلم
                Spacer(modifier = Modifier.height(12.dp))
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // When genre is null the row has no items. Each chip opens the MoreItem list
                    // with the genre's name, the fixed type string Genre and the genreId.
                    data.genre?.let { genres ->
                        itemsIndexed(genres) { _, genre ->
                            GenreChip(
                                text = genre.name ?: "",
                                onClick = {
                                    controller.navigate(Screen.MoreItem.withArg(genre.name, "Genre", genre.genreId))
                                })
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}


/**
 * Fixed placeholder hero text and ratings that do not depend on any data.
 */
@Composable
private fun DefaultMovieInfo() {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // عنوان فیلم (متن انگلیسی)
        Text(
            text = "The Fantastic 4: First Steps",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(4.dp))

        // عنوان فارسی
        Text(
            text = "چهار شگفت انگیز\nنخستین گام‌ها",
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))

        // توضیحات
        Text(
            text = "اولین خانواده مارول با ترسناک‌ترین چالش خود مواجه است. آنها مجبورند نقش خود را به عنوان قهرمان و استحکام پیوند...",
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 14.sp,
            maxLines = 3
        )
        Spacer(modifier = Modifier.height(12.dp))


        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
        }


        Spacer(modifier = Modifier.height(16.dp))


        // ردیف اطلاعات رتبه‌بندی
        RatingRow()
    }
}

/**
 * Pill-shaped clickable label used for genres in both hero layouts.
 */
@Composable
internal fun GenreChip(text: String,onClick: () -> Unit) {
    // RoundedCornerShape(50) rounds each corner by 50 percent, which gives a pill shape. clickable
    // comes after padding, so only the area inside the 12 by 6 dp padding reacts to taps, while
    // the background also covers the padding.
    Box(
        modifier = Modifier
            .background(Color.DarkGray.copy(alpha = 0.6f), RoundedCornerShape(50))
            .padding(horizontal = 12.dp, vertical = 6.dp).clickable (onClick = onClick)
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

/**
 * Three rating entries spread across the full width with SpaceBetween. The values and icons are
 * fixed here and not taken from any model.
 */
@Composable
private fun RatingRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.Top
    ) {
        // امتیاز اول
        RatingItem(
            rating = "7.5",
            painter = painterResource(id = R.drawable.rate_logo)
        )

        // امتیاز دوم
        RatingItem(
            rating = "8.2",
            painter = painterResource(id = R.drawable.user_rate_icon)
        )

        // امتیاز سوم
        RatingItem(
            rating = "7.8",
            painter = painterResource(id = R.drawable.imdb_rate_logo)
        )

    }
}

/**
 * Shows one rating: bold value text, a 4 dp gap, then a 20 dp icon tinted white regardless of its
 * own colours.
 */
@Composable
private fun RatingItem(rating: String, painter: Painter) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // متن امتیاز
        Text(
            text = rating,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.width(4.dp))

        // آیکون امتیاز
        Icon(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
    }
}

/**
 * Horizontal card row with auto-advance. selectedIndex only decides which card gets the border,
 * and the position of the cycle is tracked separately inside the effect.
 */
@Composable
private fun MovieSlider(
    sliderList: List<HomeContentResponse.Slider.Slide>,

    selectedIndex: Int,
    onMovieClick: (HomeContentResponse.Slider.Slide, Int) -> Unit
) {

    // Shared by the LazyRow and the auto-advance loop. The loop therefore scrolls the same list
    // the user sees and reads its first visible item when it starts.
    val listState = rememberLazyListState()
    // Scope tied to this composable, used to run the scroll animation so the timer loop does not
    // wait for it.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the list, so a new or changed list cancels the loop and starts a fresh cycle from
    // the current first visible item.
    LaunchedEffect(sliderList) {
        // With no slides there is nothing to cycle, and the modulo below would throw
        // ArithmeticException on a size of zero.
        if (sliderList.isEmpty()) return@LaunchedEffect
        // The cycle keeps its own index, starting from the first visible item: the last cards
        // cannot scroll to be the first visible item, so that item cannot tell where the cycle is.
        var currentIndex = listState.firstVisibleItemIndex
        // The loop runs until the effect is cancelled, and delay is where that cancellation takes
        // effect.
        while (true) {
            delay(5000) // تغییر اسلاید هر 5 ثانیه
            // The next slide comes from the cycle's index, not from selectedIndex, so a manual tap
            // changes the highlight but not the cycle. Example with 4 slides: index 3 gives
            // (3 + 1) % 4 = 0, which wraps to the first slide.
            val nextIndex = (currentIndex + 1) % sliderList.size
            currentIndex = nextIndex

            // The callback fires only after animateScrollToItem finishes, so the highlight and
            // background change once the card is in place. Because the scroll runs in a separate
            // coroutine, the 5-second timing does not stretch by the length of the animation.
            coroutineScope.launch {
                listState.animateScrollToItem(nextIndex)
                onMovieClick(sliderList[nextIndex], nextIndex)
            }
        }
    }

    Column {
        LazyRow(
            modifier = Modifier.height(180.dp),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each card reports its position in the list, which is the same index the auto-advance
            // passes to onMovieClick.
            itemsIndexed(sliderList) { index, movie ->
                MovieCard(
                    slide = movie,
                    index = index,
                    onClick = { onMovieClick(movie, index) },
                    isSelected = index == selectedIndex
                )
            }
        }
    }
}

/**
 * One slider card: a 280 dp wide clickable column holding a card with the slide image. The card
 * gets a 2 dp colorPrimary border only when isSelected is true.
 */
@Composable
internal fun MovieCard(
    slide: HomeContentResponse.Slider.Slide,
    index: Int,
    onClick: () -> Unit,

    isSelected: Boolean
) {
    val context = LocalContext.current
    // Coil loads the image from imageLink, and it is cropped to fill the inner card.
    val request =
        ImageRequest.Builder(context).data(slide.imageLink).scale(Scale.FILL).build()
    val painter = rememberAsyncImagePainter(request)

    Column(
        modifier = Modifier
            .width(280.dp)
            .clickable(onClick = onClick)
    ) {
        // کارت تصویر
        Card(
            colors = CardDefaults.cardColors(containerColor = Color.Black),
            shape = RoundedCornerShape(16.dp),

            border = if (isSelected) BorderStroke(
                width = 2.dp, color = colorPrimary
            ) else null,

            ) {
            // The 8 dp padding sits inside the 165 by 260 dp box, so the inner image card is inset
            // from the outer bordered card.
            Box(
                modifier = Modifier
                    .height(165.dp)
                    .width(260.dp)
                    .padding(8.dp)
            ) {
                Card(
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.Black),

                    ) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

    }
}

/**
 * Hero card for one Video item: poster background, gradient, static info and a details button.
 * Nothing here is loaded from a view model.
 */
@Composable
fun SuggestedMovieSingleScreen(
    movie: HomeMetroLinesResponse.HomeMetroLinesItem.Video,navController: NavHostController

) {
    Box(
        modifier = Modifier
            .height(568.dp)
            .fillMaxWidth()
            .background(Color.Black)
    ) {
        // تصویر بک‌گراند
        val context = LocalContext.current
        // The poster is loaded by Coil from posterUrl and, unlike the top slider image, is not
        // blurred.
        val request =
            ImageRequest.Builder(context)
                .data(movie.posterUrl)
                .scale(Scale.FILL)
                .build()
        Image(
            painter = rememberAsyncImagePainter(request),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(), // از کل فضای Box استفاده کند
            contentScale = ContentScale.Crop
        )


        // گرادیان سفارشی برای بهبود نمایش متن
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black,
                            MaterialTheme.colors.background.copy(alpha = 0.9f),
                            MaterialTheme.colors.background.copy(alpha = 0.6f),
                            MaterialTheme.colors.background.copy(alpha = 0.6f),
                            MaterialTheme.colors.background.copy(alpha = 0.3f),
                            Color.Transparent
                        )
                    )
                )
        )

        // محتوای کارت (اطلاعات فیلم)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // اطلاعات فیلم
            MovieInfoSingle(movie,navController)

            Spacer(modifier = Modifier.height(12.dp))

            // Requires videosId to be non-null, because the !! throws NullPointerException
            // otherwise. An isTvseries value of the string 1 sends type tvseries, and any other
            // value, including null, sends movie.
            Button(
                onClick = {
                    val videoId = movie.videosId!!
                    val type = if (movie.isTvseries == "1") "tvseries" else "movie"

                    navController.navigate(
                        Screen.Detail.withArg(videoId, type)
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorPrimary
                )
            ) {
                Text(
                    text = "دیدن همه قسمت‌ها",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }

        }
    }
}

/**
 * Static info block for a Video. It lays out the audio row, title, description, chips and ratings
 * without loading any data.
 */
@Composable
private fun MovieInfoSingle(movie: HomeMetroLinesResponse.HomeMetroLinesItem.Video,controller: NavHostController) {


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.audio_icon),
                contentDescription = "Menu",
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = "دوبله سورن",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Bookmark outline icon with no click handler, unlike the like toggle in MovieInfo.
        Icon(
            painter = painterResource(id = R.drawable.elements),
            contentDescription = "Logo",
            modifier = Modifier.size(26.dp),
            tint = Color.White
        )
    }
    Spacer(modifier = Modifier.height(120.dp))
    // Bottom arrangement inside a fixed 300 dp column pushes the title, description, chips and
    // ratings to the lower edge of that block, below the 120 dp gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        // A null title or description shows as empty text.
        Text(
            text = movie.title ?: "",
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = movie.description ?: "",
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 14.sp,
            maxLines = 3
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
           repeat(10){
                GenreChip(onClick = { controller.navigate(Screen.MoreItem.withArg("1","Genre","1")) },text = "تست")

           }

        }
        Spacer(modifier = Modifier.height(16.dp))

        // These are the fixed ratings from RatingRow, not fields of the movie.
        RatingRow()
    }


}
