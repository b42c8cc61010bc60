/*
 * Renders the home screen's favorites section through HomeSection, choosing what to show from the
 * favorites list and the login state. The edit link and the list appear only for a non-empty list.
 * Signed-in users with no favorites get a message instead. Signed-out users always get a login
 * prompt and button, even below a non-empty list.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.color_bleu_5
import com.zenvitix.marine.androidapp.ui.theme.color_purple_1
import com.zenvitix.marine.androidapp.ui.theme.color_surface
import com.zenvitix.marine.androidapp.ui.theme.robotoMedium
import com.zenvitix.marine.data.database.models.Favorite

/**
 * A null list is treated the same as an empty one throughout.
 */
@Composable
fun HomeFavorites(
    modifier: Modifier = Modifier,
    list: List<Favorite>?,
    isUserConnected: Boolean,
    isExpandedScreen: Boolean,
    onFavoriteClicked: (Favorite) -> Unit,
    onEditFavoritesClicked: () -> Unit,
    onLoginClicked: () -> Unit,
) {
    HomeSection(
        modifier = modifier,
        titleId = R.string.home_header_fav,
        iconId = R.drawable.listes_icn_favoris,
        action = {
            if(!list.isNullOrEmpty()) {
                // The edit link only makes sense when there is something to edit, so it is hidden
                // for a null or empty list.
                Text(
                    text = stringResource(R.string.modify_favoris),
                    modifier = Modifier.clickable { onEditFavoritesClicked() },
                    color = color_bleu_5,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
            }
        },
        content = {
            if(!list.isNullOrEmpty()) {
                // Wide layouts show every favorite at once, while narrow ones use the expandable
                // column to save vertical space.
                if (isExpandedScreen) {
                    HomeFavoritesColumn(favorites = list, onFavoriteClicked = onFavoriteClicked)
                } else {
                    HomeFavoritesExpandableColumn(favorites = list, onFavoriteClicked = onFavoriteClicked)
                }
            } else if(isUserConnected) {
                // This branch runs only when the list is null or empty and the user is signed in.
                Text(stringResource(R.string.user_logged_in_no_favorite), color = color_surface, fontSize = 14.sp, textAlign = TextAlign.Center)
            }

            if(!isUserConnected) {
                // This check is separate from the list branch, so a signed-out user with stored
                // favorites sees both the list and this prompt.
                Text(stringResource(R.string.home_favorite_login_label), color = color_surface, fontSize = 14.sp, textAlign = TextAlign.Center)

                // The clickable modifier comes before background and padding, so the whole padded
                // purple area responds to taps; align comes from the content lambda's ColumnScope.
                Text(
                    text = stringResource(R.string.connect),
                    modifier = Modifier
                       .clickable { onLoginClicked() }
                        .background(color = color_purple_1)
                        .padding(horizontal = 78.dp, vertical = 10.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    color = Color.White,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}
