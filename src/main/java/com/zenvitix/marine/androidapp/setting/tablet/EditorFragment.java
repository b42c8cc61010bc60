package com.zenvitix.marine.androidapp.setting.tablet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.utils.DateUtilsKt;
import com.zenvitix.marine.androidapp.utils.IntentUtilsKt;

import java.util.Locale;

public class EditorFragment extends AbstractFragment implements View.OnClickListener {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final String TAG = "EditorFragment";

    // ===========================================================
    // Fields
    // ===========================================================

    private View mRootView;

    /**
     * View fields are kept so that onClick can tell which view was tapped by comparing references.
     */
    private TextView mVersionTextView;
    private TextView mContactEldeTraTextView;
    private Button mRateAppButton;
    private Button mShareAppButton;
    private TextView mContactFigaroTextView;

    private HomeActivity mHomeActivity;

    /**
     * Factory method creating a new instance of this fragment.
     *
     * @return A new instance of {@link EditorFragment}.
     */
    public static EditorFragment newInstance() {
        EditorFragment fragment = new EditorFragment();
        return fragment;
    }

    // ===========================================================
    // Override/Implement Methods
    // ===========================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_editor,
                container, false);

        mHomeActivity = (HomeActivity) getActivity();

        initViews();
        sendGTMEvent();

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default locale is read on each resume, so a language change made while the screen
        // was in the background takes effect on return. Only the language code is compared, so
        // both fr-FR and fr-CA show the section.
        View linearLayoutFigaro = mRootView.findViewById(R.id.linear_layout_figaro);
        String deviceLanguage = Locale.getDefault()
                .getLanguage();
        String frLanguage = Locale.FRENCH.getLanguage();
        if (deviceLanguage.equals(frLanguage)) {
            linearLayoutFigaro.setVisibility(View.VISIBLE);
        } else {
            linearLayoutFigaro.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        mVersionTextView = (TextView) mRootView.findViewById(R.id.version_textview);
        TextView copyrightTextView = (TextView) mRootView.findViewById(R.id.copyright_textview);
        mContactEldeTraTextView = (TextView) mRootView.findViewById(R.id.textview_eldetra_contact_mail);
        mRateAppButton = (Button) mRootView.findViewById(R.id.rate_app_button);
        mShareAppButton = (Button) mRootView.findViewById(R.id.share_app_button);
        mContactFigaroTextView = (TextView) mRootView.findViewById(R.id.textview_figaro_contact_mail);

        // The version is appended to the label's existing text from the layout, so a label
        // "Version" and versionName 2.3 give "Version 2.3".
        PackageInfo pInfo = null;
        try {
            pInfo = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            mVersionTextView.setText(mVersionTextView.getText() + " " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label keeps only its layout text.
            e.printStackTrace();
        }

        copyrightTextView.setText(getString(R.string.editor_copyright, DateUtilsKt.getCurrentYear()));

        WebView webView = (WebView) mRootView.findViewById(R.id.webview_eldetra);

        // The URL comes from a string resource, so each language can point to its own HTML file.
        webView.loadUrl(getString(R.string.editor_html_file));

        WebView webViewFigaro = (WebView) mRootView.findViewById(R.id.webview_figaro);

        webViewFigaro.loadUrl(getString(R.string.editor_figaro_html_file));

        // All four views share this fragment as their listener; onClick tells them apart.
        mRateAppButton.setOnClickListener(this);
        mShareAppButton.setOnClickListener(this);
        mContactEldeTraTextView.setOnClickListener(this);
        mContactFigaroTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branches compare view references, so a view that is not one of the four stored ones
        // does nothing.
        if (v == mRateAppButton) {
            // The market: scheme opens the store app on this package's page. If no app handles
            // that scheme, startActivity throws ActivityNotFoundException.
            final Uri marketUri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                // The fallback opens the same package page as a web URL in any app that handles
                // http links.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + getActivity().getPackageName())));
            }
        } else if (v == mShareAppButton) {
            // The share sheet receives the web store link as plain text, so any app that accepts
            // text can take it.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "http://play.google.com/store/apps/details?id="
                            + getActivity().getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (v == mContactEldeTraTextView) {
            // Each contact link passes its own address resource to the same email helper.
            IntentUtilsKt.sendEmailWithSignature(requireContext(), getString(R.string.contact_about_app_mail));
        } else if (v == mContactFigaroTextView) {
            IntentUtilsKt.sendEmailWithSignature(requireContext(), getString(R.string.contact_figaro_mail));
        }
    }


    // ===========================================================
    // Methods
    // ===========================================================

    private void sendGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Services (infos)");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("autres_pages");
        gtmDataMap.setLevel2("Infos_editeur");

        // With no host activity the page hit is dropped.
        if (mHomeActivity != null) {
            mHomeActivity.sendGTMPageHit(gtmDataMap.getValuesMap());
        }
    }
}
