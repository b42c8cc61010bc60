/*
 * Binds the bulletin calendar fragment layout, whose root is a RelativeLayout, to an object that
 * exposes a RecyclerView, a calendar title, a loading text view and a ProgressBar. Both inflate
 * overloads inflate R.layout.fragment_bulletin_calendar and pass the root to bind. bind checks the
 * four ids in a fixed order and throws, naming the first one missing, if any lookup fails.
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

public final class FragmentBulletinCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calendarRecyclerview;

  @NonNull
  public final TextView calendarTitleTextview;

  @NonNull
  public final TextView loadingTextview;

  /**
   * The field name progress matches the resource id R.id.progress, which bind looks up like every
   * other child.
   */
  @NonNull
  public final ProgressBar progress;

  private FragmentBulletinCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView calendarRecyclerview, @NonNull TextView calendarTitleTextview,
      @NonNull TextView loadingTextview, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.calendarRecyclerview = calendarRecyclerview;
    this.calendarTitleTextview = calendarTitleTextview;
    this.loadingTextview = loadingTextview;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulletinCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulletinCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A true attachToParent adds the root with addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bulletin_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulletinCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of the checks is calendar_recyclerview, calendar_title_textview,
      // loading_textview and then progress. The first one that is missing is the only one
      // reported.
      id = R.id.calendar_recyclerview;
      RecyclerView calendarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerview == null) {
        break missingId;
      }

      id = R.id.calendar_title_textview;
      TextView calendarTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleTextview == null) {
        break missingId;
      }

      id = R.id.loading_textview;
      TextView loadingTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextview == null) {
        break missingId;
      }

      // Checked last, so an absent progress bar is reported only when the other three children
      // were found.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached with all four children non-null. The cast requires rootView to be a
      // RelativeLayout.
      return new FragmentBulletinCalendarBinding((RelativeLayout) rootView, calendarRecyclerview,
          calendarTitleTextview, loadingTextview, progress);
    }
    // id still holds the id of the lookup that returned null. For example, if loading_textview is
    // missing, id equals R.id.loading_textview here, and getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
