/*
 * Shows a static about page: a header row with a title and a back icon that pops the navigation
 * back stack, then a rounded card holding a scrollable column of headings and paragraphs. Most
 * text is hardcoded literals; one body paragraph comes from a string resource. Only the back icon
 * and the phone number react to touch. The phone number hands a dial intent to the system through
 * the context captured at composition. No state is held beyond the remembered scroll position.
 */
package com.platform.mediacenter.ui.screens.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.platform.mediacenter.R
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.ui.theme.searchBarBg

/**
 * The back icon pops this controller's stack, so it must be the controller hosting this
 * destination.
 */
@Composable
fun AboutUsScreen(navController: NavHostController) {
    // Read during composition because the click lambda below runs later, outside composition,
    // where LocalContext.current cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimensions.contentTopPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both children pack toward the end side; the title comes first, so the icon sits at the
        // outer edge.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "درباره ما", style = MaterialTheme.typography.h1)
            // clickable comes before padding, so the 25dp padding lies inside the touch area and
            // enlarges it. rotate(180f) turns the drawn arrow, on top of any mirroring the
            // auto-mirrored icon already applies.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
                contentDescription = null,
                modifier = Modifier
                    .clickable { navController.popBackStack() }
                    .padding(25.dp)
                    .rotate(180f),
                tint = Color.Gray)
        }
        // fillMaxSize takes the height left under the header row, and the 15dp padding acts as an
        // outer margin around the card.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.dp),
            shape = RoundedCornerShape(15.dp),
            backgroundColor = MaterialTheme.colors.searchBarBg) {
            // Scrolling is on this inner column, so long content scrolls inside the card while the
            // header row stays fixed. rememberScrollState keeps the position across
            // recompositions.
            Column(
                modifier = Modifier
                    .padding(15.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "درباره موسسه فرهنگی هنری نمونه", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start, style = MaterialTheme.typography.h1)
                Text(text = "درباره ما", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start, style = MaterialTheme.typography.h3)
                // Taken from resources, so this paragraph can follow the device locale, unlike the
                // literal strings around it.
                Text(text = stringResource(R.string.about_us_content), modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start, style = MaterialTheme.typography.h3)
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = "حقوق مادی و معنوی", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start, style = MaterialTheme.typography.h2)
                Text(text = "تمام حقوق مادی و معنوی این سامانه برای موسسه فرهنگی هنری نمونه محفوظ میباشد", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start, style = MaterialTheme.typography.h3)
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = "ارتباط با ما", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start, style = MaterialTheme.typography.h2)
                // End-aligned like the phone number below, but it has no click handler.
                Text(text = "info@mediacenter.example", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End, style = MaterialTheme.typography.h2)
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = "تلفن روابط عمومی", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start, style = MaterialTheme.typography.h2)
                // ACTION_DIAL only opens a dialer with the number filled in. It never places the
                // call, so it needs no call permission.
                Text(
                    text = "02155501234",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            val callIntent = Intent(Intent.ACTION_DIAL)
                            callIntent.data = Uri.parse("tel:02155501234")
                            try {
                                // startActivity throws ActivityNotFoundException when no installed
                                // app handles the intent. The catch keeps that from crashing the
                                // screen.
                                context.startActivity(callIntent)
                            } catch (e: ActivityNotFoundException) {
                                // No dialer on this device (a television, a tablet): nothing opens.
                            }
                        }),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.h2)
            }
        }
    }
}
