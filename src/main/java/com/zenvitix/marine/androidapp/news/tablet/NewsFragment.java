/*
 * Hosts a two-pane news screen: it inflates a tablet layout, puts the shared news list fragment
 * into the list container as a child fragment, and shows the details of a clicked article in the
 * detail container. On first creation the list fragment is added; after recreation the child
 * fragment manager has already restored it, so it is only looked up by container id. onNewsClicked
 * builds a details fragment from the article and swaps it into the detail pane.
 */
package com.zenvitix.marine.androidapp.news.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.news.detail.NewsDetailsFragment;
import com.zenvitix.marine.core.model.news.Article;

public class NewsFragment extends AbstractFragment {

    private static final String TAG = "NewsFragment";

    private View mRootView;

    /**
     * Fully qualified because the list fragment has the same simple name as this class.
     */
    private com.zenvitix.marine.androidapp.news.NewsFragment mNewsFragment;
    private NewsDetailsFragment mNewsDetailsFragment;


    public static NewsFragment newInstance() {
        return new NewsFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_news_tablet, container, false);

        return mRootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adding again after a restore would stack a second list fragment on the one the child
        // fragment manager recreated.
        if (savedInstanceState == null) {
            mNewsFragment = com.zenvitix.marine.androidapp.news.NewsFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.container_news_list, mNewsFragment).commit();
        } else {
            mNewsFragment = (com.zenvitix.marine.androidapp.news.NewsFragment) getChildFragmentManager()
                    .findFragmentById(R.id.container_news_list);
        }
    }


    public void onNewsClicked(Article article) {

        mNewsDetailsFragment = NewsDetailsFragment.newInstance(article);
        // Each click replaces the detail fragment in container_news_detail, so earlier ones are
        // removed from the container.
        getChildFragmentManager().beginTransaction().replace(R.id.container_news_detail, mNewsDetailsFragment).commit();
    }

}
