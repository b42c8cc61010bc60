package app.favorite

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.database.model.Favorite

/**
 * The bulletin's favourite toggle icon: selected when [favorite] is stored (not null), unselected otherwise. The
 * drawables keep their own colours.
 */
@Composable
fun FavoriteIcon(favorite: Favorite?) {
    Icon(
        painter = painterResource(
            if (favorite != null) R.drawable.bulletin_icn_favoris_selected else R.drawable.bulletin_icn_favoris_unselected
        ),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}
