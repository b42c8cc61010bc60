/*
 * Binds the fragment_videos layout: a RelativeLayout root with a progress bar, a loading text and
 * a RecyclerView. inflate builds the tree from the layout resource and calls bind. bind finds the
 * three views by ID in that order and wraps them with the root. Callers then read the public final
 * fields and getRoot, and bind throws on the first of the three that is absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentVideosBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout. bind casts the supplied root to this type, so a different top-level
   * element in the layout fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView loadingTextview;

  @NonNull
  public final RecyclerView videoRecyclerview;

  private FragmentVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgressbar, @NonNull TextView loadingTextview,
      @NonNull RecyclerView videoRecyclerview) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingTextview = loadingTextview;
    this.videoRecyclerview = videoRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind always gets
    // the inflated root, because inflate returns the parent when it attaches. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID being searched. If the progress bar and the RecyclerView are
    // both missing, only loading_progressbar is reported.
    missingId: {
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

      id = R.id.video_recyclerview;
      RecyclerView videoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerview == null) {
        break missingId;
      }

      return new FragmentVideosBinding((RelativeLayout) rootView, loadingProgressbar,
          loadingTextview, videoRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
