/*
 * Captures home-screen state for tablet layouts once, at construction. It records whether the UI
 * state has a non-empty user id and keeps the favorites list mapped through HomeFavoriteMapperKt
 * with a context. Its alignment is always START.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;

import com.zenvitix.marine.androidapp.data.model.home.HomeFavoriteMapperKt;

import app.ui.tablet.TabletAlignment;
import app.ui.tablet.TabletAlignmentProvider;

import java.util.List;

public final class TabletHomeAlignment implements TabletAlignmentProvider {

    public final TabletAlignment alignment;
    public final boolean hasName;
    public final List favorites;

    public TabletHomeAlignment(HomeUiState homeUiState, List list, Context context) {
        // TextUtils.isEmpty treats null and an empty id alike, so either gives false.
        this.hasName = !TextUtils.isEmpty(homeUiState.getUserId());
        this.favorites = HomeFavoriteMapperKt.toHomeFavorite(list, context);
        this.alignment = TabletAlignment.START;
    }

    @Override
    public TabletAlignment getTabletAlignment() {
        return this.alignment;
    }
}
