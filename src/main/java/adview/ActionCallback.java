/*
 * Routes the result of a fired request to one of five handlers, picked by the kind code fixed at
 * construction. The kind also fixes what target and payload must hold, and getUrl reads the
 * request URL from them. Kind 0 logs a successful tracker. Kind 1 finishes or requeues a
 * RetryManager retry. Kind 2 counts an impression on a WindInfo, and kind 3 counts one on an
 * AdView. Any other kind loads a fetched HTML body into an AdWebView and, on its first load,
 * restarts that view's visibility loop.
 */
package adview;

import android.os.Handler;

import app.weather.utils.WeatherUtils;
import app.work.AlertDateFormatter;

import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.R;

import com.bumptech.glide.d_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import network.RetryManager;
import text.StringConcat;
import adlog.AdLogger;
import util.SdkSettings;
import util.TrackerResult;

public final class ActionCallback extends AlertDateFormatter {

    /**
     * Selects the branch in getUrl and onFinished. The casts there assume target and payload match
     * it: for example, kind 1 needs a LazyListState target and a RetryEntry payload, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionCallback(int kind, Object target, Object payload){
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a kind 0 callback. Watch the argument order: payload comes first and target second,
     * and getUrl returns target while the success log starts with payload.
     */
    public ActionCallback(String payload, String target) {
        super(0);
        this.kind = 0;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 0 takes the URL from target and kind 1 from the queued RetryEntry. Every other kind
     * takes it from the payload string.
     */
    @Override
    public String getUrl(){
        switch (kind) {
            case 0:
                return (String) this.target;
            case 1:
                return ((RetryEntry) this.payload).url;
            case 2:
                return ((String) this.payload);
            case 3:
                return ((String) this.payload);
            default:
                return  (String) this.payload;

        }
    }


    @Override
    public void onFinished(final TrackerResult result) {

        switch(this.kind) {
            case 0:{
                // Only a non-null, successful result is logged. Failures, and any exception thrown
                // while logging, are dropped silently.
                if (result != null && result.succeeded) {
                    try {
                        WeakReference contextRef = AdLogger.contextReference;
                        AdLogger.debug("OPENSDK", ((String) this.payload).concat(AdLogger.getString(R.string.fire_tracker_succesfully_message)));
                    } catch(Exception ignored) {
                    }
                }
            } break;


            case 1:{
                final LazyListState provider = (LazyListState)this.target;
                final RetryManager manager = provider.retryManager;

                // A non-null result counts as done unless it failed with resultCode 1; a failure
                // with resultCode 2, for example, still calls onSuccess. Only a null result, or a
                // failure with code 1, goes down the requeue branch.
                if (result != null && (result.succeeded || result.resultCode != 1)) {
                    AdLogger.debug("OPENSDK", "SharedNetworkManager Retry Successful");
                    InshoreLink earlyTask = (InshoreLink)manager.retryListener;
                    if (earlyTask != null) {
                        earlyTask.onSuccess();
                    }
                } else {
                    RetryEntry entry = (RetryEntry)this.payload;
                    // attempts is raised by one before the same entry is appended to the end of
                    // retryQueue.
                    ++entry.attempts;
                    ArrayList retryQueue = (ArrayList)manager.retryQueue;
                    retryQueue.add(entry);
                }

            }



            break;

            case 2: {
                AdLogger.debug("OPENSDK-NATIVE", "Impression tracked.");
                // This kind does not read result: every callback increments impressions and then
                // passes the WindInfo to updateImpressions.
                WindInfo windInfo = (WindInfo) this.target;
                ++windInfo.impressions;
                WindInfo.updateImpressions(windInfo);
            } break;


            case 3: {
                AdView adView = (AdView) this.target;
                if (result != null && result.succeeded) {
                    AdLogger.debug("OPENSDK", "Impression Tracked successfully!");
                    // Q rises by one per successful callback. notifyTracked runs on the
                    // IconComponent held in adView.p only at the moment Q becomes exactly equal to
                    // P.
                    adView.Q = adView.Q + 1;
                    if (adView.Q == adView.P) {
                        IconComponent iconComponent = adView.p;
                        if (iconComponent != null) {
                            iconComponent.notifyTracked();
                        }
                    }
                } else {
                    // A failure is reported through adView.b only while Q is still 0 and d_2.d is
                    // set. Failures after a first success are not reported.
                    if (adView.Q == 0 && d_2.d) {
                        if (d_2.d) {
                            HashMap params = new HashMap();
                            params.put("message", "Impression tracker failed");
                            adView.b(params, 5);
                        }
                    }
                }
            } break;


            default: {
                AdWebView majorWebView = (AdWebView)this.target;

                if (result != null && result.succeeded) {
                    String html = result.responseBody;
                    // A non-empty body is trimmed and wrapped in a zero-margin html and body shell
                    // unless it starts with the literal text <html>. For example, '  <div>x</div>'
                    // becomes '<html><body
                    // style='padding:0;margin:0;'><div>x</div></body></html>'.
                    if (!WeatherUtils.isNullOrEmpty(html)) {
                        html = html.trim();
                        if (!html.startsWith("<html>")) {
                            html = StringConcat.of("<html><body style='padding:0;margin:0;'>", html, "</body></html>");
                        }
                    }

                    String processedHtml = majorWebView.processHtml(html);
                    // When processHtml returns a non-empty string, a viewport meta tag is placed
                    // right after its first <head>. Text without <head> passes through unchanged.
                    String content = !WeatherUtils.isNullOrEmpty(processedHtml)
                            ? processedHtml.replaceFirst("<head>",
                            "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\"/>")
                            : processedHtml;

                    SdkSettings.getInstance();
                    String baseURL;
                    // The base URL is one of two fixed hosts, chosen by the useStandardHost
                    // setting.
                    if (SdkSettings.getInstance().useStandardHost) {
                        SdkSettings.getInstance();
                        baseURL = "https://ib.adnxs.com/";
                    } else {
                        SdkSettings.getInstance();
                        baseURL = "https://ib.adnxs-simple.com/";
                    }

                    majorWebView.loadDataWithBaseURL(baseURL, content, "text/html", "UTF-8", (String)null);

                    boolean pageLoaded = majorWebView.pageLoaded;
                    ViewActionRunnable visibilityChecker = majorWebView.visibilityChecker;
                    Handler handler = majorWebView.handler;
                    // Runs only on the first successful load; later loads just replace the page
                    // content.
                    if (!pageLoaded) {
                        majorWebView.adView.v(Boolean.TRUE, "mraidEnabled");
                        majorWebView.pageLoaded = true;
                        if (majorWebView.attached) {
                            majorWebView.mraidController.onPageFinished(majorWebView, majorWebView.mraidPlacement);
                            // finished is cleared so that ViewActionRunnable's default loop keeps
                            // rescheduling itself. Any queued copy of the checker is removed
                            // before posting, so only one loop runs.
                            if (majorWebView.visibilityCheckPending) {
                                majorWebView.finished = false;
                                handler.removeCallbacks(visibilityChecker);
                                handler.post(visibilityChecker);
                            }
                        }
                    }
                }

            } break;

        }

    }







}
