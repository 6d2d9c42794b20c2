/*
 * Renders one title's detail page from DetailViewModel's state. Until the details carry data, it
 * shows only the loading indicator or the error text. After that it draws one list (poster, play
 * button, reactions, info, the selected season's episodes, gallery and related titles) inside a
 * modal bottom sheet. screenState.bottomSheetContent picks what the sheet shows, and every
 * sheet-opening handler gets the same scope and modalState. Small helpers at the end draw a
 * reaction button, the full-screen gallery pager, section headers and season tabs, and turn
 * minutes into Persian text.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Comment
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.detail.SeasonResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.ui.components.Loading
import com.platform.mediacenter.ui.screens.detail.component.CommentsBottomSheet
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.DetailViewModel
import com.platform.mediacenter.viewmodel.PlayerViewModel

/** A title's page: info, play, seasons and episodes, reactions, sheets, gallery and related titles. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DetailScreen(
    navController: NavHostController,
    videoId: String,
    type: String,
    playerViewModel: PlayerViewModel,
    viewModel: DetailViewModel = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Both effects sit above the early return, so they also run while the details load. Keyed on
    // the lifecycle owner: if the owner changes, the old effect is disposed and a new observer is
    // built and added to the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = videoResumeObserver(videoId, type, viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The last expression is the DisposableEffectResult. Compose calls its dispose when the
        // key changes or the screen leaves composition, passing the same owner and observer that
        // were added.
        DetailScreenDisposer(lifecycleOwner, observer)
    }
    // Keyed on Unit, so toast collection starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) { viewModel.toastMessage.collect(DetailScreenToastCollector(context)) }

    // The page is drawn whenever data is non-null, whatever the NetworkResult subclass, so an
    // Error that carries data still shows the page.
    val details by viewModel.singleDetails.collectAsState()
    val data = details.data
    // With no data, an Error shows its message, or empty text if the message is null, and any
    // other state shows Loading. The return skips every later remember and collectAsState for that
    // pass.
    if (data == null) {
        if (details is NetworkResult.Error) Text(details.message.orEmpty(), Modifier.padding(top = Dimensions.contentTopPadding))
        else Loading()
        return
    }
    val screenState by viewModel.screenState.collectAsState()
    val isLiked by viewModel.isLiked.collectAsState()
    val myReaction by viewModel.myReaction.collectAsState()
    val likeCount by viewModel.likeCount.collectAsState()
    val dislikeCount by viewModel.dislikeCount.collectAsState()
    val isLogin = dataStoreViewModel.userLoginStatus
    val scope = rememberCoroutineScope()
    // skipHalfExpanded makes the sheet move straight between hidden and fully expanded.
    val modalState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // GalleryImageRow receives both of these states and GalleryFullScreen reads them, so they
    // carry the image list and start index from the row to the sheet.
    val galleryImages = remember { mutableStateOf(emptyList<ImageItem>()) }
    val galleryIndex = remember { mutableStateOf(0) }
    val selectedSeason = screenState.selectedSeasonIndex
    // Keyed on selectedSeason: when the view model selects another season, seasonNum resets to
    // that index. PlayAction receives this mutable state, not the plain index.
    val seasonNum = remember(selectedSeason) { mutableIntStateOf(selectedSeason) }

    ModalBottomSheetLayout(
        sheetState = modalState,
        sheetContent = {
            Column(Modifier.padding(bottom = Dimensions.contentBottomPadding)) {
                // The else branch keeps a 1dp spacer, so the sheet content is never empty while no
                // section is chosen.
                when (screenState.bottomSheetContent) {
                    // Genre names are joined with ", "; when genre is null, the argument is null.
                    BottomSheetContent.DownloadLinks -> DownloadLinksSheetContent(
                        screenState.selectedDownloadLinks, data.title, data.thumbnailUrl, data.genre?.joinToString(", ") { it.name }
                    )
                    BottomSheetContent.Comments -> CommentsBottomSheet(videoId, viewModel)
                    BottomSheetContent.Cast -> LazyColumn {
                        // The header counts the cast, with 0 when cast is null. The two helpers
                        // return LazyListScope functions that are invoked on this list to add the
                        // star, director and writer rows.
                        item { SectionHeader("بازیگران (${data.cast.orEmpty().size})") }
                        StarsLazyListContent(data.cast.orEmpty(), navController)(this)
                        DirectorWriterLazyContent(data.director.orEmpty(), data.writer.orEmpty(), navController)(this)
                    }
                    // The pager opens at galleryIndex as read during this composition; a new index
                    // rebuilds it through GalleryFullScreen's key.
                    BottomSheetContent.GalleryFullScreen -> GalleryFullScreen(galleryImages, galleryIndex.value)
                    else -> Spacer(Modifier.height(1.dp))
                }
            }
        }
    ) {
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = Dimensions.contentTopPadding, bottom = Dimensions.contentBottomPadding)
        ) {
            item {
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    AsyncImage(
                        model = data.posterUrl,
                        contentDescription = data.title,
                        modifier = Modifier.fillMaxWidth().height(280.dp),
                        contentScale = ContentScale.Crop
                    )
                    Text(data.secondaryTitle, color = Color.Gray)
                    Text(data.title, style = MaterialTheme.typography.h5)
                    Button(
                        onClick = PlayAction(isLogin, type, data, playerViewModel, navController, videoId, seasonNum),
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorPrimary)
                    ) { PlayRowContent(isLogin, data)() }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A reaction is highlighted only when myReaction is exactly "like" or
                        // "dislike"; any other value, null included, leaves both icons grey.
                        Reaction(Icons.Filled.ThumbUp, "پسندیدم", likeCount, myReaction == "like", LikeReactionAction(viewModel, data))
                        Reaction(Icons.Filled.ThumbDown, "نپسندیدم", dislikeCount, myReaction == "dislike", DislikeAction(viewModel, data))
                        // isLiked picks both the bookmark drawable and its content description.
                        Image(
                            painterResource(if (isLiked) R.drawable.fill_bookmark else R.drawable.elements),
                            contentDescription = if (isLiked) "نشان شده" else "نشان کردن",
                            modifier = Modifier.padding(8.dp).size(26.dp).clickable(onClick = ToggleLikeAction(viewModel, data))
                        )
                        IconButton(ShareAction(data, context)) { Icon(Icons.Filled.Share, "اشتراک گذاری") }
                        // The download button shows only when enableDownload is the string "1" and
                        // links are present; "0", null or any other text hides it.
                        if (data.enableDownload == "1" && data.downloadLinks != null) {
                            IconButton(ShowDownloadSheet(scope, modalState, viewModel, data)) { Icon(Icons.Filled.Download, "دانلود") }
                        }
                        IconButton(ShowCommentsSheet(viewModel, scope, modalState)) { Icon(Icons.Filled.Comment, "نظرات") }
                        IconButton(ShowCastSheet(viewModel, scope, modalState)) { Icon(Icons.Filled.People, "عوامل") }
                    }
                    Text(data.description.orEmpty())
                    data.genre?.forEach { with(GenreNameText(it)) { Content() } }
                    data.country?.forEach { with(CountryNameText(it)) { Content() } }
                    with(ReleaseText(data)) { Content() }
                    with(RuntimeText(data)) { Content() }
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // With no genres the list is empty, so the row renders nothing.
                        val genres = data.genre.orEmpty()
                        items(genres.size) { GenreChipItem(genres, data, navController)(this, it) }
                    }
                }
            }
            val seasons = data.season
            // The season tabs and episode rows appear only when there is at least one season.
            if (!seasons.isNullOrEmpty()) {
                item {
                    LazyRow(
                        Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = DetailSeasonItems(data, selectedSeason, viewModel)
                    )
                }
                // selectedSeason indexes seasons directly, so it must stay within the season
                // count. A null episode list gives no rows.
                itemsIndexed(seasons[selectedSeason].episodes.orEmpty()) { index, episode ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = PlayEpisodeAction(episode, playerViewModel, data, selectedSeason, navController, type, videoId))
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Episode labels are 1-based list positions: index 0 is labelled episode
                        // 1.
                        Text("قسمت ${index + 1}", Modifier.weight(1f))
                        // The download icon has its own click handler, separate from the row's
                        // play click, and opens that episode's links in the shared sheet.
                        IconButton(ShowDownloadLinksAction(scope, modalState, viewModel, episode)) { Icon(Icons.Filled.Download, "دانلود") }
                    }
                }
            }
            // gallery is non-null by type; the section hides only when its images are null or
            // empty.
            if (!data.gallery.images.isNullOrEmpty()) {
                item {
                    Column {
                        SectionHeader("گالری")
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            content = GalleryImageRow(data, viewModel, scope, galleryImages, galleryIndex, modalState)
                        )
                    }
                }
            }
            if (!data.relatedMovie.isNullOrEmpty()) {
                item {
                    Column {
                        SectionHeader("عناوین مشابه")
                        LazyRow(content = RelatedMovieRow(data, navController, type))
                    }
                }
            }
        }
    }
}

@Composable
private fun Reaction(icon: ImageVector, description: String, count: Int, mine: Boolean, onClick: () -> Unit) {
    // padding comes after clickable, so the 8dp around the icon and the count is part of the tap
    // area.
    Row(Modifier.clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, description, tint = if (mine) colorPrimary else Color.Gray)
        Text(count.toString(), Modifier.padding(start = 4.dp))
    }
}

@Composable
private fun GalleryFullScreen(images: MutableState<List<ImageItem>>, initialIndex: Int) {
    val scope = rememberCoroutineScope()
    // Keyed on the image list and the start index: when either changes, the pager state is dropped
    // and rebuilt at the new index, because rememberPagerState uses its initial page only once.
    key(images.value, initialIndex) {
        val pagerState = rememberPagerState(initialIndex, pageCount = galleryPageCount(images))
        Box(Modifier.fillMaxWidth().height(420.dp)) {
            HorizontalPager(pagerState, pageContent = galleryPageContent(images))
            // Each chevron gets the pager state and this composable's scope, so a page change
            // started by a click runs in that scope.
            IconButton(previousPageAction(pagerState, scope), Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.Filled.ChevronLeft, null)
            }
            IconButton(nextPageAction(pagerState, scope, images), Modifier.align(Alignment.CenterEnd)) {
                Icon(Icons.Filled.ChevronRight, null)
            }
        }
    }
}

@Composable
fun SectionHeader(text: String) {
    Text(text, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
}

/**
 * Kept as a function object, so each season tab's click calls selectSeason with that tab's index.
 */
internal class SelectSeasonAction(private val viewModel: DetailViewModel, private val index: Int) : () -> Unit {
    override fun invoke() = viewModel.selectSeason(index)
}

@Composable
internal fun SeasonTabContent(season: SeasonResponse, index: Int, selectedSeasonIndex: Int) {
    // The selected tab reports selected to accessibility services and is drawn black, the others
    // white; labels are 1-based, so index 0 reads season 1.
    Text(
        "فصل ${index + 1}",
        Modifier.semantics { selected = index == selectedSeasonIndex }.padding(horizontal = 16.dp, vertical = 6.dp),
        color = if (index == selectedSeasonIndex) Color.Black else Color.White
    )
}

/** 112 -> "1 ساعت و 52 دقیقه"; under an hour only the minutes. */
fun convertMinutesToPersianTime(minutes: Int): String {
    // Integer division: 60 gives 1 hour and 0 minutes, shown as "1 ساعت و 0 دقیقه", while 45 gives
    // 0 hours and only "45 دقیقه".
    val hours = minutes / 60
    return if (hours == 0) "$minutes دقیقه" else "$hours ساعت و ${minutes % 60} دقیقه"
}
