/*
 * Binds the views of the search filter dialog layout to typed fields, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up the twenty-five required children by id in a fixed order and builds the instance
 * only when every one of them is found. The first child that is absent stops the process with an
 * exception naming its resource. The resulting object holds only final references, so it never
 * changes after it is built.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

/**
 * Instances come only from bind, so each public field points at a child that was found under the
 * same root view that getRoot returns.
 */
public final class DialogFragmentSearchFilterBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot. Its type is RelativeLayout because bind
   * casts the root it receives to that class, so a layout whose top element is another view type
   * fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button cancelButton;

  /**
   * The fields from here to sportImageview form eight CheckBox and ImageView pairs that share a
   * prefix: criques, marina, mouillages, peche, plages, plongee, port and sport. Fields are
   * declared in alphabetical order of their names, which is why okButton sits between the
   * mouillages and peche pairs.
   */
  @NonNull
  public final CheckBox criquesCheckbox;

  @NonNull
  public final ImageView criquesImageview;

  @NonNull
  public final CheckBox marinaCheckbox;

  @NonNull
  public final ImageView marinaImageview;

  @NonNull
  public final CheckBox mouillagesCheckbox;

  @NonNull
  public final ImageView mouillagesImageview;

  @NonNull
  public final Button okButton;

  @NonNull
  public final CheckBox pecheCheckbox;

  @NonNull
  public final ImageView pecheImageview;

  @NonNull
  public final CheckBox plagesCheckbox;

  @NonNull
  public final ImageView plagesImageview;

  @NonNull
  public final CheckBox plongeeCheckbox;

  @NonNull
  public final ImageView plongeeImageview;

  @NonNull
  public final CheckBox portCheckbox;

  @NonNull
  public final ImageView portImageview;

  @NonNull
  public final CheckBox sportCheckbox;

  @NonNull
  public final ImageView sportImageview;

  @NonNull
  public final Button tab1Title;

  @NonNull
  public final Button tab2Title;

  @NonNull
  public final Button tab3Title;

  @NonNull
  public final LinearLayout tabbarLayout;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView unselectAllTextview;

  /**
   * Only bind calls this private constructor, passing the cast root followed by the twenty-five
   * children in the same alphabetical order as the fields. Two swapped arguments of the same view
   * type would still compile, so the parameter list and the call in bind must be kept in step.
   */
  private DialogFragmentSearchFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button cancelButton,
      @NonNull CheckBox criquesCheckbox, @NonNull ImageView criquesImageview,
      @NonNull CheckBox marinaCheckbox, @NonNull ImageView marinaImageview,
      @NonNull CheckBox mouillagesCheckbox, @NonNull ImageView mouillagesImageview,
      @NonNull Button okButton, @NonNull CheckBox pecheCheckbox, @NonNull ImageView pecheImageview,
      @NonNull CheckBox plagesCheckbox, @NonNull ImageView plagesImageview,
      @NonNull CheckBox plongeeCheckbox, @NonNull ImageView plongeeImageview,
      @NonNull CheckBox portCheckbox, @NonNull ImageView portImageview,
      @NonNull CheckBox sportCheckbox, @NonNull ImageView sportImageview, @NonNull Button tab1Title,
      @NonNull Button tab2Title, @NonNull Button tab3Title, @NonNull LinearLayout tabbarLayout,
      @NonNull TextView titleTextview, @NonNull TextView unselectAllTextview) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.criquesCheckbox = criquesCheckbox;
    this.criquesImageview = criquesImageview;
    this.marinaCheckbox = marinaCheckbox;
    this.marinaImageview = marinaImageview;
    this.mouillagesCheckbox = mouillagesCheckbox;
    this.mouillagesImageview = mouillagesImageview;
    this.okButton = okButton;
    this.pecheCheckbox = pecheCheckbox;
    this.pecheImageview = pecheImageview;
    this.plagesCheckbox = plagesCheckbox;
    this.plagesImageview = plagesImageview;
    this.plongeeCheckbox = plongeeCheckbox;
    this.plongeeImageview = plongeeImageview;
    this.portCheckbox = portCheckbox;
    this.portImageview = portImageview;
    this.sportCheckbox = sportCheckbox;
    this.sportImageview = sportImageview;
    this.tab1Title = tab1Title;
    this.tab2Title = tab2Title;
    this.tab3Title = tab3Title;
    this.tabbarLayout = tabbarLayout;
    this.titleTextview = titleTextview;
    this.unselectAllTextview = unselectAllTextview;
  }

  /**
   * Returns the same root that bind received, so placing it in a container shows the whole bound
   * hierarchy. The covariant RelativeLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, for callers that insert the view themselves.
   * Without a parent, the inflater has no container from which to build layout parameters for the
   * root.
   */
  @NonNull
  public static DialogFragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the search filter layout and, when attachToParent is true, adds the new root as the
   * last child of parent before binding. A true flag with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static DialogFragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the addView
    // below. Passing parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.dialog_fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: its descendants are searched for the ids, and
   * rootView itself is cast to RelativeLayout.
   */
  @NonNull
  public static DialogFragmentSearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that comes back null breaks out of this block to the throw below. Only a full
    // pass reaches the return inside the block, so no instance is ever built with a null field.
    missingId: {
      // Lookups run in alphabetical order of the ids, and only the first missing one is reported.
      // Once one lookup fails, the ids after it are not checked.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.criques_checkbox;
      CheckBox criquesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (criquesCheckbox == null) {
        break missingId;
      }

      id = R.id.criques_imageview;
      ImageView criquesImageview = ViewBindings.findChildViewById(rootView, id);
      if (criquesImageview == null) {
        break missingId;
      }

      id = R.id.marina_checkbox;
      CheckBox marinaCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (marinaCheckbox == null) {
        break missingId;
      }

      id = R.id.marina_imageview;
      ImageView marinaImageview = ViewBindings.findChildViewById(rootView, id);
      if (marinaImageview == null) {
        break missingId;
      }

      id = R.id.mouillages_checkbox;
      CheckBox mouillagesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mouillagesCheckbox == null) {
        break missingId;
      }

      id = R.id.mouillages_imageview;
      ImageView mouillagesImageview = ViewBindings.findChildViewById(rootView, id);
      if (mouillagesImageview == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.peche_checkbox;
      CheckBox pecheCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pecheCheckbox == null) {
        break missingId;
      }

      id = R.id.peche_imageview;
      ImageView pecheImageview = ViewBindings.findChildViewById(rootView, id);
      if (pecheImageview == null) {
        break missingId;
      }

      id = R.id.plages_checkbox;
      CheckBox plagesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (plagesCheckbox == null) {
        break missingId;
      }

      id = R.id.plages_imageview;
      ImageView plagesImageview = ViewBindings.findChildViewById(rootView, id);
      if (plagesImageview == null) {
        break missingId;
      }

      id = R.id.plongee_checkbox;
      CheckBox plongeeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (plongeeCheckbox == null) {
        break missingId;
      }

      id = R.id.plongee_imageview;
      ImageView plongeeImageview = ViewBindings.findChildViewById(rootView, id);
      if (plongeeImageview == null) {
        break missingId;
      }

      id = R.id.port_checkbox;
      CheckBox portCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (portCheckbox == null) {
        break missingId;
      }

      id = R.id.port_imageview;
      ImageView portImageview = ViewBindings.findChildViewById(rootView, id);
      if (portImageview == null) {
        break missingId;
      }

      id = R.id.sport_checkbox;
      CheckBox sportCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sportCheckbox == null) {
        break missingId;
      }

      id = R.id.sport_imageview;
      ImageView sportImageview = ViewBindings.findChildViewById(rootView, id);
      if (sportImageview == null) {
        break missingId;
      }

      id = R.id.tab1_title;
      Button tab1Title = ViewBindings.findChildViewById(rootView, id);
      if (tab1Title == null) {
        break missingId;
      }

      id = R.id.tab2_title;
      Button tab2Title = ViewBindings.findChildViewById(rootView, id);
      if (tab2Title == null) {
        break missingId;
      }

      id = R.id.tab3_title;
      Button tab3Title = ViewBindings.findChildViewById(rootView, id);
      if (tab3Title == null) {
        break missingId;
      }

      id = R.id.tabbar_layout;
      LinearLayout tabbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabbarLayout == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.unselect_all_textview;
      TextView unselectAllTextview = ViewBindings.findChildViewById(rootView, id);
      if (unselectAllTextview == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast throws a ClassCastException
      // if rootView is not a RelativeLayout.
      return new DialogFragmentSearchFilterBinding((RelativeLayout) rootView, bottomLayout,
          cancelButton, criquesCheckbox, criquesImageview, marinaCheckbox, marinaImageview,
          mouillagesCheckbox, mouillagesImageview, okButton, pecheCheckbox, pecheImageview,
          plagesCheckbox, plagesImageview, plongeeCheckbox, plongeeImageview, portCheckbox,
          portImageview, sportCheckbox, sportImageview, tab1Title, tab2Title, tab3Title,
          tabbarLayout, titleTextview, unselectAllTextview);
    }
    // id still holds the lookup that failed. For example, if tab2_title is absent, the checks stop
    // there with id equal to R.id.tab2_title, and getResourceName turns that into the full
    // package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
