package com.solsafen.bkdroid.stats.xiti;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the XiTi (AT Internet) audience tagger, whose statistics service cannot be had here.
 * It sends nothing over the network and records nothing remotely: it keeps the configuration given to
 * initialize and writes each page, action and self-promotion tag to the debug log, tagged "XitiTagger".
 * Tags sent before initialize are dropped, as the real tagger could not send them either.
 */
public final class XitiTagger {

    private static final String TAG = "XitiTagger";

    /** Kinds of action hits. */
    public enum ActionType {
        ACTION
    }

    private static final XitiTagger INSTANCE = new XitiTagger();

    private Context mContext;
    private String mDomain;
    private String mSiteId;
    private String mSubSiteId;
    private String mVersionId;

    private XitiTagger() {
    }

    public static XitiTagger getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, String domain, String siteId, String subSiteId, String versionId) {
        mContext = context != null ? context.getApplicationContext() : null;
        mDomain = domain;
        mSiteId = siteId;
        mSubSiteId = subSiteId;
        mVersionId = versionId;
    }

    private synchronized boolean isInitialized() {
        return mContext != null && mSiteId != null;
    }

    public void tagPage(String language, String pageName, Map<String, Object> parameters) {
        record("page", language, null, pageName, parameters);
    }

    public void tagAction(String language, ActionType actionType, String pageName, Map<String, Object> parameters) {
        record("action", language, actionType, pageName, parameters);
    }

    public void selfPromotiontagPage(String campaign, String type, String format, String label, String siteId, String extra) {
        if (!isInitialized()) {
            return;
        }
        Log.d(TAG, String.format("self-promotion [%s/%s] campaign=%s type=%s format=%s label=%s extra=%s",
                mDomain, siteId, campaign, type, format, label, extra));
    }

    private void record(String kind, String language, ActionType actionType, String pageName, Map<String, Object> parameters) {
        if (!isInitialized()) {
            return;
        }
        Log.d(TAG, String.format("%s [%s/%s%s %s] lang=%s%s page=%s params=%s", kind, mDomain, mSiteId,
                mSubSiteId != null ? "/" + mSubSiteId : "", mVersionId, language,
                actionType != null ? " type=" + actionType : "", pageName, parameters));
    }
}
