/*
 * Shows a sorted list of models either as swipeable pages, one page per data type with a gallery
 * of type names kept in step, or as one list with section headers, and can run an entity search
 * from a text field or from the last known location. Subclasses supply the data through
 * getListData and the display mode through getTypeData, and refreshViewList rebuilds the shared
 * mListData from them on every resume and after each handled search result. Typing schedules a
 * search 500 ms later on a Timer thread, which posts the web service call to the UI thread.
 * onFinish keeps only responses that still match the search, and handleResultSearch lets the
 * subclass take the result before the view is refreshed. DataPagerAdapter regroups the shared list
 * into per-type sublists and recycles the list views of its pages.
 */
package com.zenvitix.marine.androidapp.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solsafen.bkdroid.adapters.EfficientListAdapter;
import com.solsafen.bkdroid.webservices.request.Request;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.adapters.EfficientHeaderListViewAdapter;
import com.zenvitix.marine.androidapp.adapters.EfficientHeaderListViewAdapter.SectionIndexerHelper;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.ws.envelope.RechercheEntiteEnvelope;
import com.zenvitix.marine.androidapp.viewholder.FavoriteToAddViewHolder;
import com.zenvitix.marine.androidapp.viewholder.HeaderViewHolder;
import com.zenvitix.marine.androidapp.viewholder.ItemViewHolder;
import com.zenvitix.marine.androidapp.views.AdvancedListView;
import com.zenvitix.marine.androidapp.views.LCMListView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractListDataActivity extends AbstractActivity  implements OnItemSelectedListener,
OnPageChangeListener, OnKeyListener, TextWatcher, SectionIndexerHelper<AbstractModel>{


    /**
     * Shown only when isInViewPager returns false; it then holds the whole list, with header rows
     * supplied through getSection.
     */
    private AdvancedListView mAdvancedListView;

    /**
     * Gallery of section names above the pager; its selection and the pager page are kept in step
     * by onItemSelected and onPageSelected.
     */
    private Gallery mGallery;
    private ViewPager mViewPager;
    protected TextView mViewEmpty;


    /**
     * One list object for the life of the activity, cleared and refilled rather than replaced,
     * because both DataPagerAdapter and the header list adapter keep this same reference.
     */
    private List<AbstractModel> mListData;

    /**
     * Display names of the current pager sections, in page order, so index i names page i; it is
     * the backing list of mAdapterTypeEntite.
     */
    private List<String> mListTypeEntite;
    private ArrayAdapter<String> mAdapterTypeEntite;

    private ProgressBar mProgressBarSearch;
    /**
     * Pending debounced text search; null when nothing is scheduled, and each new keystroke
     * replaces it.
     */
    private Timer mWsTimer;
    /**
     * Assigned only when isSearchVisible returns true, so the search handlers below need the
     * search bar to be enabled.
     */
    private EditText mEditTextSearch;
    private View mLinearLayoutSearch;

    private static final String TAG = "AbstractFavoriteActivity";


    /**
     * Created on the first location search and reused afterwards.
     */
    private LocationManager mLocationManager;

    /**
     * Modes returned by getTypeData: plain items, or items shown with FavoriteToAddViewHolder rows
     * that can be checked.
     */
    public static final int TYPE_VIEW_DATA = 0;
    public static final int TYPE_CHECKABLE_DATA = 1;

    /**
     * Hook for subclasses; the returned string resource is set on mViewEmpty in onCreate.
     */
    protected int getTextEmptyList(){
        return R.string.searchNoResult;
    }

    protected boolean isTitleListViewEnable(){
        return true;
    }

    /**
     * When true the data is split into pages per type; when false one sectioned list is shown and
     * the gallery and pager are hidden.
     */
    protected boolean isInViewPager(){
        return true;
    }

    /**
     * Type code passed unchanged to both forms of the web service search.
     */
    protected int getTypeEntiteToSearch(){
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_list_entite);

        mLinearLayoutSearch = findViewById(R.id.linearLayoutSearch);
        // The search widgets are looked up only in this branch, so mEditTextSearch and
        // mProgressBarSearch stay null when search is hidden.
        if(isSearchVisible()){
            mLinearLayoutSearch.setVisibility(View.VISIBLE);
            mEditTextSearch = (EditText) findViewById(R.id.editTextSearch);
            mEditTextSearch.setOnKeyListener(this);
            mEditTextSearch.addTextChangedListener(this);
            mProgressBarSearch = (ProgressBar) findViewById(R.id.progressBarSearch);
            // Gives the subclass an empty result once at startup; with the default hook nothing
            // else happens.
            onResultSearch(null);
        }else{
            mLinearLayoutSearch.setVisibility(View.GONE);
        }
        mGallery = (Gallery) findViewById(R.id.gallery);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewEmpty = (TextView) findViewById(R.id.emptyView);
        mAdvancedListView = (AdvancedListView) findViewById(R.id.advancedListView);

        // Set before either branch, because both the pager mode and the list mode show this same
        // empty view.
        mViewEmpty.setText(getTextEmptyList());

        if(isInViewPager()){
            mAdvancedListView.setVisibility(View.GONE);
            // Page changes drive the gallery selection through onPageSelected.
            mViewPager.setOnPageChangeListener(this);
            mListTypeEntite = new ArrayList<String>();
            mAdapterTypeEntite = new ArrayAdapter<String>(this, R.layout.item_gallery_text, android.R.id.text1,
                    mListTypeEntite);
            mGallery.setAdapter(mAdapterTypeEntite);
            mGallery.setOnItemSelectedListener(this);

            if(isTitleListViewEnable()){
                mGallery.setVisibility(View.VISIBLE);
            }else{
                mGallery.setVisibility(View.GONE);
            }
        }else{
            mAdvancedListView.setVisibility(View.VISIBLE);
            // In list mode the ListView shows or hides the empty view itself; in pager mode
            // refreshViewList toggles it by hand.
            mAdvancedListView.setEmptyView(mViewEmpty);
            mAdvancedListView.setDivider(null);
            mAdvancedListView.setDividerHeight(1);
            mGallery.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }

    }

    protected abstract List<? extends AbstractModel> getListData();
    protected abstract int getTypeData();
    protected abstract boolean isSearchVisible();


    @Override
    protected void onResume() {
        super.onResume();
        // The data is reloaded on every resume, so changes made on other screens appear when the
        // user comes back.
        refreshViewList();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Cancels a pending debounced search so no web service call starts while the activity is
        // paused.
        resetTimer();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(this.mAdapterTypeEntite != null){
            this.mAdapterTypeEntite.notifyDataSetChanged();
        }
    }

    /**
     * Cancel drops any task still scheduled and ends the timer thread; the field is cleared so a
     * new Timer is made for the next search.
     */
    private void resetTimer(){
        if(mWsTimer != null){
            mWsTimer.purge();
            mWsTimer.cancel();
            mWsTimer = null;
        }
    }



    public void onClickLocationSearch(View view){
        // Clearing the field schedules a debounced empty search, but the callSearch below resets
        // the timer at once, so only the location search goes out.
        mEditTextSearch.setText(null);

        if(mLocationManager == null){
            mLocationManager = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);
        }
        Location locationGPS = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location locationNetwork = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        // Use the most recent of the known locations
        if(locationGPS != null){
            if(locationNetwork != null){
                // The newer fix wins and a tie goes to GPS: with GPS at 1000 and network at 2000
                // the network location is searched; with both at 1000 GPS is used.
                if(locationGPS.getTime() < locationNetwork.getTime()){
                    callSearch(null,locationNetwork);
                }else{
                    callSearch(null,locationGPS);
                }
            }else{
                callSearch(null,locationGPS);
            }
        }else{
            if(locationNetwork != null){
                callSearch(null,locationNetwork);
            }else{
                // With neither provider holding a fix, no search is made and only a message is
                // shown.
                Toast.makeText(this, R.string.locationNotAvailable, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onClickDeleteSearch(View view){
        // Triggers onTextChanged, so 500 ms later an empty search runs and
        // handleResultSearch(null) clears the results.
        mEditTextSearch.setText(null);
    }


    /**
     * Drops stale responses. A text search is handled only if its rech parameter, URL-decoded
     * back, equals the trimmed field text. Any response carrying lon is accepted. A
     * response that is not a RechercheEntiteEnvelope is handled as an empty result.
     */
    @Override
    public void onFinish(Request request, Object response) {
        // The parameter values are read back from the request to tell which search this response
        // answers.
        super.onFinish(request, response);
        Object rechParams = request.getParameters().get("rech");
        Object longParams = request.getParameters().get("lon");

        // Only handle the response matching the current search text, or a location search
        if((rechParams != null && mEditTextSearch != null
                && URLDecoder.decode((String)rechParams).equals(mEditTextSearch.getText().toString().trim()))
                || longParams != null){
            if(response instanceof RechercheEntiteEnvelope){
                handleResultSearch((RechercheEntiteEnvelope)response);
            }else{
                handleResultSearch(null);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is captured now, at the keystroke, so the delayed task searches what was typed
        // at that moment.
        final String search = mEditTextSearch.getText().toString();

        // Delay the search until the user stops typing
        resetTimer();
        mWsTimer = new Timer();
        // The task runs on the Timer's own thread; callSearch moves the view work to the UI
        // thread.
        mWsTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                callSearch(search, null);
            }
        }, 500);

    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean res = false;
        // Enter searches at once; callSearch resets the timer, so a pending debounced search for
        // the same text is dropped.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            callSearch();
            hideKeyboard();
            // Returning true consumes Enter so the text field gets no newline.
            res = true;
        }
        return res;
    }


    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the search field's window token, so it works only when the search bar exists.
        imm.hideSoftInputFromWindow(mEditTextSearch.getWindowToken(), 0);
    }

    private void callSearch(){
        callSearch(mEditTextSearch.getText().toString(), null);
    }

    /**
     * May be called from the Timer thread, hence the post to the UI thread below. Trimmed empty
     * text becomes null. Non-empty text is URL-encoded, which onFinish
     * decodes back. UTF-8 is always supported, so the catch only logs, and the raw text would be sent.
     */
    private void callSearch(String search, final Location location) {

        // A location search or an Enter press cancels any pending debounced text search.
        resetTimer();

        if (search != null) {
            // Trimmed here and also in onFinish, so " bar " is sent as "bar" and its response
            // still matches the field text " bar ".
            search = search.trim();
            if (search.length() == 0) {
                search = null;
            } else {
                try {
                    search = URLEncoder.encode(search, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.w(TAG, e);
                }
            }
        }

        final String searchFinal = search;

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                showProgressBarSearch();

                if (searchFinal == null) {
                    if (location == null) {
                        // No text and no location: the results are cleared at once without calling
                        // the web service.
                        handleResultSearch(null);
                    } else {
                        WSCallerHelper.getInstance()
                                .callWSSearch(location.getLatitude(), location.getLongitude(),getTypeEntiteToSearch());
                    }
                } else {
                    WSCallerHelper.getInstance().callWSSearch(searchFinal, getTypeEntiteToSearch());
                }
            }
        });
    }

    protected void showProgressBarSearch() {
        if(mProgressBarSearch != null){
            mProgressBarSearch.setVisibility(View.VISIBLE);
        }
    }


    protected void dismissProgressBarSearch() {
        if(mProgressBarSearch != null){
            mProgressBarSearch.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Single route for results, used by onFinish and by an empty search.
     */
    protected void handleResultSearch(RechercheEntiteEnvelope rechercheEntiteEnvelope) {

        boolean result = onResultSearch(rechercheEntiteEnvelope);
        // A subclass returning false from onResultSearch leaves the list unchanged and the
        // progress bar visible.
        if(result){
            refreshViewList();
            dismissProgressBarSearch();
        }
    }


    /**
     * Subclass hook that stores the search result where getListData will find it; null means no or
     * empty result.
     */
    protected boolean onResultSearch(RechercheEntiteEnvelope rechercheEntiteEnvelope) {

        return true;
    }

    @SuppressWarnings("unchecked")
    protected void refreshViewList() {
        // Read before mListTypeEntite is cleared below, so the section name selected before the
        // refresh can be found again.
        Object objectPreviouslySelected = mGallery.getSelectedItem();

        if (this.mListData == null) {
            this.mListData = new ArrayList<AbstractModel>();
        } else {
            this.mListData.clear();
        }

        List<? extends AbstractModel> listDataToAdd = getListData();

        if (listDataToAdd != null) {
            // Sorts the subclass's list in place; the pager regroups by type and relies on equal
            // types sitting next to each other.
            Collections.sort(listDataToAdd);
            this.mListData.addAll(listDataToAdd);
        }

        if(isInViewPager()){
            // The pager adapter is made once with mListData and reused; later refreshes only call
            // notifyDataSetChanged, which regroups the same list.
            DataPagerAdapter favoritePagerAdapter = (DataPagerAdapter) this.mViewPager.getAdapter();

            if(favoritePagerAdapter == null){
                AdapterView.OnItemClickListener onItemClickListener = null;
                AdapterView.OnItemLongClickListener onItemLongClickListener = null;

                // The activity is passed as click listener only if a subclass implements these
                // interfaces; otherwise the rows have no listener.
                if(this instanceof AdapterView.OnItemClickListener){
                    onItemClickListener = (AdapterView.OnItemClickListener)this;
                }

                if(this instanceof AdapterView.OnItemLongClickListener){
                    onItemLongClickListener = (AdapterView.OnItemLongClickListener)this;
                }

                favoritePagerAdapter = new DataPagerAdapter(this.mListData, getTypeData(), onItemClickListener, onItemLongClickListener);
                this.mViewPager.setAdapter(favoritePagerAdapter);
            } else {
                favoritePagerAdapter.notifyDataSetChanged();
            }

            // One type code per page, in page order, taken from the first item of each group.
            List<Integer> listTypeEntite = favoritePagerAdapter.getListSection();
            this.mListTypeEntite.clear();

            int positionToSelect = 0;

            if(listTypeEntite != null && listTypeEntite.size() != 0){
                this.mViewEmpty.setVisibility(View.GONE);
                this.mViewPager.setVisibility(View.VISIBLE);
                for (Integer integer : listTypeEntite) {
                    String item = getString(AbstractModel.getNameResTypeEntite(integer));

                    // Keep the previously selected section selected
                    if(item.equals(objectPreviouslySelected)){
                        // The index the name is about to take; with new names A, B, C and B
                        // selected before, the gallery returns to position 1.
                        positionToSelect = this.mListTypeEntite.size();
                    }

                    this.mListTypeEntite.add(item);
                }
            } else {
                // No sections means no pages, so the empty text replaces the pager.
                this.mViewEmpty.setVisibility(View.VISIBLE);
                this.mViewPager.setVisibility(View.GONE);
            }

            this.mAdapterTypeEntite.notifyDataSetChanged();
            // Without a previous match the first section is selected.
            this.mGallery.setSelection(positionToSelect);

        }else{
            // A new empty pager adapter is set on every refresh in list mode, so the hidden pager
            // holds no pages.
            this.mViewPager.setAdapter(new DataPagerAdapter(new ArrayList<AbstractModel>(), getTypeData(), null, null));


            EfficientHeaderListViewAdapter<AbstractModel> adapter = (EfficientHeaderListViewAdapter<AbstractModel>) this.mAdvancedListView.getAdapter();

            // Built once; mListData is the list this adapter holds, so later refreshes only need
            // notifyDataSetChanged.
            if(adapter == null){
                AdapterView.OnItemClickListener onItemClickListener = null;
                AdapterView.OnItemLongClickListener onItemLongClickListener = null;

                if(this instanceof AdapterView.OnItemClickListener){
                    onItemClickListener = (AdapterView.OnItemClickListener)this;
                }

                if(this instanceof AdapterView.OnItemLongClickListener){
                    onItemLongClickListener = (AdapterView.OnItemLongClickListener)this;
                }


                // The checkable mode uses the FavoriteToAddViewHolder rows, any other mode the
                // plain ItemViewHolder rows.
                if(getTypeData() == TYPE_CHECKABLE_DATA){
                    adapter = new EfficientHeaderListViewAdapter<AbstractModel>(this, this, R.layout.item_listview, FavoriteToAddViewHolder.class,
                            this.mListData, R.layout.item_header_listview, HeaderViewHolder.class);
                }else{
                    adapter = new EfficientHeaderListViewAdapter<AbstractModel>(this, this, R.layout.item_listview, ItemViewHolder.class,
                            this.mListData, R.layout.item_header_listview, HeaderViewHolder.class);
                }

                this.mAdvancedListView.setAdapter(adapter);
                this.mAdvancedListView.setOnItemClickListener(onItemClickListener);
                this.mAdvancedListView.setOnItemLongClickListener(onItemLongClickListener);
            }



            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the visible rows without reloading data from getListData, unlike refreshViewList.
     */
    @SuppressWarnings("unchecked")
    protected void refreshListView() {

        if(this.mAdvancedListView.getVisibility() == View.GONE){
            // In pager mode this notifies the ArrayAdapter of each page list view that is
            // attached; the pages are not regrouped.
            this.mViewPager.getAdapter().startUpdate(this.mViewPager);
        }else{

            EfficientHeaderListViewAdapter<AbstractModel> adapter = (EfficientHeaderListViewAdapter<AbstractModel>) this.mAdvancedListView.getAdapter();

            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Choosing a section in the gallery moves the pager to the page with the same index.
        this.mViewPager.setCurrentItem(position);
        this.mAdapterTypeEntite.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Passing false selects without animation when a swipe moves the gallery.
        this.mGallery.setSelection(position, false);
        this.mAdapterTypeEntite.notifyDataSetChanged();
    }

    @Override
    public int getSection(AbstractModel anObject) {
        // The section used for headers is the same type code the pager groups by.
        return anObject.getNumData();
    }

    /**
     * Pager adapter that splits a sorted list into one page per type code, each page being a list
     * view.
     */
    public static class DataPagerAdapter extends PagerAdapter {
        /**
         * The caller's list, kept by reference and sorted in place on each refresh.
         */
        private List<AbstractModel> mListData;

        /**
         * Groups of mListData, one per page; the inner lists are reused across refreshes.
         */
        private List<List<AbstractModel>> mListListData;
        /**
         * Last container given to instantiateItem; null until the first page is made, and
         * startUpdate ignores null.
         */
        private View mViewContainer;
        /**
         * List views of destroyed pages, kept for reuse by instantiateItem.
         */
        private LinkedList<LCMListView> mCacheViews = new LinkedList<LCMListView>();
        private OnItemClickListener mOnItemClickListener;
        private OnItemLongClickListener mOnItemLongClickListener;
        private int mMode;

        public DataPagerAdapter(List<AbstractModel> listData, int mode, OnItemClickListener onItemClickListener, OnItemLongClickListener onItemLongClickListener) {
            this.mMode = mode;
            this.mListData = listData;
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemLongClickListener = onItemLongClickListener;

            // mViewContainer is still null here, so this first refresh only builds the groups.
            refreshList();
        }

        @Override
        public void notifyDataSetChanged() {
            refreshList();
            super.notifyDataSetChanged();
        }

        public void refreshList() {
            // An empty or null source list takes the else branch and empties every group, leaving
            // zero pages.
            if (this.mListData != null && this.mListData.size() > 0) {
                Collections.sort(this.mListData);
                List<List<AbstractModel>> listListDataTemp = new ArrayList<List<AbstractModel>>();
                List<AbstractModel> listFavoriteTemp;

                // Group the sorted data into one list per data type
                int lastType = -999;
                for (AbstractModel data : this.mListData) {

                    // Called on each item at every regroup, before its type is read.
                    data.loadFromDB();
                    int type = data.getNumData();

                    if (type != lastType) {
                        listListDataTemp.add(new ArrayList<AbstractModel>());
                        lastType = type;
                    }

                    // Skips items only while no group exists, which happens if leading items have
                    // the sentinel type.
                    if (listListDataTemp.size() > 0) {
                        listFavoriteTemp = listListDataTemp.get(listListDataTemp.size() - 1);
                        listFavoriteTemp.add(data);
                    }
                }

                if (this.mListListData == null) {
                    this.mListListData = listListDataTemp;
                } else {
                    // Reuse the existing lists so that the displayed adapters stay valid
                    for (int i = 0; i < listListDataTemp.size(); i++) {

                        listFavoriteTemp = listListDataTemp.get(i);

                        if (this.mListListData.size() > i) {
                            List<AbstractModel> listFavoritePrevious = this.mListListData.get(i);
                            listFavoritePrevious.clear();
                            listFavoritePrevious.addAll(listFavoriteTemp);
                        } else {
                            this.mListListData.add(listFavoriteTemp);
                        }
                    }

                    // Surplus groups are dropped from the end and cleared: three old groups and
                    // two new ones leave the first two refilled and the third removed.
                    while (listListDataTemp.size() < this.mListListData.size()) {
                        List<AbstractModel> listData = this.mListListData.remove(this.mListListData.size()-1);
                        listData.clear();
                    }
                }
            } else {
                if (this.mListListData != null) {
                    for (List<AbstractModel> listData : this.mListListData) {
                        listData.clear();
                    }
                    this.mListListData.clear();
                }
            }

            // Refreshes the list views already in the pager so they show the regrouped data at
            // once.
            startUpdate(this.mViewContainer);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so after notifyDataSetChanged the pager destroys and
            // recreates all its pages.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            if (container instanceof ViewPager) {

                // The destroyed page is detached and cached for instantiateItem to reuse.
                ListView unusedView = (LCMListView) object;
                ((ViewPager) container).removeView(unusedView);

                this.mCacheViews.add((LCMListView) unusedView);
            }
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return this.mListListData != null ? this.mListListData.size() : 0;
        }

        /**
         * Every group holds at least one item once built, so reading index 0 of each is valid.
         */
        public List<Integer> getListSection() {
            List<Integer> listInteger = new ArrayList<Integer>();

            if (this.mListListData != null && this.mListListData.size() > 0) {
                for (List<AbstractModel> list : this.mListListData) {
                    listInteger.add(list.get(0).getNumData());
                }
            }

            return listInteger;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Kept so that later refreshList calls can notify the list views inside this
            // container.
            mViewContainer = container;

            List<AbstractModel> list = this.mListListData.get(position);

            LCMListView listView;

            if (!this.mCacheViews.isEmpty()) {
                // Reuses the most recently cached view before creating a new one.
                listView = this.mCacheViews.removeLast();
            } else {
                listView = new LCMListView(container.getContext());
            }

            // A mode other than the two constants leaves the recycled or new view without new
            // contents.
            switch (mMode) {
            case TYPE_VIEW_DATA:
                listView.setList(list);
                break;
            case TYPE_CHECKABLE_DATA:
                EfficientListAdapter<AbstractModel> efficientListAdapterFavorites = new EfficientListAdapter<AbstractModel>(container.getContext(), R.layout.item_listview, FavoriteToAddViewHolder.class, list);
                listView.setAdapter(efficientListAdapterFavorites);
                break;
            }

            listView.setOnItemClickListener(this.mOnItemClickListener);
            listView.setOnItemLongClickListener(this.mOnItemLongClickListener);

            if (container instanceof ViewPager) {
                ((ViewPager) container).addView(listView);
            }

            return listView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the list views themselves, so a page matches its view by equality.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No page state is saved; pages are rebuilt from the data after a restore.
            return null;
        }

        @Override
        public void startUpdate(View container) {
            // Works only on a ViewGroup, so the null container before the first page does nothing.
            if (container instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) container;

                if(vg instanceof ViewGroup){
                    View child;
                    for (int i = 0; i < vg.getChildCount(); i++) {
                        child = vg.getChildAt(i);
                        if (child instanceof ListView) {
                            ListAdapter listAdapter = ((ListView)child).getAdapter();
                            // Only ArrayAdapter children are notified; views holding other
                            // adapters are left as they are.
                            if(listAdapter instanceof ArrayAdapter){
                                ((ArrayAdapter)listAdapter).notifyDataSetChanged();
                            }

                        }
                    }
                }
            }
        }

    }

}
