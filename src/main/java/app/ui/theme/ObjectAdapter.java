package app.ui.theme;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

// import accessibility.ApiObserver;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
// import accessibility.LegacyObserver;

// import adconfig.AdSettings;
// import adconfig.AdTracker;

// import adview.AdEventListener;
// import adview.AdInfo;
// import adview.AdListener;
// import adview.AdRequest;
// import adview.AdResources;
// import adview.AdView;
// import adview.InterstitialAd;
// import adview.MediaSource;
// import adview.MediaType;
// import adview.ResourceDownloader;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser;
import androidx.media3.extractor.text.CuesWithTiming;
import coil.memory.WeakMemoryCache;
// import app.chips.TypefaceHost;
import app.view.ViewMapUtils;

// import backend.NewBackend;
// import bitmaps.BitmapUtils;
import okhttp3.ResponseBody;

import coil.memory.MemoryCache;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
// import com.google.ads.interactivemedia.v3.internal.zzdb;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
// import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
// import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.zenvitix.advertisingmanager.cmp.CmpEventListener;
import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity;
import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20;
import com.zenvitix.marine.androidapp.managers.SuccessCallback;

import kotlin.coroutines.Continuation;
// import continuations.ResumableContinuation;

// import cues.Cue;
// import cues.CueBuilder;

// import events.EventSink;

// import fonts.CacheListener;

import retrofit2.Converter;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

// import insets.FlingTarget;
// import insets.InsetsController;
// import insets.InsetsImpl;
// import insets.InsetsListener;
// import insets.WindowInsetsCompat;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import kotlinx.coroutines.CancellableContinuationImpl;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
// import encoding.TemplateWriter;

// import listeners.ListenerWrapper;

// import mediautil.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
// import mediautil.Util;

// import memcache.CacheEntry;
// import memcache.NavigationListener;

import androidx.appcompat.view.menu.MenuBuilder;
// import menu.MenuListener;

// import messages.MessageListener;

import org.json.JSONException;
import org.json.JSONObject;

// import refs.ReferenceHolder;

import kotlin.ResultKt;

import retrofit2.HttpException;

// import screens.ScreenMode;

// import services.ServiceListener;

// import sessions.AdSessionHolder;

// import styles.SystemBarsStyle;

// import webmessage.JsMessage;
// import webmessage.JsMessageCallback;
// import webmessage.PayloadListener;

// import webvtt.CssStyleBuilder;
// import webvtt.WebVttParserUtil;

/**
 * One class serves many callback roles. Each method casts delegate to the single type its role
 * needs, so a method used on an instance built for another role throws ClassCastException. Methods
 * that switch on kind treat 21 and 23 specially and every other kind as an interstitial ad.
 */
// The roles whose interfaces are library internals or unserved SDK internals stay as comments below (each says why);
// the decompiled list named also: MessageListener, ServiceListener, NavigationListener, PayloadListener, CacheListener,
// InsetsListener, AdListener, AdEventListener, FlingTarget.
public class ObjectAdapter implements SuccessCallback, SubtitleParser, Callback, Converter,
        OnSuccessListener, OnFailureListener, OnCanceledListener,
        CmpEventListener, MenuBuilder.Callback {
    public final int kind;
    public Object delegate;

    public ObjectAdapter(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }

    public AccessibilityNodeInfoCompat fragmentAt(int i) {
        return null;
    }

    /**
     * An IOException is swallowed, and whatever was written before it is returned, possibly an
     * empty string.
     */
    public String serializeObject(Object obj) {
        // JsonDataEncoderBuilder.build()'s public encoder runs these lines (its JsonValueObjectEncoderContext and fields are package-private):
        // StringWriter stringWriter = new StringWriter();
        // try {
        //     TemplateConfig templateConfig = (TemplateConfig) this.delegate;
        //     TemplateWriter templateWriter = new TemplateWriter(stringWriter, templateConfig.objectEncoders, templateConfig.valueEncoders, templateConfig.fallbackEncoder, templateConfig.ignoreNullValues);
        //     templateWriter.add(obj);
        //     templateWriter.close();
        //     templateWriter.jsonWriter.flush();
        // } catch (IOException unused) {
        // }
        // return stringWriter.toString();
        return ((JsonDataEncoderBuilder) this.delegate).build().encode(obj);
    }

    public AccessibilityNodeInfoCompat findFocus(int i) {
        return null;
    }

    public boolean performAction(int actionId, int arg1, Bundle bundle) {
        return false;
    }

    public void onStateChanged(int position) {
    }

    public void onResult(Object obj) {
        BulletinV20 bulletin = (BulletinV20) obj;
        CompareLocationDetailActivity.populateForecastDays((CompareLocationDetailActivity) this.delegate, bulletin);
    }

    public void onBitmapCached(MemoryCache.Key key, Bitmap bitmap, Map map) {
        // coil's allocationByteCountCompat sits in coil.util.-Bitmaps, a name Java can't spell; it reads this.
        ((WeakMemoryCache) this.delegate).set(key, bitmap, map, bitmap.getAllocationByteCount());
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody result = (ResponseBody) obj;
        // A null result from the delegate becomes an empty Optional rather than null.
        return Optional.ofNullable(((Converter) this.delegate).convert(result));
    }

    // glide DefaultImageHeaderParser.StreamReader: its Reader interface and EndOfFileException are package-private.
    // @Override
    // public int readUnsignedShort() throws IOException {
    //     // Java evaluates the left operand first, so the first byte is the high one. Bytes 0x12
    //     // then 0x34 give 0x1234 (4660).
    //     return readUnsignedByte() << 8 | readUnsignedByte();
    // }

    // AppNexus SDK internals (its ad-dispatch interface over kinds 21/23/other), served by no registry; no stand-in holds them and nothing builds these kinds.
    // @Override
    // public void destroy() {
    //     // Kind 21 holds ad resources, kind 23 an ad view, and any other kind an interstitial ad.
    //     switch (this.kind) {
    //         case 21:
    //             {
    //                 ResourceDownloader downloader = ((AdResources) this.delegate).downloader;
    //                 // The pending load is cancelled before its container leaves the view tree.
    //                 downloader.loader.cancel();
    //                 ViewMapUtils.removeFromParent(downloader.container);
    //                 return;
    //             }
    //         case 23:
    //             ((AdView) this.delegate).destroy();
    //             return;
    //         default:
    //             ((InterstitialAd) this.delegate).destroy();
    //             return;
    //     }
    // }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    // AppNexus SDK init listener (kind 22): SDK internals served by no registry; the Xandr provider now initializes through XandrAd.init.
    // @Override
    // public void enableAdSession() {
    //     com.google.ads.interactivemedia.v3.impl.f_2.b = true;
    //     com.google.crypto.tink.streamingaead.a_2 target = (com.google.crypto.tink.streamingaead.a_2) this.delegate;
    //     if (com.google.ads.interactivemedia.v3.impl.f_2.c) {
    //         EventSink.INSTANCE.post(new ListenerWrapper(target));
    //     }
    // }

    // material ExtendedFloatingActionButton.Size: the interface is private and getCollapsedSize/getCollapsedPadding package-private.
    // @Override
    // public int getPaddingStart() {
    //     // Start and end padding both report the collapsed padding.
    //     return ((ExtendedFloatingActionButton) this.delegate).getCollapsedPadding();
    // }

    // material ExtendedFloatingActionButton.Size: the interface is private and getCollapsedSize/getCollapsedPadding package-private.
    // @Override
    // public int getHeight() {
    //     // Width, height and layout params all use the collapsed size, so the button is reported as
    //     // a square.
    //     return ((ExtendedFloatingActionButton) this.delegate).getCollapsedSize();
    // }

    // material ExtendedFloatingActionButton.Size: the interface is private and getCollapsedSize/getCollapsedPadding package-private.
    // @Override
    // public ViewGroup.LayoutParams getLayoutParams() {
    //     ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.delegate;
    //     return new ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize());
    // }

    // AppNexus SDK internals (its ad-dispatch interface over kinds 21/23/other), served by no registry; no stand-in holds them and nothing builds these kinds.
    // @Override
    // public MediaType getMediaType() {
    //     switch (this.kind) {
    //         case 21:
    //             return ((AdResources) this.delegate).mediaType;
    //         case 23:
    //             {
    //                 MediaSource basePlayer = ((AdView) this.delegate).source;
    //                 return basePlayer != null ? basePlayer.getMediaType() : null;
    //             }
    //         default:
    //             {
    //                 MediaSource basePlayer = ((InterstitialAd) this.delegate).source;
    //                 return basePlayer != null ? basePlayer.getMediaType() : null;
    //             }
    //     }
    // }

    // material ExtendedFloatingActionButton.Size: the interface is private and getCollapsedSize/getCollapsedPadding package-private.
    // @Override
    // public int getWidth() {
    //     return ((ExtendedFloatingActionButton) this.delegate).getCollapsedSize();
    // }

    // AppNexus SDK internals (its ad-dispatch interface over kinds 21/23/other), served by no registry; no stand-in holds them and nothing builds these kinds.
    // @Override
    // public AdInfo getCurrentSource() {
    //     switch (this.kind) {
    //         case 21:
    //             return null;
    //         case 23:
    //             return null;
    //         default:
    //             {
    //                 InterstitialAd interstitialAd = (InterstitialAd) this.delegate;
    //                 // A source is reported only while tracking is active, and then the settings
    //                 // must be an AdTracker.
    //                 return interstitialAd.trackingActive ? ((AdTracker) interstitialAd.settings).info : null;
    //             }
    //     }
    // }

    // AppNexus SDK internals (its ad-dispatch interface over kinds 21/23/other), served by no registry; no stand-in holds them and nothing builds these kinds.
    // @Override
    // public boolean isSsm() {
    //     switch (this.kind) {
    //         case 21:
    //             // Kind 21 always counts as ssm.
    //             return true;
    //         case 23:
    //             // The match ignores case; a null delivery type gives false.
    //             return "ssm".equalsIgnoreCase(((AdView) this.delegate).settings.deliveryType);
    //         default:
    //             return "ssm".equalsIgnoreCase(((InterstitialAd) this.delegate).settings.deliveryType);
    //     }
    // }

    // glide DefaultImageHeaderParser.StreamReader: its Reader interface and EndOfFileException are package-private.
    // @Override
    // public int readFully(int i, byte[] bArr) throws IOException {
    //     int i2 = 0;
    //     int i3 = 0;
    //     // Reads repeat until i bytes arrive or the stream ends, so a short read is returned as a
    //     // smaller count.
    //     for (; i2 < i; i2 += i3) {
    //         i3 = ((InputStream) this.delegate).read(bArr, i2, i - i2);
    //         if (i3 == -1) {
    //             break;
    //         }
    //     }
    //     // Only a read that hits end of stream before any byte throws; asking for 0 bytes returns 0
    //     // without reading.
    //     if (i2 == 0 && i3 == -1) {
    //         throw new DefaultImageHeaderParser.Reader.EndOfFileException();
    //     }
    //     return i2;
    // }

    // AppNexus SDK internals (its ad-dispatch interface over kinds 21/23/other), served by no registry; no stand-in holds them and nothing builds these kinds.
    // @Override
    // public AdSettings getMetadata() {
    //     switch (this.kind) {
    //         case 21:
    //             return ((AdResources) this.delegate).settings;
    //         case 23:
    //             return ((AdView) this.delegate).settings;
    //         default:
    //             return ((InterstitialAd) this.delegate).settings;
    //     }
    // }

    // glide DefaultImageHeaderParser.StreamReader: its Reader interface and EndOfFileException are package-private.
    // @Override
    // public short readUnsignedByte() throws IOException {
    //     int read = ((InputStream) this.delegate).read();
    //     // End of stream becomes an exception, so callers never see -1; the result is always 0 to
    //     // 255.
    //     if (read == -1) {
    //         throw new DefaultImageHeaderParser.Reader.EndOfFileException();
    //     }
    //     return (short) read;
    // }

    // material CollapsingTextHelper font callback: setCollapsed/ExpandedTypefaceInternal are private, and no line shows which of the two.
    // @Override
    // public void onTypefaceLoaded(Typeface typeface) {
    //     TypefaceHost host = (TypefaceHost) this.delegate;
    //     // The host is refreshed only when it reports that the typeface changed.
    //     if (host.applyTypeface(typeface)) {
    //         host.refresh(false);
    //     }
    // }

    // AppNexus SDK internals (its ad-dispatch interface over kinds 21/23/other), served by no registry; no stand-in holds them and nothing builds these kinds.
    // @Override
    // public AdRequest getRequest() {
    //     switch (this.kind) {
    //         case 21:
    //             return ((AdResources) this.delegate).downloader;
    //         case 23:
    //             return (AdView) this.delegate;
    //         default:
    //             return (InterstitialAd) this.delegate;
    //     }
    // }

    // NestedScrollView.DifferentialMotionFlingTargetImpl: mScroller is private and getVerticalScrollFactorCompat package-private.
    // @Override
    // public boolean onFling(float velocityX) {
    //     // Zero velocity starts no fling and reports the fling as unhandled.
    //     if (velocityX == 0.0f) {
    //         return false;
    //     }
    //     // A running scroll animation is stopped first so it does not compete with the new fling.
    //     abortScroll();
    //     ((NestedScrollView) this.delegate).fling((int) velocityX);
    //     return true;
    // }

    // material ScrimInsetsFrameLayout insets listener: insets/insetForeground and WindowInsetsCompat.mImpl are package-private.
    // @Override
    // public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
    //     ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.delegate;
    //     // The rectangle is created once and reused on later inset passes.
    //     if (scrimInsetsFrameLayout.insets == null) {
    //         scrimInsetsFrameLayout.insets = new Rect();
    //     }
    //     Rect insets = scrimInsetsFrameLayout.insets;
    //     int left = windowInsetsCompat.getSystemWindowInsetLeft();
    //     InsetsImpl impl = windowInsetsCompat.mImpl;
    //     insets.set(left, windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
    //     scrimInsetsFrameLayout.onInsetsChanged(windowInsetsCompat);
    //     // Drawing is skipped when there are no system window insets or no foreground to draw in
    //     // them.
    //     scrimInsetsFrameLayout.setWillNotDraw(impl.getSystemWindowInsets().equals(SystemBarsStyle.NONE) || scrimInsetsFrameLayout.insetForeground == null);
    //     scrimInsetsFrameLayout.postInvalidateOnAnimation();
    //     // The returned insets have the system window part consumed.
    //     return impl.consumeSystemWindowInsets();
    // }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onConsentAllReadyGiven() {
        ((Continuation) this.delegate).resumeWith(Boolean.TRUE);
    }

    @Override
    public void onConsentGiven() {
        ((Continuation) this.delegate).resumeWith(Boolean.TRUE);
    }

    @Override
    public void onError() {
        ((Continuation) this.delegate).resumeWith(Boolean.FALSE);
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    // IMA SDK JavaScriptSessionService web-message listener: IMA internals (k1_2.e/v, zzdb), served by no registry; R8's androidx.lifecycle.k1_2 merged it with another role, the one the tree holds as androidx.lifecycle.BlueStackMediationListener.
    // @Override
    // public void onPostMessage(WebView webView, JsMessage jsMessage, Uri uri, boolean z, JsMessageCallback jsMessageCallback) {
    //     k1_2 javaScriptSessionService = (k1_2) this.delegate;
    //     HashMap sessions = (HashMap) javaScriptSessionService.e;
    //     String data = jsMessage.getData();
    //     try {
    //         JSONObject jSONObject = new JSONObject(data);
    //         String method = jSONObject.getString("method");
    //         // The session id is read before the method is checked, so any message without
    //         // data.adSessionId fails parsing and is dropped, whatever its method.
    //         String adSessionId = jSONObject.getJSONObject("data").getString("adSessionId");
    //         // Methods other than startSession and finishSession are ignored.
    //         if (!method.equals("startSession")) {
    //             if (method.equals("finishSession")) {
    //                 AdSessionHolder holder = (AdSessionHolder) sessions.get(adSessionId);
    //                 // Finishing an unknown session id does nothing.
    //                 if (holder != null) {
    //                     holder.finish();
    //                     sessions.remove(adSessionId);
    //                 }
    //             }
    //             return;
    //         }
    //         k1_2.v(javaScriptSessionService, adSessionId);
    //         return;
    //     } catch (JSONException e) {
    //         zzdb.a("Error parsing JS message in JavaScriptSessionService.", e);
    //         return;
    //     }
    // }

    @Override
    public void onSuccess(Object obj) {
        // SuccessCallback (kind 1: the compare screen's coastal forecasts) and gms tasks' OnSuccessListener share this name.
        if (this.kind == 1) {
            onResult(obj);
            return;
        }
        ((CountDownLatch) this.delegate).countDown();
    }

    // NestedScrollView.DifferentialMotionFlingTargetImpl: mScroller is private and getVerticalScrollFactorCompat package-private.
    // @Override
    // public float getScaledScrollFactor() {
    //     return -((NestedScrollView) this.delegate).getVerticalScrollFactorCompat();
    // }

    // material ExtendedFloatingActionButton.Size: the interface is private and getCollapsedSize/getCollapsedPadding package-private.
    // @Override
    // public int getPaddingEnd() {
    //     return ((ExtendedFloatingActionButton) this.delegate).getCollapsedPadding();
    // }

    @Override
    public void onResponse(Call request, Response response) {
        Continuation continuation = (CancellableContinuationImpl) this.delegate;
        // A response that is not successful resumes the continuation with an HttpException instead
        // of a body.
        if (response.raw().isSuccessful()) {
            continuation.resumeWith(response.body());
            return;
        }
        continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
    }

    // glide DefaultImageHeaderParser.StreamReader: its Reader interface and EndOfFileException are package-private.
    // @Override
    // public long skip(long j) throws IOException {
    //     InputStream inputStream = (InputStream) this.delegate;
    //     // A negative count returns 0 without touching the stream.
    //     if (j < 0L) {
    //         return 0L;
    //     }
    //     long j2;
    //     long skip;
    //     for (j2 = j; j2 > 0L; j2 -= skip) {
    //         skip = inputStream.skip(j2);
    //         // When skip makes no progress, reading one byte tells a stream at its end apart from
    //         // one that merely declines to skip; a byte read counts as one skipped.
    //         if (skip <= 0L) {
    //             if (inputStream.read() == -1) {
    //                 break;
    //             }
    //             skip = 1L;
    //         }
    //     }
    //     // Returns the bytes actually passed over. Asking for 10 when only 4 remain returns 4.
    //     return j - j2;
    // }

    public MemoryCache.Value getCacheEntry(MemoryCache.Key key) {
        return null;
    }

    @Override
    public void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions options, Consumer<CuesWithTiming> output) {
        // The public Mp4WebvttParser runs these lines (WebvttCueParser's settings and text parsers and its cue info builder are package-private).
        new Mp4WebvttParser().parse(data, offset, length, options, output);
        // ParsableByteArray buffer = (ParsableByteArray) this.delegate;
        // // The limit is offset + length, so parsing stops at the end of the given slice, not of the
        // // array.
        // buffer.reset(offset + length, data);
        // buffer.setPosition(offset);
        // ArrayList list = new ArrayList<>();
        // while (buffer.bytesLeft() > 0) {
        //     // Every top-level box needs an 8-byte header: a size that includes the header, then a
        //     // type.
        //     Assertions.check("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
        //     int remaining = buffer.readInt();
        //     // "vttc" box
        //     if (buffer.readInt() == 1987343459) {
        //         // The header already read is deducted, leaving the bytes of the child boxes.
        //         remaining -= 8;
        //         CharSequence text = null;
        //         CueBuilder cueBuilder = null;
        //         while (remaining > 0) {
        //             Assertions.check("Incomplete vtt cue box header found.", remaining >= 8);
        //             int boxSize = buffer.readInt();
        //             int boxType = buffer.readInt();
        //             remaining -= 8;
        //             // Child sizes also include their 8-byte header; a box of size 20 carries 12
        //             // payload bytes.
        //             int payloadLength = boxSize - 8;
        //             byte[] bytes = buffer.data;
        //             int position = buffer.position;
        //             String platformInfo = Util.platformInfo;
        //             // Every child payload is decoded as UTF-8 and consumed, so unknown box types
        //             // are skipped.
        //             String payload = new String(bytes, position, payloadLength, StandardCharsets.UTF_8);
        //             buffer.skipBytes(payloadLength);
        //             remaining -= payloadLength;
        //             // "sttg" box: cue settings
        //             if (boxType == 1937011815) {
        //                 CssStyleBuilder styleBuilder = new CssStyleBuilder();
        //                 WebVttParserUtil.parseSettings(payload, styleBuilder);
        //                 cueBuilder = styleBuilder.toCueBuilder();
        //                 continue;
        //             }
        //             // "payl" box: cue text
        //             if (boxType == 1885436268) {
        //                 text = WebVttParserUtil.parseText(null, payload.trim(), Collections.EMPTY_LIST);
        //             }
        //         }
        //         // A cue without a payload box gets empty text.
        //         if (text == null) {
        //             text = "";
        //         }
        //         Cue cue;
        //         // Without a settings box the cue is built with default styling.
        //         if (cueBuilder != null) {
        //             cueBuilder.text = text;
        //             cueBuilder.bitmap = null;
        //             cue = cueBuilder.build();
        //         } else {
        //             Pattern headerPattern = WebVttParserUtil.HEADER_PATTERN;
        //             CssStyleBuilder styleBuilder = new CssStyleBuilder();
        //             styleBuilder.text = text;
        //             cue = styleBuilder.toCueBuilder().build();
        //         }
        //         list.add(cue);
        //         continue;
        //     }
        //     // Any other top-level box is skipped whole; a box of size 16 skips 8 bytes after its
        //     // header.
        //     remaining -= 8;
        //     buffer.skipBytes(remaining);
        // }
        // output.accept(new SubtitleResult(list, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public int getCueReplacementBehavior() {
        return 2;
    }

    // NestedScrollView.DifferentialMotionFlingTargetImpl: mScroller is private and getVerticalScrollFactorCompat package-private.
    // @Override
    // public void abortScroll() {
    //     ((NestedScrollView) this.delegate).mScroller.abortAnimation();
    // }

    @Override
    public void onFailure(Call request, Throwable th) {
        ((CancellableContinuationImpl) this.delegate).resumeWith(ResultKt.createFailure(th));
    }

    public void onFragmentChanged(int index, AccessibilityNodeInfoCompat fragment, String str, Bundle bundle) {
    }

    public ObjectAdapter(int kind) {
        this.kind = kind;
        // Kinds not listed here leave delegate null, and any method that uses it then throws
        // NullPointerException.
        switch (kind) {
            case 3:
                this.delegate = new Region();
                return;
            case 4:
                this.delegate = new ParsableByteArray();
                return;
            case 17:
                // API 26 and later get ApiObserver, earlier versions LegacyObserver; both receive
                // this adapter.
                // androidx AccessibilityNodeProviderCompat's Api26/Api19 providers are package-private and take a provider compat:
                // if (Build.VERSION.SDK_INT >= 26) {
                //     this.delegate = new ApiObserver(this);
                // } else {
                //     this.delegate = new LegacyObserver(this);
                // }
                return;
            case 18:
                // A count of 1 means the first completion callback releases every waiter.
                this.delegate = new CountDownLatch(1);
                return;
            case 26:
                // No line shows which library classes these two are:
                // this.delegate = Build.VERSION.SDK_INT >= 28 ? new NewBackend() : new ScreenMode();
                return;
            default:
                return;
        }
    }

    // Kind 29: no line shows what the weakly held holder is, and nothing builds this kind.
    // public ObjectAdapter(ReferenceHolder holder) {
    //     this.kind = 29;
    //     // The weak reference keeps this adapter from holding the holder alive, so it may later be
    //     // cleared.
    //     this.delegate = new WeakReference<>(holder);
    // }

    // Kind 13: androidx WindowInsetsControllerCompat Impl30/Impl20 are private.
    // public ObjectAdapter(View view) {
    //     this.kind = 13;
    //     // API 30 and later wrap the view in an InsetsController; older versions use the other
    //     // delegate.
    //     if (Build.VERSION.SDK_INT >= 30) {
    //         InsetsController insetsController = new InsetsController(view);
    //         insetsController.view = view;
    //         this.delegate = insetsController;
    //     } else {
    //         this.delegate = new androidx.media3.common.a_2(view);
    //     }
    // }

    // Kind 13: androidx WindowInsetsControllerCompat Impl30 is private.
    // public ObjectAdapter(WindowInsetsController controller) {
    //     this.kind = 13;
    //     // Built from a platform controller alone, this InsetsController keeps no view.
    //     InsetsController insetsController = new InsetsController(null);
    //     insetsController.controller = controller;
    //     this.delegate = insetsController;
    // }
}
