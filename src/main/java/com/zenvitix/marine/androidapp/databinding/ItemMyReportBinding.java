/*
 * Gives typed access to the views of the item_my_report layout, including a Volley
 * NetworkImageView and a RotateLayout from an external library. inflate turns the layout into a
 * view tree and hands its root to bind. bind looks up fifteen children by id in a fixed order and
 * returns a binding only if all of them are present. The root must be a LinearLayout because bind
 * casts it. A missing child throws a NullPointerException naming that child's resource.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.zenvitix.marine.androidapp.R;

/**
 * Only bind creates instances, through the private constructor, so each field refers to a view
 * already found in the tree.
 */
public final class ItemMyReportBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the narrower type; the cast in bind enforces it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView myReportComment;

  @NonNull
  public final LinearLayout myReportCommentContainer;

  @NonNull
  public final TextView myReportCommentTime;

  @NonNull
  public final TextView myReportMerDirection;

  @NonNull
  public final TextView myReportObservationTime;

  /**
   * A Volley NetworkImageView, which can fetch its image from a URL once given an ImageLoader.
   * This binding only stores the reference.
   */
  @NonNull
  public final NetworkImageView myReportPhoto;

  @NonNull
  public final LinearLayout myReportPhotoContainer;

  @NonNull
  public final TextView myReportPhotoLabel;

  @NonNull
  public final ImageView myReportPlayButton;

  @NonNull
  public final ImageView myReportWindDirectionImageview;

  /**
   * Typed as the rotate_layout library's RotateLayout, so the layout must declare this id on that
   * class for bind's lookup to succeed.
   */
  @NonNull
  public final RotateLayout myReportWindDirectionImageviewContainer;

  @NonNull
  public final TextView myReportWindSpeedTextview;

  @NonNull
  public final LinearLayout observationContainer;

  @NonNull
  public final ImageView waveHeightIndicator;

  private ItemMyReportBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView myReportComment, @NonNull LinearLayout myReportCommentContainer,
      @NonNull TextView myReportCommentTime, @NonNull TextView myReportMerDirection,
      @NonNull TextView myReportObservationTime, @NonNull NetworkImageView myReportPhoto,
      @NonNull LinearLayout myReportPhotoContainer, @NonNull TextView myReportPhotoLabel,
      @NonNull ImageView myReportPlayButton, @NonNull ImageView myReportWindDirectionImageview,
      @NonNull RotateLayout myReportWindDirectionImageviewContainer,
      @NonNull TextView myReportWindSpeedTextview, @NonNull LinearLayout observationContainer,
      @NonNull ImageView waveHeightIndicator) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.myReportComment = myReportComment;
    this.myReportCommentContainer = myReportCommentContainer;
    this.myReportCommentTime = myReportCommentTime;
    this.myReportMerDirection = myReportMerDirection;
    this.myReportObservationTime = myReportObservationTime;
    this.myReportPhoto = myReportPhoto;
    this.myReportPhotoContainer = myReportPhotoContainer;
    this.myReportPhotoLabel = myReportPhotoLabel;
    this.myReportPlayButton = myReportPlayButton;
    this.myReportWindDirectionImageview = myReportWindDirectionImageview;
    this.myReportWindDirectionImageviewContainer = myReportWindDirectionImageviewContainer;
    this.myReportWindSpeedTextview = myReportWindSpeedTextview;
    this.observationContainer = observationContainer;
    this.waveHeightIndicator = waveHeightIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent, if given, only supplies layout params and the call
    // returns the LinearLayout root. The addView below attaches it and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_my_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyReportBinding bind(@NonNull View rootView) {
    // Holds the id being searched. After a break it still names the failed lookup, which the code
    // after the block turns into the message.
    int id;
    // A break from any of the fifteen checks skips the return. Each lookup's generic result is
    // cast on assignment, so a view of the wrong class under a given id throws ClassCastException
    // instead of the missing-view message.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.my_report_comment;
      TextView myReportComment = ViewBindings.findChildViewById(rootView, id);
      if (myReportComment == null) {
        break missingId;
      }

      id = R.id.my_report_comment_container;
      LinearLayout myReportCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (myReportCommentContainer == null) {
        break missingId;
      }

      id = R.id.my_report_comment_time;
      TextView myReportCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (myReportCommentTime == null) {
        break missingId;
      }

      id = R.id.my_report_mer_direction;
      TextView myReportMerDirection = ViewBindings.findChildViewById(rootView, id);
      if (myReportMerDirection == null) {
        break missingId;
      }

      id = R.id.my_report_observation_time;
      TextView myReportObservationTime = ViewBindings.findChildViewById(rootView, id);
      if (myReportObservationTime == null) {
        break missingId;
      }

      id = R.id.my_report_photo;
      NetworkImageView myReportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (myReportPhoto == null) {
        break missingId;
      }

      id = R.id.my_report_photo_container;
      LinearLayout myReportPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (myReportPhotoContainer == null) {
        break missingId;
      }

      id = R.id.my_report_photo_label;
      TextView myReportPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (myReportPhotoLabel == null) {
        break missingId;
      }

      id = R.id.my_report_play_button;
      ImageView myReportPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (myReportPlayButton == null) {
        break missingId;
      }

      id = R.id.my_report_wind_direction_imageview;
      ImageView myReportWindDirectionImageview = ViewBindings.findChildViewById(rootView, id);
      if (myReportWindDirectionImageview == null) {
        break missingId;
      }

      id = R.id.my_report_wind_direction_imageview_container;
      RotateLayout myReportWindDirectionImageviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (myReportWindDirectionImageviewContainer == null) {
        break missingId;
      }

      id = R.id.my_report_wind_speed_textview;
      TextView myReportWindSpeedTextview = ViewBindings.findChildViewById(rootView, id);
      if (myReportWindSpeedTextview == null) {
        break missingId;
      }

      id = R.id.observation_container;
      LinearLayout observationContainer = ViewBindings.findChildViewById(rootView, id);
      if (observationContainer == null) {
        break missingId;
      }

      id = R.id.wave_height_indicator;
      ImageView waveHeightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waveHeightIndicator == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups pass, so a missing child is reported
      // before a wrong root type would be.
      return new ItemMyReportBinding((LinearLayout) rootView, cardView, myReportComment,
          myReportCommentContainer, myReportCommentTime, myReportMerDirection,
          myReportObservationTime, myReportPhoto, myReportPhotoContainer, myReportPhotoLabel,
          myReportPlayButton, myReportWindDirectionImageview,
          myReportWindDirectionImageviewContainer, myReportWindSpeedTextview, observationContainer,
          waveHeightIndicator);
    }
    // The message holds the full resource name, e.g.
    // "com.zenvitix.marine.androidapp:id/card_view" when the card view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the same prefix the other bindings alongside it use,
    // so one handler can treat missing-view failures from any of them alike.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
