package com.zenvitix.marine.androidapp.activities.forcast;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractListDataActivity;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.helper.PlanDEauHelper;
import com.zenvitix.marine.androidapp.helper.ZonesCotieresHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.ws.Pays;
import com.zenvitix.marine.androidapp.model.ws.PlanDEau;
import com.zenvitix.marine.androidapp.util.XitiHelper;

import java.util.List;

/**
 * This activity is generic, it lists all the models corresponding to a typeEntity. <b>ADS are disabled.</b>
 *
 */
public class ListEntityActivity extends AbstractListDataActivity implements AdapterView.OnItemClickListener {
	
	/**
	 * this key is used as key for extra, it define the type of model the list will
	 * contain
	 */
	public static final String ID_LIST = "id_list";
	
	/**
	 * this key is used as key for extra, it define the country of wich displayed
	 * models must belong to. may be usefull only if {@link #ID_LIST} value designates
	 * coastal zones
	 */
	public static final String ID_SELECTED_COUNTRY = "id_selected_country";

	/**
	 * if this flag is set in the calling intent of the activity, the activity will
	 * return the id of the model the user clicked
	 */
    public static final String KEY_RETURN_ONACTIVITYRESULT = "key_returnOnActivityResult";
	
	private static final String TAG = "ListEntityActivity";

	/**
	 * Tagging is skipped while the splash screen is being launched, and when the list is opened
	 * only to return a choice to the caller. Only the -10 and 29 lists are tagged here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!isCurrentlyLaunchingSplashScreen()) {
			if (!getIntent().getBooleanExtra(KEY_RETURN_ONACTIVITYRESULT, false)) {
				int idList = getIntent().getIntExtra(ID_LIST, 0);
				if (idList == -10) {
					XitiHelper.getInstance().tagPage("navigation::liste_pays::index");
				} else if (idList == 29) {
					XitiHelper.getInstance().tagPage("plan_d_eau_marine::index");
				}
			}
		}
	}

	@Override
	protected String getPageHeaderTitle() {
		// Lists -10 and 29 get their own title. Any other value uses the parent title, including 0
		// when the extra is absent.
		switch (getIntent().getIntExtra(ID_LIST, 0)) {
		case -10:
			return getString(R.string.favoriteCountriesTitle);
		case 29 :
			return getString(R.string.favoriteTypeWaterArea);
		default:
			return super.getPageHeaderTitle();
		}
	}
	
	@Override
	protected boolean isTitleListViewEnable() {
		// The same two list values hide the title list view.
		switch (getIntent().getIntExtra(ID_LIST, 0)) {
		case -10:
			return false;
		case 29 :
			return false;
		default:
			return super.isTitleListViewEnable();
		}
	}

	@Override
	protected boolean isAdEnable() {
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

	/**
	 * Returns null for values other than -10, 15 and 29. It also returns null for 29 when no
	 * PlanDEau, or exactly one, comes back.
	 */
	@Override
	protected List<? extends AbstractModel> getListData() {
		List<? extends AbstractModel> list = null;
		switch (getIntent().getIntExtra(ID_LIST, 0)) {
		case -10:
			mViewEmpty.setText(String.format(getString(R.string.coastPieNoWObjectDescription), getString(R.string.coastPieTitleCountry).toLowerCase()));
			list = DatabaseHelper.getList(Pays.class);
			break;
		case 15:
			mViewEmpty.setText(String.format(getString(R.string.coastPieNoWObjectDescription), getString(R.string.coastPieTitleCountry).toLowerCase()));
			// A missing extra gives null, which is passed to the helper as is.
			String idCountry = getIntent().getStringExtra(ID_SELECTED_COUNTRY);
			list = ZonesCotieresHelper.getList(idCountry);
			break;
		case 29:
			mViewEmpty.setText(String.format(getString(R.string.coastPieNoWObjectDescription), getString(R.string.coastPieTitleCoastMap).toLowerCase()));
			String listNumEntite = getIntent().getStringExtra("num_entities");
			List<PlanDEau> listPlanDEau = PlanDEauHelper.getList(listNumEntite);
			// With exactly one water area, the list is skipped. That area's screen opens with the
			// same type value 29 and this activity finishes. With no water areas, list stays null.
			if (listPlanDEau.size() > 1) {
				// si plus d'un plan d'eau, on l'affiche
				list = listPlanDEau;
			} else if (listPlanDEau.size() == 1) {
				// Sinon on ouvre l'activité correspondant au seul plan d'eau
				PlanDEau planDEau = listPlanDEau.get(0);
				AbstractModel.launchActivity(ListEntityActivity.this, planDEau.getId(), 29);
				finish();
			}
			break;
		default:
			break;
		}
		return list;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        boolean returnOnActivityResult = getIntent().getBooleanExtra(KEY_RETURN_ONACTIVITYRESULT, false);
        // Pays is itself an AbstractModel, so it must be tested first. Otherwise countries would
        // take the generic launch instead of the coastal zone list.
        if (item instanceof Pays) {
            // this is a pays
            //We propose the coast areas of the pays
            Pays pays = ((Pays) item);
            if (returnOnActivityResult) {
                // The calling intent is sent back as the result, so the caller gets its own extras
                // plus the chosen id under "_id".
                Intent intent = getIntent();
                intent.putExtra("_id", pays.getId());
                setResult(RESULT_OK, intent);
                finish();
            } else {
	            // For example, this gives "navigation::liste_zone_cotiere::<id>_<name>", with the
	            // name taken from toString.
	            XitiHelper.getInstance().tagPage(String.format("navigation::liste_zone_cotiere::%s_%s", pays.getId(), pays.toString()));
	            Intent intent = new Intent(this, ListCoastZoneActivity.class);
	            intent.putExtra(ID_SELECTED_COUNTRY, pays.getId());
	            startActivity(intent);
	        }
        } else if (item instanceof AbstractModel) {
            //Else we open the activity matching the model type
            AbstractModel model = (AbstractModel) item;
            if (returnOnActivityResult) {
                Intent intent = getIntent();
                intent.putExtra("_id", model.getId());
                setResult(RESULT_OK, intent);
                finish();
            } else {
	            // The screen opened depends on the model's own getNumData value.
	            AbstractModel.launchActivity(this, model.getId(), model.getNumData());
	        }
        }
    }

}
