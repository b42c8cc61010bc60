/*
 * A fragment that shows one page of tide rows in a vertical RecyclerView through TideAdapter, with
 * an ad view, a top margin view and a sponsored ad view handed to the adapter. It also offers a
 * filter dialog of three wheels for type, condition and coefficient. The host TideActivity holds
 * the filter state in currentPage, scrollState and scrollDuration. The dialog wheels start from
 * those fields, and applyFilterSelection copies them into the adapter's highlight fields.
 * Arguments go in through newInstance and are read back in onCreate. onCreateView builds the views
 * and adapter and registers filterReceiver, and onDestroyView undoes that and drops the dialog.
 */
package app.ads;

import app.ui.ClickHandler2;
import com.zenvitix.marine.androidapp.managers.MultiRoleHandler;

import app.brinevo.TideAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import callbacks.TideHost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.FragmentListScrollListener;

import com.bumptech.glide.e_2;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.TideActivity;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.data.model.tide.Info;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView;
import com.soltebex.sdk.appsfire.ActionReceiver;

import com.zenvitix.marine.androidapp.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TideFragment extends BaseAdsFragment implements View.OnClickListener {

    public RecyclerView    tideRecyclerView;
    public TideAdapter      adapter;
    public TextView        filterTextView, copyrightTextView;
    public Dialog          filterDialog;
    public TideHost callback;
    /**
     * When true, onCreateView makes the margin view inside topMarginView visible; otherwise it
     * keeps its layout default.
     */
    public boolean bannerLoaded;
    public ArrayList       tideList;
    public Entity          entity;
    /**
     * Page index from the arguments, used by onStart as the key in the activity's dailyTideCache.
     */
    public int             position;
    public View            rootView;

    public View    adView, topMarginView, sponsoredItemView;
    public MultiAdsView paveAdsView, sponsoredAdsView;
    public LinearLayoutManager layoutManager;

    public List filterTypes = null, filterConditions = null;
    /**
     * Strings "20" to "120", 101 entries, so index i holds the number i + 20; built lazily by
     * applyFilterSelection or when the dialog is built.
     */
    public ArrayList coffValues = null;
    public boolean filterInitializedAndShown = false;
    public boolean filterState;

    /**
     * Set in onAttach and cleared in onDetach; onStart casts it to TideActivity.
     */
    public TideFragmentListener listener;

    /**
     * banner_loaded (always false here), tide_list, position and entity go into the arguments, and
     * onCreate reads them back. The callback is a plain field that onAttach takes again from a host
     * that is a TideHost.
     */
    public static TideFragment newInstance(ArrayList tideList, int position, Entity entity, TideHost callback) {
        TideFragment fragment = new TideFragment();
        Bundle args = new Bundle();
        args.putBoolean("banner_loaded", false);
        args.putParcelableArrayList("tide_list", tideList);
        args.putInt("position", position);
        args.putParcelable("entity", entity);
        fragment.setArguments(args);
        fragment.entity = entity;
        fragment.callback = callback;
        return fragment;
    }

    /**
     * Null before attach and after detach; a host of any other Activity type makes the cast throw
     * ClassCastException.
     */
    public TideActivity getTideActivity() {
        return (getActivity() != null) ? (TideActivity) getActivity() : null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (TideFragmentListener) activity;
            if (activity instanceof TideHost) callback = (TideHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulling it makes onStart skip the cache write once the fragment is detached.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, except entity, which newInstance may
        // already have set.
        if (getArguments() != null) {
            bannerLoaded  = getArguments().getBoolean("banner_loaded");
            tideList      = getArguments().getParcelableArrayList("tide_list");
            position      = getArguments().getInt("position");
            entity        = getArguments().getParcelable("entity");
        }
    }

    /**
     * Does nothing while the activity or the adapter is null, so it has effect only once
     * onCreateView has built the adapter.
     */
    public void applyFilterSelection(TideActivity activity) {
        if (activity != null && adapter != null) {
            adapter.highlightValue = activity.currentPage;
            adapter.highlightMode = activity.scrollState;

            if (coffValues == null) {
                ArrayList values = new ArrayList();
                for (int i = 20; i <= 120; i++) {
                    values.add(String.valueOf(i));
                }
                coffValues = values;
            }
            // scrollDuration is an index, not a value: for example 10 gives "30" and a threshold
            // of 30. An index outside 0 to 100 throws IndexOutOfBoundsException.
            adapter.highlightThreshold = Integer.valueOf((String)coffValues.get(activity.scrollDuration));
            // Rebinds every row so the new highlight settings show at once.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The apply button of the filter dialog (ClickHandler kind 0): MultiTaskRunnable kind 1 gives the
     * three wheels' positions to a new adapter, tells the other pages and closes the dialog.
     */
    public void applyWheelSelection(WheelView typeWheel, WheelView conditionWheel, WheelView coffWheel) {
        new com.soltebex.sdk.appsfire.util.MultiTaskRunnable(this, typeWheel, conditionWheel, coffWheel, 1).run();
    }

    /**
     * Registered in onCreateView for the action "filer_values_changed" and unregistered in
     * onDestroyView; senders must use that action string character for character.
     */
    public final ActionReceiver filterReceiver = new ActionReceiver(this, 5);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tide, container, false);
        // The instance outlives configuration changes, so fields such as tideList and coffValues
        // persist while views are rebuilt here each time.
        this.setRetainInstance(true);

        int padding = (int) e_2.A(getContext());

        filterTextView = rootView.findViewById(R.id.tide_filter);
        // A null transformation shows the text exactly as set, without, for example, an all-caps
        // transformation from the style.
        filterTextView.setTransformationMethod(null);
        e_2.L(filterTextView, padding, 0, padding, 0);
        filterTextView.setOnClickListener(this);

        copyrightTextView = rootView.findViewById(R.id.copyright_textview);
        copyrightTextView.setTransformationMethod(null);
        e_2.L(copyrightTextView, padding, 0, padding, 0);

        tideRecyclerView = rootView.findViewById(R.id.tide_recyclerview);
        getActivity();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tideRecyclerView.setLayoutManager(layoutManager);

        // Passing the RecyclerView as parent with attachToRoot false gives the row proper layout
        // params without adding it to the list.
        adView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tide_ad_editor, tideRecyclerView, false);
        paveAdsView = adView.findViewById(R.id.multi_ads_view);
        paveAdsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_PAVE_12);
        paveAdsView.setVisibility(View.GONE);
        registerAdView(paveAdsView);

        topMarginView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tide_top_margin, tideRecyclerView, false);
        if (bannerLoaded) {
            topMarginView.findViewById(R.id.margin_50_dp_view).setVisibility(View.VISIBLE);
        }

        sponsoredItemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tide_adv_sponso, tideRecyclerView, false);
        sponsoredAdsView = sponsoredItemView.findViewById(R.id.multi_ads_view_sponso);
        sponsoredAdsView.setAdvertisingSpaceId(AdvertisingSpaceId.METEOMARINE_SPONSO_20);
        sponsoredAdsView.setVisibility(View.GONE);
        registerAdView(sponsoredAdsView);

        // The three extra views and this fragment go to the adapter, which places them among the
        // tide rows.
        adapter = new TideAdapter(getActivity(), adView, topMarginView, tideList, entity, sponsoredAdsView, this);
        
        // Must run after the adapter exists and before setAdapter, so the first bind already uses
        // the activity's filter.
        applyFilterSelection(getTideActivity());
        tideRecyclerView.setAdapter(adapter);
        // A null or empty list leaves the list INVISIBLE, which keeps its layout space, unlike
        // GONE.
        if (tideList != null && !tideList.isEmpty()) {
            tideRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tideRecyclerView.setVisibility(View.INVISIBLE);
        }
        tideRecyclerView.setOnScrollListener(new FragmentListScrollListener(this, 2));

        // Paired with the unregister in onDestroyView; each rebuilt view registers once.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(filterReceiver, new IntentFilter("filer_values_changed"));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start, including returning from the background, puts the list back at its first
        // row.
        tideRecyclerView.scrollToPosition(0);
        if (listener != null) {
            ((TideActivity) listener).dailyTideCache.put(position, this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tideResult is dereferenced without a check, so it must be set before this view is
        // created.
        TideActivity activity = (TideActivity) getActivity();

        if (activity != null) {
            Info info = activity.tideResult.getInfo();
            if (info != null && info.getTidePlace() != null && !info.getTidePlace().isEmpty()) {
                copyrightTextView.setText(activity.tideResult.getInfo().getTidePlace());
            } else {
                copyrightTextView.setVisibility(View.GONE);
            }
            // The filter entry is offered only when the info reports coefficients; a null info
            // hides it too.
            if (info != null && info.isCoffPresent()) {
                filterTextView.setVisibility(View.VISIBLE);
            } else {
                filterTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super so getActivity() still returns the host for LocalBroadcastManager.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(filterReceiver);

        // The dialog was built on the old view's activity context. Dismissing and nulling it means
        // the next onClick builds a fresh one.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tide_filter) {
            // The dialog is built once per view and then reused. Later clicks only show it again, with the
            // wheels as they were left.
            if (filterDialog == null) {
                filterDialog = new Dialog(getActivity());
                filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                filterDialog.setContentView(R.layout.dialog_filter_tide);

                WheelView filterType = filterDialog.findViewById(R.id.filter_type);
                filterType.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
                filterType.setSkin(WheelView.Skin.Holo);
                filterType.setWheelData((filterTypes = Arrays.asList(getResources().getStringArray(R.array.tide_filter_type))));
                TideActivity activity = getTideActivity();
                if (activity != null) {
                    // The selections come from the same three activity fields that
                    // applyFilterSelection reads, so the wheels and the list agree.
                    filterType.setSelection(activity.currentPage);
                }
                filterInitializedAndShown = true;

                WheelView filterCondition = filterDialog.findViewById(R.id.filter_condition);
                filterCondition.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
                filterCondition.setSkin(WheelView.Skin.Holo);
                filterCondition.setWheelData((filterConditions = Arrays.asList(getResources().getStringArray(R.array.tide_filter_condition))));
                activity = getTideActivity();
                if (activity != null) {
                    filterCondition.setSelection(activity.scrollState);
                }

                WheelView coffValuesWheel = filterDialog.findViewById(R.id.filter_coff);
                coffValuesWheel.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
                coffValuesWheel.setSkin(WheelView.Skin.Holo);
                // Same 20 to 120 content as in applyFilterSelection, so an index means the same
                // value in both places.
                ArrayList values = new ArrayList();
                for (int i = 20; i <= 120; i++) {
                    values.add(String.valueOf(i));
                }
                coffValues = values;
                coffValuesWheel.setWheelData(values);
                activity = getTideActivity();
                if (activity != null) {
                    coffValuesWheel.setSelection(activity.scrollDuration);
                }

                // Listeners are attached only after all three wheels exist, because the type
                // listener is given the other two.
                filterType.setOnWheelItemSelectedListener(
                        new TideFilterTypeListener(this, filterCondition, coffValuesWheel));

                filterCondition.setOnWheelItemSelectedListener(
                        new MultiRoleHandler(15, this, filterType));

                coffValuesWheel.setOnWheelItemSelectedListener(
                        new TideFilterWheelListener(this, filterType));

                Button cancelButton = filterDialog.findViewById(R.id.btn_tide_filter_cancel);
                cancelButton.setOnClickListener(new ClickHandler2(this, 9));

                Button applyButton = filterDialog.findViewById(R.id.btn_tide_filter_apply);
                applyButton.setOnClickListener(new ClickHandler(this, filterType, filterCondition, coffValuesWheel, 0));
            }

            // Shows either the new dialog or the reused one.
            filterDialog.show();
        }
    }
}
