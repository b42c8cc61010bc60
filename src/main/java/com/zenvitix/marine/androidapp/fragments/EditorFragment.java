package com.zenvitix.marine.androidapp.fragments;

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
import com.zenvitix.marine.androidapp.utils.DateUtilsKt;
import com.zenvitix.marine.androidapp.utils.IntentUtilsKt;

import java.util.Locale;

public class EditorFragment extends AbstractFragment implements View.OnClickListener {
    private static final String TAG = "EditorFragment";
    private View mRootView;
    private TextView mVersionTextView;
    private TextView mContactEldeTraTextView;
    private Button mRateAppButton;
    private Button mShareAppButton;
    private TextView mContactFigaroTextView;

    public EditorFragment() {
    }

    /**
     * No arguments are stored, so the empty constructor alone is enough when the system recreates
     * the fragment.
     */
    public static EditorFragment newInstance() {
        EditorFragment fragment = new EditorFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_editor, container, false);
        initViews();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        View figaroView = mRootView.findViewById(R.id.linear_layout_figaro);
        Locale deviceLocale = Locale.getDefault();
        // Only the language code is compared, so every French region (fr-FR, fr-CA, and so on)
        // matches; for any other language the block is GONE and takes no layout space.
        if(deviceLocale.getLanguage().equals(Locale.FRENCH.getLanguage())){
            figaroView.setVisibility(View.VISIBLE);
        } else{
            figaroView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        mVersionTextView = mRootView.findViewById(R.id.version_textview);
        TextView copyrightTextView = mRootView.findViewById(R.id.copyright_textview);
        mContactEldeTraTextView = mRootView.findViewById(R.id.textview_eldetra_contact_mail);
        mRateAppButton = mRootView.findViewById(R.id.rate_app_button);
        mShareAppButton = mRootView.findViewById(R.id.share_app_button);
        mContactFigaroTextView = mRootView.findViewById(R.id.textview_figaro_contact_mail);

        PackageInfo pInfo = null;
        try {
            // Flags 0 asks for no extra package details; only versionName is read and appended
            // after the label already in the layout, e.g. "Version" and "2.3" give "Version 2.3".
            // If the lookup throws, the label keeps its layout text.
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            mVersionTextView.setText(mVersionTextView.getText() + " " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The year is read once, when the view is created, and formatted into the editor_copyright
        // string resource.
        copyrightTextView.setText(getString(R.string.editor_copyright, DateUtilsKt.getCurrentYear()));
        WebView webView = mRootView.findViewById(R.id.webview_eldetra);
        // Both page locations come from string resources, so changing what the web views show
        // needs no code change here.
        webView.loadUrl(getString(R.string.editor_html_file));
        WebView webViewFigaro = mRootView.findViewById(R.id.webview_figaro);
        webViewFigaro.loadUrl(getString(R.string.editor_figaro_html_file));

        mRateAppButton.setOnClickListener(this);
        mShareAppButton.setOnClickListener(this);
        mContactEldeTraTextView.setOnClickListener(this);
        mContactFigaroTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Comparing by identity works because these are the same instances registered in
        // initViews.
        if (view == mRateAppButton) {
            // The market: scheme asks an installed store app to open this package's own page.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // No market app installed: fall back to the store web page
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
        } else if (view == mShareAppButton) {
            // ACTION_SEND with type text/plain lets the user pick any app that accepts plain text;
            // the text sent is the store web address of this package.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "http://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } else if(view == mContactEldeTraTextView) {
            // Both contact views use the same helper and differ only in the recipient string,
            // taken from the core module's resources.
            IntentUtilsKt.sendEmailWithSignature(requireContext(),
                    getString(com.zenvitix.marine.core.R.string.contact_about_app_mail));
        } else if (view == mContactFigaroTextView) {
            IntentUtilsKt.sendEmailWithSignature(requireContext(),
                    getString(com.zenvitix.marine.core.R.string.contact_figaro_mail));
        }
    }


}
