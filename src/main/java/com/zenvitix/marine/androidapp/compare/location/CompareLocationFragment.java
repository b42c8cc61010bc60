/*
 * Lets the user build a list of up to four locations, picking each one through a search screen,
 * and then opens the comparison screen. The list lives in mModel and is shared by reference with
 * the adapter, and rows whose display name is empty act as placeholders. Tapping a row stores its
 * index in mSelectedPosition and starts the search with request code 1234; onActivityResult then
 * writes the returned entity into that index. The list and the selected index are saved in the
 * instance state and restored in onCreateView, before onViewCreated builds the adapter.
 */
package com.zenvitix.marine.androidapp.compare.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import app.ui.BaseMeteoActivity;
import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.compare.location.snap.CompareLocationSnapActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Spot;

import java.util.ArrayList;
import java.util.TimeZone;

public class CompareLocationFragment extends AbstractFragment implements View.OnClickListener, CompareLocationAdaptor.CompareLocationListener {

    private static final String TAG = CompareLocationFragment.class.getSimpleName();

    private View mRootView;

    /**
     * Each entry is either a chosen location or a placeholder; if the start extras lack the entity
     * key, the first entry is null, and every reader here treats null as unfilled.
     */
    private ArrayList<Entity> mModel = new ArrayList<>();
    private RelativeLayout mCompareLocationContainer;
    private RecyclerView mRecyclerView;

    private TextView mBack;
    private TextView mCompare;

    private CompareLocationAdaptor mCompareLocationAdaptor;
    /**
     * Index of the row waiting for a search result; it is -1 until a search has been started.
     */
    private int mSelectedPosition = -1;
    private RelativeLayout mSpotNotInSameZoneContainer;

    public static CompareLocationFragment newInstance() {
        return new CompareLocationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_compare_location, container, false);
        // Restoring depends on the model key being present, and onSaveInstanceState always writes
        // it together with the selected position.
        if (savedInstanceState != null && savedInstanceState.containsKey("compare_location_model")) {
            mSelectedPosition = savedInstanceState.getInt("compare_location_selected_position", -1);
            mModel = savedInstanceState.getParcelableArrayList("compare_location_model");
        } else {
            initData();
        }
        initView();
        sendGTMEvent();
        return mRootView;
    }

    private void initData() {
        if (getActivity().getIntent() != null) {
            insertEmptyDataTOModel(getActivity().getIntent().getExtras());
        }
    }

    /**
     * With no extras the screen starts with two placeholders; with extras the passed entity fills
     * the first row and one placeholder follows, so the list starts with two rows either way.
     */
    private void insertEmptyDataTOModel(Bundle data) {
        if (data == null) {
            mModel.add(new Spot());
            mModel.add(new Spot());
        } else {
            Entity entity = data.getParcelable("compare_location_start_intent_key");
            mModel.add(entity);
            mModel.add(new Spot());
        }
    }

    private void initView() {
        mSpotNotInSameZoneContainer = mRootView.findViewById(R.id.spot_not_in_same_timezone_alert);
        mBack = mRootView.findViewById(R.id.spot_not_same_timezone_btn);
        mBack.setOnClickListener(this);

        mCompareLocationContainer = mRootView.findViewById(R.id.compare_location_container);
        mCompare = mRootView.findViewById(R.id.spot_compare_btn);
        mCompare.setOnClickListener(this);

        mRecyclerView = mRootView.findViewById(R.id.compare_location_recyclerView);
        if (ScreenUtils.isScreenLarge(getContext())) {
            int margin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity());
            int recyclerViewMargin = (int) (ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()) - getResources().getDimension(R.dimen.activity_horizontal_margin));
            TextView title = mRootView.findViewById(R.id.compare_title_textView);
            View separatorView = mRootView.findViewById(R.id.compareSeparator);
            ScreenUtils.getsINSTANCE().setMargins(title, margin, (int) getResources().getDimension(R.dimen.activity_horizontal_margin), margin, 0);
            ScreenUtils.getsINSTANCE().setMargins(separatorView, margin, (int) getResources().getDimension(R.dimen.list_item_margin), margin, 0);
            ScreenUtils.getsINSTANCE().setMargins(mRecyclerView, recyclerViewMargin, 0, recyclerViewMargin, 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built here, after onCreateView has filled or restored mModel, so it holds
        // the final list instance; assigning a new list to mModel later would not reach the
        // adapter.
        setCompareLocationRecyclerView();
    }

    private void setCompareLocationRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCompareLocationAdaptor = new CompareLocationAdaptor(getActivity(), mModel, this);
        mRecyclerView.setAdapter(mCompareLocationAdaptor);
    }

    private void compare() {
        // Needs at least two filled rows; the button colour set by enableDisableCompare is only a
        // visual cue, so this check is what stops the launch.
        if (getSpotCount() < 2) {
            return;
        }
        startSnapActivity();
    }

    private void back() {
        mSpotNotInSameZoneContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.spot_not_same_timezone_btn) {
                back();

        } else if (viewId == R.id.spot_compare_btn) {
                compare();
        }
    }

    private void insertSpotDataTOModel(Bundle data) {
        if (data == null) {
            return;
        }

        Entity entity = data.getParcelable("entity");
        if (entity == null) {
            return;
        }

        // isSameTimeZone returns true when the new zone differs from any listed one, so a location
        // in another zone shows the alert and is not added.
        if (isSameTimeZone(entity.getTimezone())) {
            mSpotNotInSameZoneContainer.setVisibility(View.VISIBLE);
            return;
        }

        // Duplicates are matched by id; a match leaves the list unchanged and only shows a toast.
        for (Entity model : mModel) {
            if (model != null && model.getId() == entity.getId()) {
                Toast.makeText(getContext(), getString(R.string.spot_already_exists), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Example: [A, placeholder] with index 1 selected and B returned becomes [A, B]; both rows
        // are filled and there are fewer than four, so a placeholder is appended, giving [A, B,
        // placeholder]. Once four rows are filled no placeholder is added, which caps the list.
        mModel.set(mSelectedPosition, entity);
        int spotCount = getSpotCount();
        if (spotCount == mModel.size() && spotCount < 4) {
            mModel.add(new Spot());
        }

        enableDisableCompare();
        mCompareLocationAdaptor.notifyDataSetChanged();
    }

    private void enableDisableCompare() {
        if (getSpotCount() >= 2) {
            mCompare.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.compare_button_enable));
        } else {
            mCompare.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.compare_button_disable));
        }
    }

    /**
     * A row counts as filled when it is non-null and its display name is non-empty, so
     * placeholders and null entries are not counted.
     */
    private int getSpotCount() {
        int count = 0;
        for (Entity model : mModel) {
            if (model != null && !model.getDisplayName().isEmpty()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns true as soon as one listed entry's time zone display name differs from the given
     * one; entries without a zone, and a null argument, never produce true.
     */
    private boolean isSameTimeZone(TimeZone timeZone) {
        for (Entity model : mModel) {
            if (model != null) {
                if (model.getTimezone() == null || timeZone == null) {
                    continue;
                }

                if (!model.getTimezone().getDisplayName().equals(timeZone.getDisplayName())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 must match the request code used in startSearchActivity; other requests and
        // cancelled searches are ignored.
        if (requestCode != 1234 || resultCode != Activity.RESULT_OK) {
            return;
        }

        insertSpotDataTOModel(data.getExtras());
    }

    @Override
    public void onItemAddClicked(int position) {
        startSearchActivity(position);
    }

    @Override
    public void onItemDeleteClicked(int position) {
        // Example: deleting index 1 of [A, B, C, placeholder] gives [A, placeholder, C,
        // placeholder], removeEmptySpot leaves [A, C], and one placeholder is appended to give [A,
        // C, placeholder]. If every row ends up empty, the list gets one placeholder and then the
        // appended one, so at least two rows remain after any delete.
        mModel.set(position, new Spot());
        removeEmptySpot();
        if (mModel.isEmpty()) {
            mModel.add(new Spot());
        }
        mModel.add(new Spot());
        mCompareLocationAdaptor.notifyDataSetChanged();

        enableDisableCompare();
    }

    /**
     * After each removal the scan restarts from index 0, so the element shifted into index i is
     * not skipped. A null entry counts as empty.
     */
    private void removeEmptySpot() {
        for (int i = 0; i < mModel.size(); i++) {
            if (mModel.get(i) == null || mModel.get(i).getDisplayName().isEmpty()) {
                mModel.remove(i);
                removeEmptySpot();
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        startSearchActivity(position);
    }

    private void startSnapActivity() {
        Intent intent = new Intent(getContext(), CompareLocationSnapActivity.class);
        intent.putExtra("total_locations_to_compare", getSpotCount());
        // Sends the entries at indices 0 up to the filled count, each under the key for its index,
        // so at most four keys are written; the count itself goes in a separate extra.
        for(int i=0; i<getSpotCount(); i++)
        {
            Entity entity = mModel.get(i);
            if(i==0){
                intent.putExtra("compare_location_spot_one", entity);
            } else if(i==1) {
                intent.putExtra("compare_location_spot_two", entity);
            } else if(i==2) {
                intent.putExtra("compare_location_spot_three", entity);
            } else if(i==3) {
                intent.putExtra("compare_location_spot_four", entity);
            }
        }
        startActivity(intent);
    }

    private void startSearchActivity(int position) {
        // Recorded before the search starts so onActivityResult knows which row to overwrite, and
        // saved in onSaveInstanceState so a recreated fragment still targets the same row.
        mSelectedPosition = position;

        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("compare_location_result_intent_key", true);
        startActivityForResult(intent, 1234);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("compare_location_selected_position", mSelectedPosition);
        outState.putParcelableArrayList("compare_location_model", mModel);
    }

    private void sendGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Comparateur (home)");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("comparateur");
        gtmDataMap.setLevel2("index");

        // The host activity must be a BaseMeteoActivity; the null check only covers a fragment
        // that is not attached.
        if (getActivity() != null) {
            ((BaseMeteoActivity)getActivity()).sendGTMPageHit(gtmDataMap.getValuesMap());
        }
    }

}
