/*
 * Screen where the user fills location slots, up to four named spots, and opens a side-by-side
 * comparison once at least two slots hold a named spot. The spots list is shared by reference with
 * the adapter and edited in three ways. Row clicks in LocationViewHolder record pendingSpotIndex
 * and launch a search with request code 1234. onActivityResult writes the chosen entity into that
 * slot. The delete path compacts the list. After each edit, updateCompareButton recolors the
 * compare button and the adapter is refreshed. The list and the pending slot are saved in
 * onSaveInstanceState and read back in onCreateView, while the attach hooks set up a wrapped
 * context and inject the advertising manager and screen tracker.
 */
package app.compare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.ScreenEvent;
import analytics.ScreenTracker;

import app.ads.BaseAdsFragment;
import app.core.AppBindings;
import app.core.AppGraph;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.bumptech.glide.e_2;
import com.zenvitix.advertisingmanager.AdvertisingManager;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.compare.location.snap.CompareLocationSnapActivity;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.data.model.referential.Spot;

import androidx.core.content.ContextCompat;

import injection.FragmentComponentManager;
import injection.InflaterContextWrapper;

import java.util.ArrayList;
import java.util.TimeZone;

public class CompareLocationFragment extends BaseAdsFragment implements View.OnClickListener {
    public CompareLocationAdapter adapter;
    public TextView compareButton;
    public InflaterContextWrapper viewContext;
    /**
     * Read once from the host context in ensureViewContext. When true, getContext still returns a
     * wrapper even while the fragment has no context of its own.
     */
    public boolean contextFixDisabled = false;
    /**
     * Makes injectAdvertisingManager run its body once, even when both onAttach overloads call it.
     */
    public boolean injected = false;
    public ScreenTracker analyticsTracker;
    public View rootView;
    public RelativeLayout spotNotInTimezoneAlert;
    /**
     * Shared with the adapter by reference. A slot holds null, an empty-named Spot for a free
     * slot, or a chosen entity.
     */
    public final ArrayList<Entity> spots = new ArrayList<>();
    /**
     * Slot chosen by the last row click and filled by the next search result. It is -1 until a row
     * is clicked and is saved across recreation.
     */
    public int pendingSpotIndex = -1;
    public RecyclerView recyclerView;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper wrapper = this.viewContext;
        // Fails fast when an existing wrapper's base is not this activity, as happens when a
        // retained fragment comes back on a new activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureViewContext();
        injectAdvertisingManager();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureViewContext();
        injectAdvertisingManager();
    }

    /**
     * Creates the wrapper only once, so later calls keep the base context from the first attach.
     */
    public final void ensureViewContext() {
        if (this.viewContext == null) {
            this.viewContext = new InflaterContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context the fragment reports none, unless the context fix is disabled, in
        // which case a wrapper is still returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureViewContext();
        return this.viewContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper, so views inflated for this fragment get the
        // fragment-aware context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new InflaterContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void injectAdvertisingManager() {
        if (!this.injected) {
            this.injected = true;
            // Both dependencies come from the graph reached through the generated component. The
            // tracker has to be set here, before onResume uses it.
            AppGraph appGraph = ((AppBindings) ((CompareFragmentInjector) generatedComponent())).graph;
            this.advertisingManager = appGraph.advertisingManagerProvider.get();
            this.analyticsTracker = (ScreenTracker) appGraph.screenTrackerProvider.get();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_compare_location, viewGroup, false);
        // Seeds two slots: the entity passed under "compare_location_start_intent_key" plus an
        // empty slot, or two empty slots when there are no extras. With no intent the list is left
        // as it is. A recreated fragment gets back its saved slots and awaited slot instead.
        if (bundle != null && bundle.containsKey("compare_location_model")) {
            this.pendingSpotIndex = bundle.getInt("compare_location_selected_position", -1);
            this.spots.addAll(bundle.<Entity>getParcelableArrayList("compare_location_model"));
        } else if (getActivity().getIntent() != null) {
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras == null) {
                this.spots.add(new Spot());
                this.spots.add(new Spot());
            } else {
                // If extras exist but lack this key, getParcelable yields null. The first slot is
                // then null, and the adapter shows it with a cleared name and no buttons.
                this.spots.add((Entity) extras.getParcelable("compare_location_start_intent_key"));
                this.spots.add(new Spot());
            }
        }
        this.spotNotInTimezoneAlert = (RelativeLayout) this.rootView.findViewById(R.id.spot_not_in_same_timezone_alert);
        ((TextView) this.rootView.findViewById(R.id.spot_not_same_timezone_btn)).setOnClickListener(this);
        RelativeLayout relativeLayout = (RelativeLayout) this.rootView.findViewById(R.id.compare_location_container);
        this.compareButton = (TextView) this.rootView.findViewById(R.id.spot_compare_btn);
        this.compareButton.setOnClickListener(this);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.compare_location_recyclerView);
        // Only when e_2.H returns true for this context do the title, separator and list get extra
        // values through e_2.L. The title and separator get the e_2.A result on both outer
        // positions, and the list gets that result minus activity_horizontal_margin.
        if (e_2.H(getContext())) {
            int iA = (int) e_2.A(getActivity());
            int iA2 = (int) (e_2.A(getActivity()) - getResources().getDimension(R.dimen.activity_horizontal_margin));
            TextView textView = (TextView) this.rootView.findViewById(R.id.compare_title_textView);
            View viewFindViewById = this.rootView.findViewById(R.id.compareSeparator);
            e_2.L(textView, iA, (int) getResources().getDimension(R.dimen.activity_horizontal_margin), iA, 0);
            e_2.L(viewFindViewById, iA, (int) getResources().getDimension(R.dimen.list_item_margin), iA, 0);
            e_2.L(this.recyclerView, iA2, 0, iA2, 0);
        }
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        // The adapter is built after onCreateView has seeded spots, and it holds that same list.
        this.adapter = new CompareLocationAdapter(getActivity(), this.spots, this);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 1234 is the request code of the location search
        if (i == 1234 && i2 == -1) {
            // Reached only for a result code of -1 (RESULT_OK). A missing bundle or a missing
            // "entity" extra leaves the slots unchanged.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Entity entity = (Entity) extras.getParcelable("entity");
                if (entity != null) {
                    // If any existing spot's timezone display name differs from the new entity's,
                    // the alert is shown and the entity is dropped. Spots or entities without a
                    // timezone never raise it.
                    TimeZone timezone = entity.getTimezone();
                    for (Entity next : this.spots) {
                        if (next != null && timezone != null && next.getTimezone() != null && !next.getTimezone().getDisplayName().equals(timezone.getDisplayName())) {
                            this.spotNotInTimezoneAlert.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    // An entity whose id matches an existing spot is rejected with a toast, so no
                    // entity appears twice.
                    for (Entity next : this.spots) {
                        if (next != null && next.getId() == entity.getId()) {
                            Toast.makeText(getContext(), getString(R.string.spot_already_exists), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // pendingSpotIndex must point into spots here. It was set by the row click
                    // that launched this search, or restored along with the list.
                    this.spots.set(this.pendingSpotIndex, entity);
                    int iCountValidSpots = countValidSpots();
                    // A free slot is appended only when every slot is named and fewer than four
                    // are. For [A, empty], choosing B at index 1 gives [A, B]; count 2 equals size
                    // 2, so the list becomes [A, B, empty]. For [A, B, C, empty], choosing D gives
                    // count 4, so no slot is added.
                    if (iCountValidSpots == this.spots.size() && iCountValidSpots < 4) {
                        this.spots.add(new Spot());
                    }
                    updateCompareButton();
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore branch in onCreateView, which only runs when the list key is
        // present.
        outState.putInt("compare_location_selected_position", this.pendingSpotIndex);
        outState.putParcelableArrayList("compare_location_model", this.spots);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenTracker screenTracker = this.analyticsTracker;
        // Logs a screen view on every resume, using the tracker injected on attach.
        screenTracker.trackScreen(new ScreenEvent("Comparateur (home)", "comparateur", "index", null, null, null, null, "classique", kotlin.collections.MapsKt.emptyMap()), requireActivity().getBaseContext());
    }

    public final void updateCompareButton() {
        // Uses the same two-spot threshold as the compare click, so the color shows whether a
        // click will open the comparison.
        if (countValidSpots() >= 2) {
            this.compareButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.compare_button_enable));
        } else {
            this.compareButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.compare_button_disable));
        }
    }

    /**
     * A slot counts when it is non-null and its display name is non-empty, which is the case where
     * the adapter shows the delete button.
     */
    public final int countValidSpots() {
        int i = 0;
        for (Entity entity : this.spots) {
            if (entity != null && !entity.getDisplayName().isEmpty()) {
                i++;
            }
        }
        return i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.spot_compare_btn) {
            // With fewer than two named spots the click does nothing.
            if (countValidSpots() >= 2) {
                Intent intent = new Intent(getContext(), (Class<?>) CompareLocationSnapActivity.class);
                intent.putExtra("total_locations_to_compare", countValidSpots());
                // Reads the first count slots, so named spots must come before empty ones.
                // Positions 0 to 3 map to the four extras, and any later slot is not passed.
                for (int i = 0; i < countValidSpots(); i++) {
                    Entity entity = this.spots.get(i);
                    if (i == 0) {
                        intent.putExtra("compare_location_spot_one", entity);
                    } else if (i == 1) {
                        intent.putExtra("compare_location_spot_two", entity);
                    } else if (i == 2) {
                        intent.putExtra("compare_location_spot_three", entity);
                    } else if (i == 3) {
                        intent.putExtra("compare_location_spot_four", entity);
                    }
                }
                startActivity(intent);
                return;
            }
            return;
        }
        if (id == R.id.spot_not_same_timezone_btn) {
            // Only hides the timezone alert; the rejected entity was already dropped in
            // onActivityResult.
            this.spotNotInTimezoneAlert.setVisibility(View.GONE);
        }
    }

    /**
     * Removes null and empty-named slots, restarting from the start after each removal. For
     * [empty, empty, A], the first call removes index 0 and the nested call removes the new index
     * 0, leaving [A]. The outer loop then ends because its index is past the end. Recursion depth
     * grows with the number of removed slots.
     */
    public final void removeEmptySpots() {
        for (int i = 0; i < this.spots.size(); i++) {
            if (this.spots.get(i) == null || this.spots.get(i).getDisplayName().isEmpty()) {
                this.spots.remove(i);
                removeEmptySpots();
            }
        }
    }
}
