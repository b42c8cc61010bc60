package app.media;

import com.soltebex.sdk.perf.infeed.InfeedBannerView;
import com.soltebex.sdk.perf.infeed.InfeedErrorRunnable;
import com.soltebex.sdk.perf.infeed.InfeedPostRunnable;
import com.soltebex.sdk.perf.listener.MNGAd;
import com.soltebex.sdk.perf.listener.MNGInfeedListener;

/**
 * A listener object of the ad engine whose role kind picks (R8 merged several; the waiting appsfire files use more
 * roles of it). Kind 29: the infeed listener of an infeed ad view, which passes each event of the content view on to
 * its banner (target, an InfeedBannerView), as runnables posted on the banner's handler (loaded and clicked through
 * InfeedPostRunnable 1 and 2, failed and error through InfeedErrorRunnable 0 and 1). Kind 23: the icon download of a
 * sashimi ad (target, an MNGSashimiAdDisplayable; AdapterHub kind 23 is the screenshot's side): keeps the file and
 * reports the ad loaded when the screenshot is there too; a failed download fails the load.
 */
public final class MediaHolder implements MNGInfeedListener, com.soltebex.sdk.appsfire.util.ResultCallback {
    public final Object target;
    public final int kind;

    public MediaHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInfeedLoaded(MNGAd ad) {
        ((InfeedBannerView) target).handler.post(new InfeedPostRunnable((InfeedBannerView) target, 1));
    }

    @Override
    public void onInfeedClicked(MNGAd ad) {
        ((InfeedBannerView) target).handler.post(new InfeedPostRunnable((InfeedBannerView) target, 2));
    }

    @Override
    public void onInfeedError(MNGAd ad, Exception exception) {
        ((InfeedBannerView) target).handler.post(new InfeedErrorRunnable((InfeedBannerView) target, exception, 1));
    }

    @Override
    public void onInfeedFailed(MNGAd ad, Exception exception) {
        ((InfeedBannerView) target).handler.post(new InfeedErrorRunnable((InfeedBannerView) target, exception, 0));
    }

    @Override
    public void onSuccess(String result) {
        com.soltebex.sdk.appsfire.MNGSashimiAdDisplayable ad = (com.soltebex.sdk.appsfire.MNGSashimiAdDisplayable) target;
        ad.iconUrl = result;
        ad.iconReady = true;
        if (ad.screenshotReady) {
            ad.iconReady = false;
            ad.screenshotReady = false;
            ad.notifyAdLoaded();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        ((com.soltebex.sdk.appsfire.MNGSashimiAdDisplayable) target).notifyLoadAdFailed(new Exception(exception.getMessage()));
    }

    /** The main thread's handler, where the download task (MultiTaskRunnable kind 0) posts its result. */
    public final android.os.Handler value = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Downloads the image at url into the app's cache (cacheFile) on a worker thread, then tells callback on the main
     * thread: the file's path, or a failure.
     */
    public void loadImageAsync(android.content.Context context, String url, com.soltebex.sdk.appsfire.util.ResultCallback callback) {
        new Thread(() -> {
            try {
                String path = downloadToCache(this, context, url);
                value.post(() -> callback.onSuccess(path));
            } catch (Exception e) {
                value.post(() -> callback.onFailure(new Exception("failed to download image: " + url)));
            }
        }).start();
    }

    /** Downloads the image at url into the app's cache (cacheFile) and answers the file's path; throws when it fails. */
    public static String downloadToCache(MediaHolder holder, android.content.Context context, String url) throws Exception {
        java.io.File file = cacheFile(context, url);
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = connection.getInputStream(); java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
        return file.getPath();
    }

    private static MediaHolder instance;

    /**
     * The native ads' labels by language code (yes / no / download now), which the full-screen native ad reads; the
     * ad engine's translations are not served, so it stays empty and the views use their English labels.
     */
    public static java.util.Map<String, com.soltebex.sdk.appsfire.model.LanguageStrings> languageMap;

    /** The shared instance of the native ads' media helpers (kind 0). */
    public static synchronized MediaHolder getInstance() {
        if (instance == null) {
            instance = new MediaHolder(null, 0);
        }
        return instance;
    }

    /** Makes languageMap ready (see there). */
    public static synchronized void loadLanguageMap(android.content.Context context) {
        if (languageMap == null) {
            languageMap = new java.util.HashMap<>();
        }
    }

    /** Density-independent pixels to whole pixels on this device. */
    public static int dpToPx(int dp, android.content.Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The file in the app's cache that holds the image downloaded from url. */
    public static java.io.File cacheFile(android.content.Context context, String url) {
        return new java.io.File(context.getCacheDir(), "mng_af_" + Integer.toHexString(url.hashCode()));
    }

    /**
     * The image downloaded from url (from the app's cache), decoded at the smallest power-of-two scale that still
     * covers width x height; null when it is not there or can't be decoded.
     */
    public static android.graphics.Bitmap decodeSampledBitmap(android.content.Context context, int width, int height, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        java.io.File file = cacheFile(context, url);
        if (!file.exists()) {
            return null;
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return android.graphics.BitmapFactory.decodeFile(file.getPath(), options);
    }

    /** The HSV of the bitmap's average colour (the colour a call-to-action takes from the ad's icon). */
    public static float[] dominantHsv(android.graphics.Bitmap bitmap) {
        android.graphics.Bitmap pixel = android.graphics.Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(pixel.getPixel(0, 0), hsv);
        return hsv;
    }

    /** A rounded button background in color, a darker shade of it while pressed. */
    public static android.graphics.drawable.StateListDrawable createPressedStateDrawable(int color, int corner) {
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        android.graphics.drawable.GradientDrawable pressed = new android.graphics.drawable.GradientDrawable();
        pressed.setColor(android.graphics.Color.HSVToColor(android.graphics.Color.alpha(color), hsv));
        pressed.setCornerRadius(corner);
        android.graphics.drawable.GradientDrawable normal = new android.graphics.drawable.GradientDrawable();
        normal.setColor(color);
        normal.setCornerRadius(corner);
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, normal);
        return states;
    }

    /** A video view that loops url and, with autoplay, plays it from the moment it is prepared. */
    public static android.widget.VideoView createVideoPlayer(android.content.Context context, String url, boolean autoplay) {
        android.widget.VideoView videoView = new android.widget.VideoView(context);
        videoView.setVideoURI(android.net.Uri.parse(url));
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            if (autoplay) videoView.start();
        });
        return videoView;
    }
}
