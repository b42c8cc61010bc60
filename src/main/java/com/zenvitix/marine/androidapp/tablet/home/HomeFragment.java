package com.zenvitix.marine.androidapp.tablet.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;

/**
 * Fragment container handling the container of home (news, spot and search)
 */
public class HomeFragment extends AbstractFragment implements View.OnClickListener {

    //CONST
    private static final String ARG_FROM_WHERE = "from_where";
    private static final String LABEL_RECHERCHE = "recherche";
    private static final String LABEL_HOME = "home";

    //INNER DATA
    private int mMagicMargin;

    //VIEWS
    private LinearLayout mRootView;
    private RelativeLayout mSearchView;

    //FRAGMENTS
    private HomeSearchFragment.OnFragmentInteractionListener mListener;

    private HomeSpotFragment mHomeSpotFragment;
    private HomeSearchFragment mHomeSearchFragment;
    private HomeNewsFragment mHomeNewsFragment;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /* Inflate the layout for this fragment */
        mRootView = (LinearLayout) inflater.inflate(R.layout.fragment_home, container, false);
        // initView must run after the inflate because it looks up views inside mRootView.
        initView();

        // The child fragments are placed only after the root view exists, since their containers
        // live in this layout.
        addFragmentsInContainer();

        return mRootView;
    }


    /**
     * Links all views in layout
     */
    private void initView() {

        //PARAMETRIZABLE DATA
        mMagicMargin = (int) getResources().getDimension(R.dimen.normal_margin);

        //VIEWS
        mSearchView = (RelativeLayout) mRootView.findViewById(R.id.search_container);
        mSearchView.setOnClickListener(this);
        // The first and third margins come from ScreenUtils in pixels; the second and fourth reuse
        // the normal_margin dimension.
        ScreenUtils.getsINSTANCE().setMargins(mSearchView, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()), mMagicMargin, (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(getActivity()), mMagicMargin);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host activity must implement HomeSearchFragment.OnFragmentInteractionListener;
        // otherwise attaching fails with a message naming the host.
        try {
            mListener = (HomeSearchFragment.OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page hit is sent on every resume, so returning to this screen counts again.
        sendGTMEvent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep the activity after detach;
        // onClick relies on it being set.
        mListener = null;
    }

    /**
     * Add fragments in containers
     */
    private void addFragmentsInContainer() {

	    /* Be sure that the fragment is added to an activity before do any stuff */
        if (!isAdded())
            return;

        FragmentManager fm;
        FragmentTransaction ft;

        /* Add search fragment in container */
        mHomeSearchFragment = HomeSearchFragment.newInstance();
        fm = getChildFragmentManager();
        ft = fm.beginTransaction();
        // replace rather than add, so a recreated view does not stack a second fragment in the
        // same container. This fragment's child manager is used, and the commit runs asynchronously.
        ft.replace(R.id.container_home_fav, mHomeSearchFragment).commit();

        /* Add spot fragment in container */
        mHomeSpotFragment = HomeSpotFragment.newInstance();
        fm = getChildFragmentManager();
        ft = fm.beginTransaction();
        ft.replace(R.id.container_home_spot, mHomeSpotFragment).commit();

        /* Add news fragment in container */
        mHomeNewsFragment = HomeNewsFragment.newInstance();
        fm = getChildFragmentManager();
        ft = fm.beginTransaction();
        ft.replace(R.id.container_home_news, mHomeNewsFragment).commit();
    }

    /**
     * Valid only after onCreateView has created the search fragment; before that the field is
     * null.
     */
    public void reloadBookMarks() {
        mHomeSearchFragment.reloadBookMarks();
    }

    /**
     * Send gtm data and track user event
     */
    private void sendGTMEvent() {
        GTMDataMap data = new GTMDataMap();
        data.setScreenName("Home");
        data.setScreenType("classique");
        data.setLevel1(LABEL_HOME);


	    /* Tracking infos */
        if (getActivity() != null)
            ((AbstractActivity) getActivity()).sendGTMPageHit(data.getValuesMap());
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.search_container) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                //PUTS EXTRA OBJECT IN BUNDLE
                Bundle b = new Bundle();
                b.putInt(ARG_FROM_WHERE, 0);
                intent.putExtras(b);
                // The transition name must equal the one in the Pair ("search_view") for the
                // shared-element transition to match.
                ViewCompat.setTransitionName(mSearchView, "search_view");
                mListener.startActivityWithTransitionHomeSearch(intent, new Pair<View, String>(mSearchView, "search_view"));

        }
    }
}
