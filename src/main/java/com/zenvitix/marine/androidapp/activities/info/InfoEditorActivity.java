/*
 * Shows static application information: an HTML text from resources with clickable links, the
 * installed version name, and a header title taken from the intent. Views are looked up once in
 * onCreate. They are filled in onResume, which skips the filling and the page tag while the splash
 * screen is launching.
 */
package com.zenvitix.marine.androidapp.activities.info;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.util.XitiHelper;

/**
 * This class is used to display static information on the application
 * 
 *  
 */
public class InfoEditorActivity extends AbstractActivity {

    private static final String TAG = "SimpleWebViewActivity";

    /**
     * key of the title extra
     */
    private static final String TITLE_KEY = "TitleKey";

    /**
     * text to be displayed
     */
    private TextView mTextViewDetail ;
    
    /**
     * version
     */
    private TextView mTextViewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_info_editor);

        mTextViewDetail = (TextView) findViewById(R.id.textViewDetail);
        mTextViewVersion = (TextView) findViewById(R.id.version_textview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isCurrentlyLaunchingSplashScreen()) {
            XitiHelper.getInstance().tagPage("infos::index");
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // For a version name of 2.3 the view shows "v 2.3".
                mTextViewVersion.setText(String.format("v %s", packageInfo.versionName));
            } catch (PackageManager.NameNotFoundException e) {}
            
            // The resource string is parsed as HTML, and the link movement method on the next line
            // makes its links respond to taps.
            mTextViewDetail.setText(Html.fromHtml(getString(R.string.info_editor)));
            mTextViewDetail.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected String getPageHeaderTitle() {
        // A missing title extra becomes an empty string, so the header title is never null.
        String mTitre = getIntent().getStringExtra(TITLE_KEY);
        if (mTitre == null) {
            mTitre = "";
        }
        return mTitre;
    }

    @Override
    protected boolean isAdEnable() {
        return false;
    }
}
