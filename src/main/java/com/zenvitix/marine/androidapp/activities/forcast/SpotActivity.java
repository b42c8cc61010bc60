/*
 * Lists the spots of the entities named in the "num_entities" extra, reusing ListEntityActivity's
 * screen, item click handling and return-on-result flag while replacing its data source. The list
 * is built by four SpotHelper queries whose results are each sorted and then appended one after
 * the other.
 */
package com.zenvitix.marine.androidapp.activities.forcast;

import android.os.Bundle;
import android.widget.AdapterView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helper.SpotHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.ws.AbordsDuPort;
import com.zenvitix.marine.androidapp.model.ws.Kitesurf;
import com.zenvitix.marine.androidapp.model.ws.Surf;
import com.zenvitix.marine.androidapp.model.ws.Windsurf;
import com.zenvitix.marine.androidapp.util.XitiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpotActivity extends ListEntityActivity implements AdapterView.OnItemClickListener {
	
	public static final String SPOT = "spot";
	
	private static final String TAG = "SpotActivity";

	@Override
	protected boolean isSearchVisible() {
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, which must already have made mViewEmpty available; the spot
		// wording is needed here because this class's getListData, unlike the parent's, never sets
		// the empty-list text.
		mViewEmpty.setText(String.format(getString(R.string.coastPieNoWObjectDescription), getString(R.string.coastPieTitleSpot).toLowerCase()));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (!isCurrentlyLaunchingSplashScreen()) {
			// Sent after the parent onResume, which may also tag a page if the intent carries a
			// matching ID_LIST value.
			XitiHelper.getInstance().tagPage("spot_marine::index");
		}
	}

	/**
	 * Returns the kitesurf, surf, windsurf and harbour approach spots of the entities,
	 * each group sorted on its own.
	 */
	@Override
	protected List<AbstractModel> getListData() {
		// Groups are appended, not merged, so every kitesurf spot precedes every surf spot
		// whatever their own sort order; e.g. kitesurf [B, A] and surf [C] give [A, B, C] only
		// because the groups come in that order.
		List<AbstractModel> listResult = new ArrayList<AbstractModel>();

		Class kitesurfClass = Kitesurf.class;
		String listNumEntites = getIntent().getStringExtra("num_entities");
		List<Kitesurf> listKitesurf = SpotHelper.getList(kitesurfClass, listNumEntites);
		// Collections.sort uses the elements' natural order and sorts the list returned by
		// SpotHelper in place, so that list must be mutable and its element type Comparable.
		Collections.sort(listKitesurf);
		listResult.addAll(listKitesurf);
		List<Surf> listSurf = SpotHelper.getList(Surf.class, listNumEntites);
		Collections.sort(listSurf);
		listResult.addAll(listSurf);
		List<Windsurf> listWindsurf = SpotHelper.getList(Windsurf.class, listNumEntites);
		Collections.sort(listWindsurf);
		listResult.addAll(listWindsurf);
		List<AbordsDuPort> listAuBordDUnBateau = SpotHelper.getList(AbordsDuPort.class, listNumEntites);
		Collections.sort(listAuBordDUnBateau);
		listResult.addAll(listAuBordDUnBateau);
		
		return listResult;
	}

}
