package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import app.state.IntentUtils;

import com.zenvitix.marine.androidapp.R;

import java.util.Calendar;
import java.util.Locale;

public class AboutFragment extends BaseAdsFragment implements View.OnClickListener {

    public View rootView;
    public TextView versionTextView;
    public TextView contactAppMail;
    public Button rateAppButton;
    public Button shareAppButton;
    public TextView contactPartnerMail;

    @Override
    public void onClick(View view) {
        // Views are matched by identity, so each field must hold the exact view that was given
        // setOnClickListener(this) in onCreateView.
        if (view == rateAppButton) {
            IntentUtils.openAppStore(requireContext(), requireContext().getPackageName());
        } else if (view == shareAppButton) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares a plain-text store address built from this app's package name; an ACTION_SEND
            // intent lets the system find an app to receive it.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (view == contactAppMail) {
            IntentUtils.sendSupportEmail(requireContext(), getString(R.string.contact_about_app_mail));
        } else if(view == contactPartnerMail){
            IntentUtils.sendSupportEmail(requireContext(), getString(R.string.contact_figaro_mail));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_editor, container, false);
        versionTextView = rootView.findViewById(R.id.version_textview);
        TextView copyrightTextView = rootView.findViewById(R.id.copyright_textview);
        contactAppMail = rootView.findViewById(R.id.textview_eldetra_contact_mail);
        rateAppButton = rootView.findViewById(R.id.rate_app_button);
        shareAppButton = rootView.findViewById(R.id.share_app_button);
        contactPartnerMail = rootView.findViewById(R.id.textview_figaro_contact_mail);

        // Appends to the text the layout already holds, so the label comes first, then a space and
        // the fixed version string.
        versionTextView.setText(versionTextView.getText() + " 6.6.3");
        copyrightTextView.setText(getString(R.string.editor_copyright, String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));

        WebView editorWebView = rootView.findViewById(R.id.webview_eldetra);
        editorWebView.loadUrl(getString(R.string.editor_html_file));

        WebView partnerWebView = rootView.findViewById(R.id.webview_figaro);
        partnerWebView.loadUrl(getString(R.string.editor_figaro_html_file));
        rateAppButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        contactAppMail.setOnClickListener(this);
        contactPartnerMail.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String currentLocaleLanguage = Locale.getDefault().getLanguage();
        String frenchLocaleLanguage = Locale.FRENCH.getLanguage();
        int visibility;
        // Only language codes are compared, so any French regional locale shows the section; every
        // other language hides it with GONE, which also frees its space.
        if (currentLocaleLanguage.equals(frenchLocaleLanguage)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        rootView.findViewById(R.id.linear_layout_figaro).setVisibility(visibility);
    }
}
