/*
 * Renders one screen that either creates or edits a user profile, depending on profileId, with a
 * header, a name field, an age-range dropdown and Save/Delete buttons. In edit mode it asks
 * UserAccountViewModel to load the profile, watches the viewmodel's profileData flow and copies a
 * successful result into local name and age state. User edits stay in remembered Compose state
 * until Save, when saveProfile reads them; Delete hands the loaded profileData to deleteProfile.
 * Toast messages from the viewmodel are shown while the screen is composed, and a shared error
 * marker in Constants can raise a sign-in dialog.
 */
package com.platform.mediacenter.ui.screens.profile

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.platform.mediacenter.R
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.ui.theme.ColorPrimary
import com.platform.mediacenter.ui.theme.Red600
import com.platform.mediacenter.ui.theme.darkText
import com.platform.mediacenter.utils.AgeGroupMapper
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.UserAccountViewModel

/**
 * profileId doubles as a mode switch: the literal "add_mode" means create, and any other value is
 * treated as the id of the profile to edit. The viewmodel defaults to the Hilt-provided instance;
 * navController is only passed on to the save and delete helpers.
 */
@Composable
fun AddEditProfileScreen(
    userAccountViewModel:UserAccountViewModel = hiltViewModel(),
    navController:NavHostController,
    profileId:String?=null
) {
    // Needed only for Toast, which takes an Android Context rather than a Compose scope.
    val context= LocalContext.current
    // Holds the typed name; it starts empty and is overwritten when an edit-mode load succeeds.
    val name = remember {
        mutableStateOf("")
    }

    // Defaults to the first display label, so ageRangesDisplay must be non-empty because first()
    // throws NoSuchElementException on an empty list. The value is a display label, and
    // toDisplayValue converts a stored age group into this form.
    val selectedAgeRange = remember {
        mutableStateOf(AgeGroupMapper.ageRangesDisplay.first())
    }
    // Drives both the DropdownMenu visibility and the rotation of the arrow icon.
    val isAgeDropdownExpanded = remember {
        mutableStateOf(false)
    }
    // remember keeps the flag across recompositions, but not after the screen leaves composition.
    val showAuthDialog = remember { mutableStateOf(false) }
    // The check runs during composition, so it repeats on every recomposition, and the dialog
    // appears on the next recomposition after any code sets this marker.
    if (Constants.ERROR_MESSAGE=="401_AUTH_DIALOG"){
        showAuthDialog.value =  true
    }
    if (showAuthDialog.value) {
        // Clearing the shared marker here stops the check above from reopening the dialog on the
        // next recomposition after the user closes it.
        Constants.ERROR_MESSAGE=""
        // onDismissRequest does nothing, so a back press or an outside tap cannot close the
        // dialog. Only the confirm button hides it, and that button only flips showAuthDialog
        // without starting any navigation.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(onClick = {
                    showAuthDialog.value = false
                }
                ) {
                    Text("ورود / ثبت‌نام")
                }
            },
            title = { Text(text = "نیاز به احراز هویت") },
            text = { Text("برای استفاده از این بخش باید وارد حساب کاربری شوید.") }
        )
    }
   // A local alias of the list used for the dropdown items; selection matches items to
   // selectedAgeRange by string equality.
   val  ageRangesDisplay=AgeGroupMapper.ageRangesDisplay
    // Only the exact string "add_mode" selects add mode, and null or any other value gives edit
    // mode. Edit mode therefore needs a real id, because profileId is later unwrapped with !!.
    val isAddMode= profileId=="add_mode"
    val isEditMode= !isAddMode

    // Keyed on a constant, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(true){
        userAccountViewModel.toastMessage.collect {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }
    // Re-runs when profileId changes and cancels the previous run. In add mode it does nothing, so
    // the form keeps its defaults.
    LaunchedEffect(profileId){

if(isEditMode) userAccountViewModel.getProfileData(profileId!!)   }
    // collectAsState recomposes the screen whenever the viewmodel emits a new NetworkResult.
    val profileData = userAccountViewModel.profileData.collectAsState()
    // Keyed on the result object, so each new emission copies its fields into the form once. It
    // does not rerun on ordinary recompositions, so typing is only overwritten when another result
    // arrives.
    LaunchedEffect(profileData.value){
       when(profileData.value){

           is NetworkResult.Success->{
               // A Success with null data or profile yields an empty name and passes null to
               // toDisplayValue. Loading and error states fall through to the empty else branch
               // and leave the form as it is.
               val data=profileData.value.data
               name.value=data?.profile?.name?:""
              selectedAgeRange.value=AgeGroupMapper.toDisplayValue(data?.profile?.ageGroup)
           }

           else->{

           }
       }

       }


    // verticalScroll lets the fixed 280dp header and the form scroll on short screens. The header
    // stacks the cropped image, a 40% black overlay and a bottom strip whose gradient has startY
    // at infinity and endY at 0. That gradient runs upward, from solid background colour at the
    // bottom edge to transparent at the top of the strip.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        // Header
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp)
        ) {
            // Background Image
            Image(
                painter = painterResource(R.drawable.image),
                contentDescription =null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Dark overlay
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color.Black.copy(alpha = 0.4f)
                    )
            )

            // Additional gradient for better text contrast
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                MaterialTheme.colors.background,
                                MaterialTheme.colors.background.copy(alpha = 0.9f),
                                MaterialTheme.colors.background.copy(alpha = 0.6f),
                                Color.Transparent
                            ),
                            startY = Float.POSITIVE_INFINITY,
                            endY = 0f
                        )
                    )
            )

            // Header Content
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Profile Icon
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(ColorPrimary.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is the same in both modes; only the two texts below change with
                    // isAddMode.
                    Icon(
                        imageVector = Icons.Default.PersonAdd,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = ColorPrimary
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // The title and subtitle switch on isAddMode, and edit mode shows the edit
                // wording.
                Text(
                    text = if(isAddMode) "افزودن پروفایل" else "ویرایش پروفایل",
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = if(isAddMode) "پروفایل جدید ایجاد کنید" else "مشخصات پروفایل را ویرایش کنید",
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 14.sp
                )
            }
        }

        // Entry form for name and age range
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, MaterialTheme.colors.darkText.copy(alpha = 0.2f)),
            elevation = 0.dp
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Name section
                    Text(
                        text = "نام پروفایل",
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(bottom = 12.dp),
                        color = ColorPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // BasicTextField has no built-in placeholder or styling, so the background,
                    // border, padding and hint are drawn here and in decorationBox.
                    BasicTextField(
                        value = name.value,
                        onValueChange = { name.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color(0xFF1A1A1A),
                                RoundedCornerShape(12.dp)
                            )
                            .border(
                                1.dp,
                                MaterialTheme.colors.darkText.copy(alpha = 0.3f),
                                RoundedCornerShape(12.dp)
                            )
                            .padding(16.dp),
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Right
                        ),
                        decorationBox = { innerTextField ->
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // The hint shows only while the name is empty and sits in the same
                                // Box as the real field.
                                if (name.value.isEmpty()) {
                                    Text(
                                        text = "نام پروفایل خود را وارد کنید",
                                        color = MaterialTheme.colors.darkText.copy(alpha = 0.5f),
                                        fontSize = 16.sp,
                                        modifier = Modifier.align(Alignment.CenterStart)
                                    )
                                }
                                // innerTextField must be called on every pass, or the editable
                                // text and cursor would not be drawn.
                                innerTextField()
                            }
                        }
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Age range section
                    Text(
                        text = "رده سنی",
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(bottom = 12.dp),
                        color = ColorPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
// The outer Box is the parent that DropdownMenu anchors to, so the menu opens at the field box.
Box {
    // clip comes before clickable so the press ripple follows the rounded corners. A tap toggles
    // the flag, so tapping the field again closes an open menu.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable { isAgeDropdownExpanded.value = !isAgeDropdownExpanded.value }
            .background(
                Color(0xFF1A1A1A)
            )
            .border(
                1.dp,
                MaterialTheme.colors.darkText.copy(alpha = 0.3f),
                RoundedCornerShape(12.dp)
            )
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedAgeRange.value,
                color = Color.White,
                fontSize = 16.sp
            )
            // A 180 degree rotation turns the down arrow into an up arrow while the menu is open.
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.rotate(if (isAgeDropdownExpanded.value) 180f else 0f),
                tint = MaterialTheme.colors.darkText
            )
        }
    }

    // An outside tap or back press only closes the menu; the selection changes only through an
    // item's onClick.
    DropdownMenu(
        expanded = isAgeDropdownExpanded.value,
        onDismissRequest = { isAgeDropdownExpanded.value = false },
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .background(Color(0xFF1A1A1A))
    ) {
        // Choosing an item stores its display label and closes the menu in the same click.
        ageRangesDisplay.forEach { age ->
            DropdownMenuItem(
                onClick = {

                    selectedAgeRange.value = age
                    isAgeDropdownExpanded.value = false
                }
            ) {
                // The current choice is highlighted by comparing labels, so a loaded value that
                // matches no entry in the list highlights no item.
                Text(
                    text = age,
                    color = if (selectedAgeRange.value == age) ColorPrimary else MaterialTheme.colors.darkText,
                )
            }
        }
    }
}

                    Spacer(modifier = Modifier.height(32.dp))

                    // Buttons row: Delete (only in edit) and Save
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top

                    ) {
                        // Both boxes carry weight(1f), so in edit mode the two buttons split the
                        // row equally with a 12dp gap, while in add mode Save takes the full
                        // width.
                        if(isEditMode){
                            // When the loaded profile's isDefault equals "1", the button uses
                            // muted colours, but the clickable is attached either way. Whether a
                            // default profile can be removed is decided inside deleteProfile,
                            // which also receives profileData. If data or profile is null, the
                            // equals call on the null receiver returns false and the red style is
                            // used.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(50.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .clickable(onClick = {deleteProfile(context,navController,userAccountViewModel,profileId,profileData)})
                                    .background(
                                        if (profileData.value.data?.profile?.isDefault.equals("1")) Color(0xFF1A1A1A)
                                        else Red600.copy(alpha = 0.2f)
                                    )
                                    .border(
                                        1.dp,
                                        if (profileData.value.data?.profile?.isDefault.equals("1")) MaterialTheme.colors.darkText.copy(alpha = 0.5f)
                                        else Red600,
                                        RoundedCornerShape(12.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // The label colour follows the same isDefault test as the
                                // background and border above.
                                Text(
                                    text = "حذف",
                                    color = if (profileData.value.data?.profile?.isDefault.equals("1")) MaterialTheme.colors.darkText else Red600,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            Spacer(modifier = Modifier.width(12.dp))
                        }

                        // saveProfile receives the MutableState holders rather than their values,
                        // so it reads the name and age label as they are at the moment of the
                        // click. The button is not disabled for an empty name; any such check is
                        // left to saveProfile.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(50.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(onClick = {
                                    saveProfile(
                                        isEditMode = isEditMode,
                                        profileId = profileId,
                                        model = userAccountViewModel,
                                        navController = navController,
                                        selectedAgeRange = selectedAgeRange,
                                        name = name
                                    )
                                })
                                .background(ColorPrimary),
                            contentAlignment = Alignment.Center
                        ) {
                            // The button label changes with the mode, matching the header title.
                            Text(
                                text = if (isEditMode) "ذخیره تغییرات" else "افزودن پروفایل",
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }

        // Leaves a gap so the last row is not flush with the bottom edge when scrolled to the end.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
