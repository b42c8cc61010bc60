package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

/**
 * Binding of fragment_home (HomeFragment): the root is the ComposeView itself, so composeView and getRoot() return
 * the same view.
 * The older home (fragments/home/HomeFragment) binds its own fragment_home, another release's layout of the same name
 * (a ConstraintLayout with the search bar, a banner and three compose_view_*_column views): its three views are looked
 * up by id and stay null in the current layout, which holds none of them.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public final ConstraintLayout homeConstraintLayout;

  public final ItemHomeSearchBinding homeSearch;

  public final MultiAdsView homeAdBanner;

  private FragmentHomeBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.homeConstraintLayout = rootView.findViewById(R.id.home_constraint_layout);
    View homeSearch = rootView.findViewById(R.id.home_search);
    this.homeSearch = homeSearch == null ? null : ItemHomeSearchBinding.bind(homeSearch);
    this.homeAdBanner = rootView.findViewById(R.id.home_ad_banner);
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so a null root is refused here rather than stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new FragmentHomeBinding((ComposeView) rootView, composeView);
  }
}
