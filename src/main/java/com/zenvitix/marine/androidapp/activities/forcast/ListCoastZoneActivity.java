/*
 * Lists coastal zones in sorted order and opens a zone's home screen on tap. onResultSearch fills
 * the list from a search envelope when one is given, and otherwise from the zones of the country
 * id passed in the intent. getListData hands that list to the parent.
 */
package com.zenvitix.marine.androidapp.activities.forcast;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractListDataActivity;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.helper.ZonesCotieresHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.ws.envelope.RechercheEntiteEnvelope;

import java.util.Collections;
import java.util.List;

public class ListCoastZoneActivity extends AbstractListDataActivity implements WSCallerHelper.WSCallerHelperListener, View.OnKeyListener, TextWatcher, AdapterView.OnItemClickListener {

    private static final String TAG = "ListCoastZoneActivity";

    private List<? extends AbstractModel> mListAbstractModel;

    @Override
    protected boolean isAdEnable() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isSearchVisible always returns false here, so each resume passes a null result, which
        // reloads the country's zones.
        if (!isSearchVisible()) {
            handleResultSearch(null);
        }
    }

    @Override
    protected int getTypeEntiteToSearch() {
        return 15;
    }

    @Override
    protected boolean isTitleListViewEnable() {
        return false;
    }

    @Override
    protected int getTypeData() {
        return 0;
    }

    @Override
    protected boolean isSearchVisible() {
        return false;
    }

    @Override
    protected String getPageHeaderTitle() {
        return getString(R.string.favoriteWaterCoastTitle);
    }

    @Override
    protected boolean onResultSearch(RechercheEntiteEnvelope rechercheEntiteEnvelope) {
        if (rechercheEntiteEnvelope != null) {
            // A search result replaces the list with the envelope's coast-zone list.
            mListAbstractModel = rechercheEntiteEnvelope.getListRechercheCoastZoneList();
        } else {
            // A missing country extra passes null to the helper.
            mListAbstractModel = ZonesCotieresHelper.getList(getIntent().getStringExtra("id_selected_country"));
        }

        if (mListAbstractModel != null) {
            // Sorts in place by the models' natural ordering; a null list is left null.
            Collections.sort(mListAbstractModel);
        }
        // Returns true even when no list was obtained.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The item is cast to AbstractModel, and its id becomes the MAP_KEY extra that
        // HomeAreaActivity reads as the zone id.
        AbstractModel abstractModel = (AbstractModel) adapter.getItemAtPosition(position);
        Intent intent = new Intent(this, HomeAreaActivity.class);
        intent.putExtra(HomeAreaActivity.MAP_KEY, abstractModel.getId());
        startActivity(intent);
    }

    @Override
    protected List<? extends AbstractModel> getListData() {
        return mListAbstractModel;
    }

}
