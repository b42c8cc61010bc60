/*
 * Binds the views of the fragment_semaphore_forecast layout, whose root is a NestedScrollView, and
 * exposes an included layout as its own SemaphoreBulletinMoreBinding. The inflate overloads
 * inflate the layout and call bind. bind finds each required view in a fixed order, wraps the
 * included layout's root in its binding, and throws naming the first missing ID.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentSemaphoreForecastBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView forecastRecyclerview;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView loadingTextview;

  /**
   * A nested binding rather than a view; the included layout's children are reached through it.
   */
  @NonNull
  public final SemaphoreBulletinMoreBinding semaphoreBulletinMoreContainer;

  private FragmentSemaphoreForecastBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView forecastRecyclerview, @NonNull ProgressBar loadingProgressbar,
      @NonNull TextView loadingTextview,
      @NonNull SemaphoreBulletinMoreBinding semaphoreBulletinMoreContainer) {
    this.rootView = rootView;
    this.forecastRecyclerview = forecastRecyclerview;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingTextview = loadingTextview;
    this.semaphoreBulletinMoreContainer = semaphoreBulletinMoreContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSemaphoreForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSemaphoreForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root unattached; a true attachToParent then adds it to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.fragment_semaphore_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSemaphoreForecastBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the error path with id still set to the ID that was searched
    // for.
    missingId: {
      id = R.id.forecast_recyclerview;
      RecyclerView forecastRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (forecastRecyclerview == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.loading_textview;
      TextView loadingTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextview == null) {
        break missingId;
      }

      id = R.id.semaphore_bulletin_more_container;
      // Looked up as a plain View because it only serves as the root handed to
      // SemaphoreBulletinMoreBinding.bind; checking for null first means that bind never sees
      // null.
      View semaphoreBulletinMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (semaphoreBulletinMoreContainer == null) {
        break missingId;
      }
      SemaphoreBulletinMoreBinding binding_semaphoreBulletinMoreContainer = SemaphoreBulletinMoreBinding.bind(semaphoreBulletinMoreContainer);

      return new FragmentSemaphoreForecastBinding((NestedScrollView) rootView, forecastRecyclerview,
          loadingProgressbar, loadingTextview, binding_semaphoreBulletinMoreContainer);
    }
    // For example, if loading_textview is missing, the first two lookups pass and the message ends
    // in id/loading_textview; the included container is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
