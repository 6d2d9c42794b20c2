/*
 * Shows the home screen's top carousel. Slides from the view model's home content fill a
 * horizontal pager. Each page draws the slide image twice, once as a faded blurred backdrop and
 * once as a sharp inset card, then lays a bottom gradient and the slide title over them. Tapping
 * either image opens the detail screen for that slide. A launched effect moves the pager forward
 * on a timer, and both the pager count and each page read the same sliderList.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.platform.mediacenter.data.model.home.HomeContentResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.theme.blackWindowLight
import com.platform.mediacenter.ui.theme.spacing
import com.platform.mediacenter.viewmodel.HomeViewModel
import kotlinx.coroutines.delay

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TopSliderSection(
    navController: NavHostController,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // The remembered value is overwritten on every recomposition a few lines below, so it always
    // mirrors the latest collected content rather than keeping a value of its own.
    var sliderList by remember { mutableStateOf(emptyList<HomeContentResponse.Slider.Slide>()) }

    // collectAsState makes this composable recompose whenever homeContent emits, which re-runs the
    // assignment below with the new slides.
    val content = viewModel.homeContent.collectAsState().value
    // If data, slider or slide is null the list is empty, so the pager gets a count of zero and
    // shows no pages.
    sliderList = content.data?.slider?.slide ?: emptyList()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered across recompositions and shared by the pager and the auto-advance effect, so
        // a manual swipe and the timer move the same page index.
        val pagerState = rememberPagerState()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) lets the pager take all the height left in the 240dp column.
            HorizontalPager(
                count = sliderList.size,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = pagerState
            ) { position ->
                // Each page reads its own slide's image; the pager composes neighbouring pages too.
                val imageUrl = sliderList[position]?.imageLink ?: ""
                // Bottom-center alignment pins the gradient and title to the lower edge of each
                // page, inside a 20dp inset.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(20.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // One painter per page is passed to both images below, so the backdrop and the
                    // inset card draw the same loaded picture; a missing imageLink becomes an
                    // empty string here.
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .scale(Scale.FILL)
                            .build()
                    )

                    // The two cards stack in draw order, so the second card is drawn over the
                    // first. Its 6dp and 18dp padding leaves the blurred card showing around it
                    // like a frame.
                    Box(contentAlignment = Alignment.TopStart) {
                        Card(shape = RoundedCornerShape(20.dp)) {

                            // Alpha 0.75 and a 50dp blur with Unbounded edges turn this copy into
                            // a soft glow, and the blur may spread past the card's bounds.
                            Image(
                                painter = painter, contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .graphicsLayer { alpha = 0.75f }
                                    .blur(
                                        radius = 50.dp,
                                        edgeTreatment = BlurredEdgeTreatment.Unbounded
                                    )
                                    .clickable {
                                        // Requires the slide, its actionId and its actionType to
                                        // be non-null, because each !! throws a
                                        // NullPointerException at tap time otherwise.
                                        navController.navigate(
                                            Screen.Detail.withArg(
                                                sliderList[position]!!.actionId!!,
                                                sliderList[position]!!.actionType!!
                                            )
                                        )
                                    },
                                contentScale = ContentScale.Crop,
                            )
                        }

                        // This sharp card carries the same tap action as the backdrop, so a tap on
                        // either image opens the same detail screen.
                        Card(
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 18.dp),
                            shape = RoundedCornerShape(20.dp)
                        ) {

                            Image(
                                painter = painter, contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable {
                                        navController.navigate(
                                            Screen.Detail.withArg(
                                                sliderList[position]!!.actionId!!,
                                                sliderList[position]!!.actionType!!
                                            )
                                        )
                                    },
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }

                    // With startY at infinity and endY at 0 the gradient runs upward.
                    // blackWindowLight sits at the bottom edge and fades to transparent by the
                    // middle, which darkens the area behind the title. It is drawn after the
                    // cards, so it overlays them.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(
                                RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp)
                            )
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        blackWindowLight, Color.Transparent, Color.Transparent,
                                    ),
                                    startY = Float.POSITIVE_INFINITY,
                                    endY = 0f
                                )
                            )
                            .padding(top = 25.dp)
                    )

                    // The title is drawn last and sits on top of the gradient. A null title shows
                    // as empty text.
                    Text(
                        text = sliderList[position]?.title ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(MaterialTheme.spacing.small),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h3,
                    )
                }
            }
        }
        // Advance to the next slide every 4 seconds, wrapping back to the first one
        LaunchedEffect(pagerState.currentPage, sliderList.size) {
            // The effect is keyed on currentPage and the slide count, so any page change, including
            // a manual swipe, or slides that arrive cancel this wait and start a fresh 4 seconds.
            delay(4000)
            // With 5 slides, page 2 gives 3, but page 4 gives 5, which is past the last index 4,
            // so the pager wraps to 0.
            val nextPage = pagerState.currentPage + 1
            // scrollToPage jumps to the page without animation. The resulting currentPage change
            // re-keys the effect, which starts the next 4-second wait and keeps the loop running.
            pagerState.scrollToPage(
                if (nextPage > sliderList.size - 1) 0 else nextPage
            )
        }
    }
}
