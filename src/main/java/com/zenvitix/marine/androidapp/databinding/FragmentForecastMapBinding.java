/*
 * Binds the fragment_forecast_map layout, a FrameLayout root with twenty-two child views, and
 * exposes each as a final typed field. The children include a map, an hour pager, calendar and
 * forecast-type lists, legend views and several image buttons. inflate creates the tree and hands
 * it to bind. bind resolves every child by id in alphabetical id order and builds the binding only
 * once all are found; otherwise it throws naming the first id missing in that order. The private
 * constructor stores each reference once, so callers can keep the binding for as long as they hold
 * the view tree.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.MapView;

public final class FragmentForecastMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowCalendarImageview;

  @NonNull
  public final RelativeLayout bulletinLayout;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final RecyclerView calendarRecyclerview;

  @NonNull
  public final ImageButton closeCalendarImagebutton;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final LinearLayout forecastInfoLayout;

  @NonNull
  public final RecyclerView forecastTypeRecyclerview;

  @NonNull
  public final TextView forecasttext;

  @NonNull
  public final ImageButton geolocImagebutton;

  @NonNull
  public final ViewPager hoursPager;

  @NonNull
  public final ImageView left;

  @NonNull
  public final FrameLayout legendButtonLayout;

  /**
   * Typed as Volley's NetworkImageView, so the view declared in the layout must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final NetworkImageView legendContentImageview;

  @NonNull
  public final ImageButton legendImagebutton;

  @NonNull
  public final TextView legendTextview;

  /**
   * Uses the app's own MapView class from its views package. The layout must declare that class,
   * or a subclass, under the mapview id.
   */
  @NonNull
  public final MapView mapview;

  /**
   * Typed as Button, not ImageButton. bind's assignment requires the layout view under this id to
   * be a Button or a subclass.
   */
  @NonNull
  public final Button parametersImageButton;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageButton showHoursImagebutton;

  @NonNull
  public final ImageButton switchMapImagebutton;

  /**
   * Parameters follow the field declaration order, and several share a type. Two same-typed
   * arguments swapped in bind's call would still compile, so any edit must keep both lists
   * aligned.
   */
  private FragmentForecastMapBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowCalendarImageview, @NonNull RelativeLayout bulletinLayout,
      @NonNull LinearLayout calendarLayout, @NonNull RecyclerView calendarRecyclerview,
      @NonNull ImageButton closeCalendarImagebutton, @NonNull ImageView closeImageview,
      @NonNull TextView dateTextview, @NonNull LinearLayout forecastInfoLayout,
      @NonNull RecyclerView forecastTypeRecyclerview, @NonNull TextView forecasttext,
      @NonNull ImageButton geolocImagebutton, @NonNull ViewPager hoursPager,
      @NonNull ImageView left, @NonNull FrameLayout legendButtonLayout,
      @NonNull NetworkImageView legendContentImageview, @NonNull ImageButton legendImagebutton,
      @NonNull TextView legendTextview, @NonNull MapView mapview,
      @NonNull Button parametersImageButton, @NonNull ImageView right,
      @NonNull ImageButton showHoursImagebutton, @NonNull ImageButton switchMapImagebutton) {
    this.rootView = rootView;
    this.arrowCalendarImageview = arrowCalendarImageview;
    this.bulletinLayout = bulletinLayout;
    this.calendarLayout = calendarLayout;
    this.calendarRecyclerview = calendarRecyclerview;
    this.closeCalendarImagebutton = closeCalendarImagebutton;
    this.closeImageview = closeImageview;
    this.dateTextview = dateTextview;
    this.forecastInfoLayout = forecastInfoLayout;
    this.forecastTypeRecyclerview = forecastTypeRecyclerview;
    this.forecasttext = forecasttext;
    this.geolocImagebutton = geolocImagebutton;
    this.hoursPager = hoursPager;
    this.left = left;
    this.legendButtonLayout = legendButtonLayout;
    this.legendContentImageview = legendContentImageview;
    this.legendImagebutton = legendImagebutton;
    this.legendTextview = legendTextview;
    this.mapview = mapview;
    this.parametersImageButton = parametersImageButton;
    this.right = right;
    this.showHoursImagebutton = showHoursImagebutton;
    this.switchMapImagebutton = switchMapImagebutton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type to FrameLayout, matching the cast applied in bind.
    return rootView;
  }

  @NonNull
  public static FragmentForecastMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and its layout_* attributes have
    // no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forecast_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The only normal exit from this block is the return. A break jumps to the error path with id
    // holding the failed lookup. Because lookups run in alphabetical id order, a layout missing
    // both left and mapview reports left.
    missingId: {
      id = R.id.arrow_calendar_imageview;
      // findChildViewById is generic, so the assignment to a typed local performs a cast. A view
      // found under the right id but of the wrong class throws ClassCastException here rather than
      // the missing-view error. The same holds for every lookup below.
      ImageView arrowCalendarImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowCalendarImageview == null) {
        break missingId;
      }

      id = R.id.bulletin_layout;
      RelativeLayout bulletinLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletinLayout == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_recyclerview;
      RecyclerView calendarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerview == null) {
        break missingId;
      }

      id = R.id.close_calendar_imagebutton;
      ImageButton closeCalendarImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (closeCalendarImagebutton == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.forecast_info_layout;
      LinearLayout forecastInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (forecastInfoLayout == null) {
        break missingId;
      }

      id = R.id.forecast_type_recyclerview;
      RecyclerView forecastTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (forecastTypeRecyclerview == null) {
        break missingId;
      }

      id = R.id.forecasttext;
      TextView forecasttext = ViewBindings.findChildViewById(rootView, id);
      if (forecasttext == null) {
        break missingId;
      }

      id = R.id.geoloc_imagebutton;
      ImageButton geolocImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (geolocImagebutton == null) {
        break missingId;
      }

      id = R.id.hours_pager;
      // The androidx ViewPager type is required here. A view of a different pager class under
      // hours_pager fails this assignment.
      ViewPager hoursPager = ViewBindings.findChildViewById(rootView, id);
      if (hoursPager == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.legend_button_layout;
      FrameLayout legendButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendButtonLayout == null) {
        break missingId;
      }

      id = R.id.legend_content_imageview;
      NetworkImageView legendContentImageview = ViewBindings.findChildViewById(rootView, id);
      if (legendContentImageview == null) {
        break missingId;
      }

      id = R.id.legend_imagebutton;
      ImageButton legendImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (legendImagebutton == null) {
        break missingId;
      }

      id = R.id.legend_textview;
      TextView legendTextview = ViewBindings.findChildViewById(rootView, id);
      if (legendTextview == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The lookup checks for a non-null result only. Whether the found view is a usable MapView
      // is settled by the typed assignment.
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.parameters_image_button;
      Button parametersImageButton = ViewBindings.findChildViewById(rootView, id);
      if (parametersImageButton == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.show_hours_imagebutton;
      ImageButton showHoursImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (showHoursImagebutton == null) {
        break missingId;
      }

      id = R.id.switch_map_imagebutton;
      ImageButton switchMapImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (switchMapImagebutton == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and runs only after all twenty-two lookups succeed, so
      // a wrong root type is the last failure bind can raise.
      return new FragmentForecastMapBinding((FrameLayout) rootView, arrowCalendarImageview,
          bulletinLayout, calendarLayout, calendarRecyclerview, closeCalendarImagebutton,
          closeImageview, dateTextview, forecastInfoLayout, forecastTypeRecyclerview, forecasttext,
          geolocImagebutton, hoursPager, left, legendButtonLayout, legendContentImageview,
          legendImagebutton, legendTextview, mapview, parametersImageButton, right,
          showHoursImagebutton, switchMapImagebutton);
    }
    // Resolves the integer id to its package:type/entry name, so the message points at the layout
    // entry that needs the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
