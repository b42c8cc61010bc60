/*
 * Runs a search screen that shows text or location-based spot results inside a host activity,
 * which must implement the nested listener interface. newInstance packs a mode number, a
 * first-search flag, a spot list and a location into the arguments, and onCreate reads them back.
 * onCreateView then builds the views and adapter, attaches a debounced text watcher and attaches a
 * keyboard-detection layout listener. Edits in the search box reach the host through
 * onSearchTextChanged after a short pause. The host answers by calling the public setters, such as
 * notifyDataSetChanged, showProgressBar, setHeaderText and setView, to show results or an empty
 * state.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.adapters.SearchAdapter;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.referential.Spot;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is its own click listener for the geoloc and erase buttons, and its own adapter
 * listener, so row taps come back through onItemSelected.
 */
public class SearchFragment extends AbstractFragment implements View.OnClickListener, SearchAdapter.SearchAdapterListener {

    private final static String TAG = "SearchFragment";

    /**
     * Argument keys, which must match between newInstance and onCreate or the values read back as
     * defaults.
     */
    private static final String ARG_FROM_WHERE = "from_where";
    private static final String ARG_FIRST_SEARCH = "is_first_search";
    private static final String ARG_RESULT_LIST = "result_list";
    private static final String ARG_LOCATION = "location";

    /**
     * Screen mode taken from the arguments; the switches handle 0 to 6, and any other value leaves
     * the layout's own header, hint and image untouched.
     */
    private int mFromWhere = 0;
    private boolean mIsFirstSearch;
    /**
     * The list from the arguments, handed to the adapter when the views are built.
     */
    private ArrayList<Spot> mSpotList;
    /**
     * Set in onAttach and cleared in onDetach; the debounced search checks it for null, but the
     * click and item callbacks call it directly.
     */
    private OnFragmentInteractionListener mOnFragmentInteractionListener;

    private SearchAdapter mSearchAdapter;
    private EditText mSearchEditText;
    private ImageButton mGeolocButton;
    private ImageButton mEraseButton;
    private TextView mHeaderTextview;
    private TextView mContentTextview;
    private RecyclerView mContentRecyclerView;
    private LinearLayout mSearchNotFoundView;
    private RelativeLayout mSearchLayout;
    private RelativeLayout mHeaderLayout;
    private View mRootView;
    private ImageView mHeaderImageView;
    private ProgressBar mSearchProgressBar;
    private LinearLayoutManager mLinearLayoutManager;
    private Location mCurrentBestLocation;
    private TextView mFilterTextview;
    /**
     * Last keyboard state seen by the layout listener, so the header image only changes when the
     * keyboard opens or closes, not on every layout pass.
     */
    private boolean isKeyBoardOpened = false;
    /**
     * Both kept so onDestroyView can remove the same listener from the same view tree it was added
     * to.
     */
    private View mActivityRootView;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * The list goes in as Serializable and the location as Parcelable; a null for either is stored
     * and read back as null.
     */
    public static SearchFragment newInstance(int fromWhere, boolean isFirstSearch, ArrayList<Spot> spotList, Location currentBestLocation) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_WHERE, fromWhere);
        args.putBoolean(ARG_FIRST_SEARCH, isFirstSearch);
        args.putSerializable(ARG_RESULT_LIST, spotList);
        args.putParcelable(ARG_LOCATION, currentBestLocation);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the public constructor is used without newInstance; the
        // fragment then stays in mode 0, not first search, with no list and no location.
        if (getArguments() != null) {
            mFromWhere = getArguments().getInt(ARG_FROM_WHERE);
            mIsFirstSearch = getArguments().getBoolean(ARG_FIRST_SEARCH);
            mSpotList = (ArrayList<Spot>) getArguments().getSerializable(ARG_RESULT_LIST);
            mCurrentBestLocation = getArguments().getParcelable(ARG_LOCATION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_search, container, false);
        // initViews must run first, because the watcher and the keyboard listener use the views
        // and fields it sets.
        initViews();
        setupTextWatcher();
        setListenerToRootView();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus goes to the search box before the keyboard is forced open, so typing lands there
        // at once.
        mSearchEditText.requestFocus();
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here, at attach time, rather than
            // at its first callback.
            mOnFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, a debounced search that is still pending finds null and skips its host
        // call.
        mOnFragmentInteractionListener = null;
    }

    public interface OnFragmentInteractionListener extends AbstractFragment.OnFragmentInteractionListener {

        void onItemSelected(int position);

        void onGeolocAsked();

        void onSearchTextChanged(String text);

        void onErasePressed();
    }

    public void setHeaderText(String string) {
        mHeaderTextview.setText(string);
    }

    public void setContentText(String string) {
        mContentTextview.setText(string);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) for the not-found container.
     */
    public void setView(int visible) {
        mSearchNotFoundView.setVisibility(visible);
    }

    public void setContentTextView(int visible) {
        mContentTextview.setVisibility(visible);
    }

    private void initViews() {
        mSearchEditText = mRootView.findViewById(R.id.search_edittext);
        mGeolocButton = mRootView.findViewById(R.id.search_geoloc_imagebutton);
        mEraseButton = mRootView.findViewById(R.id.erase_imagebutton);
        mHeaderTextview = mRootView.findViewById(R.id.header_textview);
        mContentTextview = mRootView.findViewById(R.id.content_textview);
        mFilterTextview = mRootView.findViewById(R.id.filter_textview);
        mContentRecyclerView = mRootView.findViewById(R.id.search_recyclerview);
        mSearchLayout = mRootView.findViewById(R.id.search_layout);
        mHeaderImageView = mRootView.findViewById(R.id.header_imageview);
        mSearchProgressBar = mRootView.findViewById(R.id.search_progess);
        mHeaderLayout = mRootView.findViewById(R.id.header_layout);
        // The progress bar starts hidden; the geoloc button and showProgressBar show it.
        mSearchProgressBar.setVisibility(View.GONE);
        mSearchAdapter = new SearchAdapter(getActivity(),
                this,
                mSpotList,
                mCurrentBestLocation);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mContentRecyclerView.setLayoutManager(mLinearLayoutManager);
        mContentRecyclerView.setAdapter(mSearchAdapter);
        mSearchNotFoundView = mRootView.findViewById(R.id.search_not_found_container);
        mEraseButton.setOnClickListener(this);
        mGeolocButton.setOnClickListener(this);

        // Each block sets left and right margins from the ScreenUtils side margin in pixels, then
        // top and bottom from dimension resources or zero.
        ScreenUtils.getsINSTANCE().setMargins(mSearchLayout,
                (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()),
                (int) getResources().getDimension(R.dimen.normal_margin),
                (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()),
                (int) getResources().getDimension(R.dimen.little_margin));

        ScreenUtils.getsINSTANCE().setMargins(mHeaderLayout,
                (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()),
                0,
                (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()),
                0);

        ScreenUtils.getsINSTANCE().setMargins(mContentTextview,
                (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()),
                (int) getResources().getDimension(R.dimen.little_margin),
                (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()),
                0);

        ScreenUtils.getsINSTANCE().setMargins(mContentRecyclerView,
                (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()),
                0,
                (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()),
                0);

        // Fills the content text by mode first; the switch below may still replace it, for example
        // in mode 5.
        setFirstSearchContentText();

        // Mode 0 drops the image and clears the filter text. Modes 1 to 5 each pick a header image
        // and hide the filter. Mode 6 drops the image and uses the tide-place hint. In modes 0 to
        // 5 a first search sets the first-search header; in every mode a first search also shows
        // the content text.
        switch (mFromWhere) {
            case 0:
                mHeaderImageView.setVisibility(View.GONE);
                mHeaderLayout.setVisibility(View.VISIBLE);
                mFilterTextview.setText("");
                if (mIsFirstSearch) {
                    mHeaderTextview.setText(getString(R.string.search_header_first_search));
                    mContentTextview.setVisibility(View.VISIBLE);
                }

                break;
            case 1:
                mHeaderImageView.setImageResource(R.drawable.home_img_port);
                mFilterTextview.setVisibility(View.INVISIBLE);
                if (mIsFirstSearch) {
                    mHeaderTextview.setText(getString(R.string.search_header_first_search));
                    mContentTextview.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                mHeaderImageView.setImageResource(R.drawable.home_img_glisse);
                mFilterTextview.setVisibility(View.INVISIBLE);
                if (mIsFirstSearch) {
                    mHeaderTextview.setText(getString(R.string.search_header_first_search));
                    mContentTextview.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mHeaderImageView.setImageResource(R.drawable.home_img_plage);
                mFilterTextview.setVisibility(View.INVISIBLE);
                if (mIsFirstSearch) {
                    mHeaderTextview.setText(getString(R.string.search_header_first_search));
                    mContentTextview.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                mHeaderImageView.setImageResource(R.drawable.home_img_peche);
                mFilterTextview.setVisibility(View.INVISIBLE);
                if (mIsFirstSearch) {
                    mHeaderTextview.setText(getString(R.string.search_header_first_search));
                    mContentTextview.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                mContentTextview.setText(getString(R.string.search_content_first_search));
                mHeaderImageView.setImageResource(R.drawable.home_img_spot_interieur);
                mFilterTextview.setVisibility(View.INVISIBLE);
                if (mIsFirstSearch) {
                    mHeaderTextview.setText(getString(R.string.search_header_first_search));
                    mContentTextview.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                mHeaderImageView.setVisibility(View.GONE);
                mSearchEditText.setHint(getString(R.string.rechercher_un_lieu_de_marees));
                if (mIsFirstSearch) {
                    mContentTextview.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    private void setupTextWatcher() {
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            // One timer per watcher, replaced on every edit so that only the latest edit's search
            // can fire.
            private Timer timer = new Timer();
            // Example: keys at 0 ms and 200 ms; the second cancels the first, and the search fires
            // once at 533 ms.
            private final long DELAY = 333; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty box restores the mode's hint, since the geoloc click may have changed
                // it to the around-me text.
                if (charSequence.length() == 0) {
                    if (mFromWhere == 6) {
                        mSearchEditText.setHint(getString(R.string.rechercher_un_lieu_de_marees));
                    } else {
                        mSearchEditText.setHint(getString(R.string.home_search_hint));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (getActivity() != null) {
                    // afterTextChanged already runs on the main thread, so runOnUiThread runs this
                    // block right away, before the timer work below.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            mHeaderTextview.setText(getString(R.string.search_header_results));
                            mContentTextview.setText("");
                            mContentTextview.setVisibility(View.GONE);
                            mSearchNotFoundView.setVisibility(View.GONE);
                            // Typing turns location display off in the adapter; only the geoloc
                            // button turns it back on.
                            mSearchAdapter.setCanShowLocation(false);
                            mSearchAdapter.notifyDataSetChanged();
                            // An empty box offers the geoloc button, and any text offers the erase
                            // button instead.
                            if (mSearchEditText.getText().toString().equals("")) {
                                mEraseButton.setVisibility(View.INVISIBLE);
                                mGeolocButton.setVisibility(View.VISIBLE);
                            } else {
                                mGeolocButton.setVisibility(View.INVISIBLE);
                                mEraseButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                // debounce: drop the pending search while the user keeps typing
                timer.cancel();
                // If the text equals the around-me string, the pending search has been cancelled
                // and no new one is scheduled, so no text search is sent for it.
                if (!mSearchEditText.getText().toString().equals(getString(R.string.search_around_me))) {
                    // set a new Timer
                    final Timer searchTimer = new Timer();
                    // Stored so that the next edit's cancel call hits this timer.
                    timer = searchTimer;
                    // schedule a new task to be done after DELAY is over
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread and only fires if no further edit
                            // arrived within DELAY. The call is handed to the main thread, where
                            // the listener is null-checked because the fragment may have been
                            // detached in the meantime.
                            mSearchEditText.post(new Runnable() {
                                public void run() {
                                    if (mOnFragmentInteractionListener != null) {
                                        mOnFragmentInteractionListener.onSearchTextChanged(mSearchEditText.getText().toString());
                                    }
                                }
                            });
                            // The timer's only task has run, so its thread can end.
                            searchTimer.cancel();
                        }

                    }, DELAY);
                }
            }
        });
    }

    /**
     * Set up a listener on the activity's content view to detect when the keyboard is opened or closed
     */
    public void setListenerToRootView() {
        // Requires an attached activity; it is called from onCreateView, where getActivity()
        // returns the host.
        final View activityRootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        mActivityRootView = activityRootView;
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Window height minus content height; for example, 1920 minus 1100 is 820 pixels,
                // which counts as open, while a gap of 100 or less counts as closed.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                    if (!isKeyBoardOpened) {
                        // Returning here also skips setting the flag, so the opening is detected
                        // again on a later pass once an activity is present.
                        if (getActivity() == null) {
                            return;
                        }
                        // Mode 0 has no header image, so only the other modes hide it, and only on
                        // screens ScreenUtils does not treat as large.
                        if (mFromWhere != 0) {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    if (!ScreenUtils.isScreenLarge(getActivity())) {
                                        mHeaderImageView.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }
                    isKeyBoardOpened = true;
                } else if (isKeyBoardOpened) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Modes 0 and 6 hid the image in initViews, so it is shown again only for
                    // modes 1 to 5.
                    if (mFromWhere != 0 && mFromWhere != 6) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                mHeaderImageView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    isKeyBoardOpened = false;
                }
            }
        };
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both fields are null if setListenerToRootView never ran; otherwise the listener is
        // removed so it stops running on the activity's tree after this view is gone.
        if (mActivityRootView != null && mGlobalLayoutListener != null) {
            mActivityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    public void setFirstSearchContentText() {
        // Modes 1 to 4 put category names into the base string, for example mode 1 passes ports
        // and anchorages joined by ", ". Mode 6 and unknown modes keep the layout's text.
        switch (mFromWhere) {
            case 0:
                mContentTextview.setText(String.format(getString(R.string.search_content_first_search)));
                break;
            case 1:
                mContentTextview.setText(String.format(getString(R.string.search_content_first_search_base), getString(R.string.search_dialog_ports) + ", " + getString(R.string.search_dialog_mouillages)));
                break;
            case 2:
                mContentTextview.setText(String.format(getString(R.string.search_content_first_search_base), getString(R.string.search_dialog_sport)));
                break;
            case 3:
                mContentTextview.setText(String.format(getString(R.string.search_content_first_search_base), getString(R.string.search_dialog_plages) + ", " + getString(R.string.search_dialog_criques)));
                break;
            case 4:
                mContentTextview.setText(String.format(getString(R.string.search_content_first_search_base), getString(R.string.search_dialog_plongee)));
                break;
            case 5:
                mContentTextview.setText(getString(R.string.search_content_first_search));
                break;
        }
    }

    /**
     * Called by the host after it has results; the adapter gets the current query text first, then
     * the list scrolls back to the top.
     */
    public void notifyDataSetChanged() {
        mSearchAdapter.setCurrentSearch(mSearchEditText.getText().toString());
        mSearchAdapter.notifyDataSetChanged();
        mContentRecyclerView.smoothScrollToPosition(0);
    }

    public void showProgressBar() {
        mSearchProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        mSearchProgressBar.setVisibility(View.GONE);
    }

    public void setFilterText(String filterParam) {
        mFilterTextview.setText(filterParam);
    }

    /**
     * Keeps the fragment's copy and the adapter's location in step; the getter below returns the
     * fragment's copy.
     */
    public void setCurrentBestLocation(Location currentBestLocation) {
        mCurrentBestLocation = currentBestLocation;
        mSearchAdapter.setUserLocation(currentBestLocation);
    }

    @Override
    public void onClick(View view) {
        // Puts the screen into results mode and swaps the buttons. It shows the progress bar until
        // the host calls hideProgressBar. It shows the around-me text as a hint, not as typed
        // text, so no text search is scheduled, and then asks the host for a location search.
        if (view == mGeolocButton) {
            // geoloc asked
            Log.d(TAG, "mGeolocButton !!!");

            mHeaderTextview.setText(getString(R.string.search_header_results));
            mContentTextview.setText("");
            mContentTextview.setVisibility(View.GONE);
            mGeolocButton.setVisibility(View.INVISIBLE);
            mEraseButton.setVisibility(View.VISIBLE);
            mSearchProgressBar.setVisibility(View.VISIBLE);
            mSearchEditText.setHint(getString(R.string.search_around_me));
            mOnFragmentInteractionListener.onGeolocAsked();
            mSearchAdapter.setCanShowLocation(true);
        } else if (view == mEraseButton) {

            // Clearing the text fires the watcher: the header switches to results, the geoloc
            // button returns and a debounced search with empty text is scheduled. After that, the
            // host is told directly.
            if (mFromWhere == 6) {
                mSearchEditText.setHint(getString(R.string.rechercher_un_lieu_de_marees));
            }
            mSearchEditText.setText("");
            mOnFragmentInteractionListener.onErasePressed();
        }
    }

    /**
     * Sends a page hit with fixed labels; the host must be an AbstractActivity for the cast to
     * succeed.
     */
    public void sendGTMEvent() {
        GTMDataMap mGTMDataMap = new GTMDataMap();
        mGTMDataMap.setScreenName("Recherche (liste)");
        mGTMDataMap.setScreenType("classique");
        mGTMDataMap.setLevel1("recherche");
        mGTMDataMap.setLevel2("liste_cotiere");
        if (getActivity() != null) {
            ((AbstractActivity) getActivity()).sendGTMPageHit(mGTMDataMap.getValuesMap());
        }
    }

    /**
     * setText fires the watcher, which also schedules a debounced search with empty text and sets
     * the same button state that is then set here.
     */
    public void clearSearchBar() {
        mSearchEditText.setText("");
        mGeolocButton.setVisibility(View.VISIBLE);
        mEraseButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes the adapter's row position straight to the host, which resolves it against its own
     * results.
     */
    @Override
    public void onItemSelected(int position) {
        mOnFragmentInteractionListener.onItemSelected(position);
    }

    public Location getCurrentBestLocation() {
        return mCurrentBestLocation;
    }
}
