/*
 * Binds a list row for an item that can be added to favorites: the base row text is set first,
 * then a check icon at the row's right end marks a Favorites item that is already in favorites.
 */
package com.zenvitix.marine.androidapp.viewholder;

import android.content.res.Resources;
import android.widget.TextView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.local.Favorites;

public class FavoriteToAddViewHolder extends ItemViewHolder {

    private static final String TAG = FavoriteToAddViewHolder.class.getSimpleName();

    @Override
    public void setContent(Resources resources, int position, AbstractModel item) {
        // The base call sets the row text and clears every compound drawable, so items that are
        // not Favorites keep a plain row.
        super.setContent(resources, position, item);

        TextView textViewItem = getTextViewItem();
        if (item instanceof Favorites) {
            Favorites favorite = (Favorites)item;
            if (favorite.isEntiteInFavorite()) {
                textViewItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_checked_favorire, 0);
            } else {
                textViewItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
