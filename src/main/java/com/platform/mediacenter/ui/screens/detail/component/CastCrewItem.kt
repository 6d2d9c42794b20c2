/*
 * Draws a full-width clickable row with a circular portrait and the person's name above a smaller
 * gray role. A tap navigates to the MoreItem route, using the name as a path segment and the id as
 * the starId query.
 */
package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.platform.mediacenter.navigation.Screen

/** One person of the cast and crew; a tap opens the titles of that person (More, type Star). */
@Composable
fun CastCrewItem(
    name: String,
    role: String,
    imageUrl: String?,
    imageSize: Int,
    navController: NavHostController,
    id: String?
) {
    // The route joins name and id, so name "Ali" and id "12" give "<MoreItem
    // route>/Ali/Star?starId=12".
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { navController.navigate("${Screen.MoreItem.route}/$name/Star?starId=$id") }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The side is imageSize times 8 dp, so 6 gives 48 dp. Clipping before the background keeps
        // the dark gray placeholder inside the circle while the image loads.
        AsyncImage(
            model = imageUrl,
            contentDescription = name,
            modifier = Modifier.size((imageSize * 8).dp).clip(CircleShape).background(Color.DarkGray)
        )
        Spacer(Modifier.width(12.dp))
        Column {
            Text(name, fontSize = 14.sp)
            Text(role, color = Color.Gray, fontSize = 12.sp)
        }
    }
}
