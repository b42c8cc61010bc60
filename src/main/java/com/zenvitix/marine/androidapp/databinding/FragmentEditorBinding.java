package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentEditorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the supplied root to ScrollView, so this layout's
   * root must be that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView copyrightTextview;

  @NonNull
  public final LinearLayout linearLayoutFigaro;

  @NonNull
  public final Button rateAppButton;

  @NonNull
  public final Button shareAppButton;

  @NonNull
  public final TextView textviewFigaroContactMail;

  @NonNull
  public final TextView textviewEldetraContactMail;

  @NonNull
  public final TextView versionTextview;

  @NonNull
  public final WebView webviewFigaro;

  @NonNull
  public final WebView webviewEldetra;

  /**
   * Private: only bind calls it, after every argument has passed its null check.
   */
  private FragmentEditorBinding(@NonNull ScrollView rootView, @NonNull TextView copyrightTextview,
      @NonNull LinearLayout linearLayoutFigaro, @NonNull Button rateAppButton,
      @NonNull Button shareAppButton, @NonNull TextView textviewFigaroContactMail,
      @NonNull TextView textviewEldetraContactMail, @NonNull TextView versionTextview,
      @NonNull WebView webviewFigaro, @NonNull WebView webviewEldetra) {
    this.rootView = rootView;
    this.copyrightTextview = copyrightTextview;
    this.linearLayoutFigaro = linearLayoutFigaro;
    this.rateAppButton = rateAppButton;
    this.shareAppButton = shareAppButton;
    this.textviewFigaroContactMail = textviewFigaroContactMail;
    this.textviewEldetraContactMail = textviewEldetraContactMail;
    this.versionTextview = versionTextview;
    this.webviewFigaro = webviewFigaro;
    this.webviewEldetra = webviewEldetra;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the inflater can build the root's
    // LayoutParams from the parent yet still return the root itself.
    View root = inflater.inflate(R.layout.fragment_editor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. A null result breaks out of the block with id still
    // naming that child, and the later lookups are skipped. For example, if webview_figaro is
    // missing, the first seven children are found and the message names webview_figaro.
    missingId: {
      id = R.id.copyright_textview;
      TextView copyrightTextview = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextview == null) {
        break missingId;
      }

      id = R.id.linear_layout_figaro;
      LinearLayout linearLayoutFigaro = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFigaro == null) {
        break missingId;
      }

      id = R.id.rate_app_button;
      Button rateAppButton = ViewBindings.findChildViewById(rootView, id);
      if (rateAppButton == null) {
        break missingId;
      }

      id = R.id.share_app_button;
      Button shareAppButton = ViewBindings.findChildViewById(rootView, id);
      if (shareAppButton == null) {
        break missingId;
      }

      id = R.id.textview_figaro_contact_mail;
      TextView textviewFigaroContactMail = ViewBindings.findChildViewById(rootView, id);
      if (textviewFigaroContactMail == null) {
        break missingId;
      }

      id = R.id.textview_eldetra_contact_mail;
      TextView textviewEldetraContactMail = ViewBindings.findChildViewById(rootView, id);
      if (textviewEldetraContactMail == null) {
        break missingId;
      }

      id = R.id.version_textview;
      TextView versionTextview = ViewBindings.findChildViewById(rootView, id);
      if (versionTextview == null) {
        break missingId;
      }

      id = R.id.webview_figaro;
      WebView webviewFigaro = ViewBindings.findChildViewById(rootView, id);
      if (webviewFigaro == null) {
        break missingId;
      }

      id = R.id.webview_eldetra;
      WebView webviewEldetra = ViewBindings.findChildViewById(rootView, id);
      if (webviewEldetra == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new FragmentEditorBinding((ScrollView) rootView, copyrightTextview,
          linearLayoutFigaro, rateAppButton, shareAppButton, textviewFigaroContactMail,
          textviewEldetraContactMail, versionTextview, webviewFigaro, webviewEldetra);
    }
    // Converts the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
