/*
 * Turns a VAST XML response into one playback configuration, following wrapper ads into the
 * documents they reference. parseResponse records the request's target size and context, parses
 * the XML and walks the ads whose sequence is at most 1. An inline ad goes to buildConfiguration,
 * which picks the media file closest in aspect ratio. A wrapper ad starts a nested loader one
 * level deeper that shares the same error-tracker list, and the result it returns gains the
 * wrapper's impression trackers, creatives, verification and companion trackers on the way back
 * up. Failures fire the shared error trackers with a numeric code and yield null.
 */
package com.soltebex.sdk.perf.vast;

import android.content.Context;
import android.text.TextUtils;

import com.zenvitix.marine.androidapp.managers.MultiRoleHandler;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;
import com.soltebex.sdk.perf.request.MNGRequestException;
import com.soltebex.sdk.perf.vast.util.MNGCompanionAdConfiguration;
import com.soltebex.sdk.perf.vast.util.MNGCompanionCandidate;
import com.soltebex.sdk.perf.vast.util.MNGCompanionSelector;
import com.soltebex.sdk.perf.vast.util.MNGMediaFile;
import com.soltebex.sdk.perf.vast.util.MNGVastAdData;
import com.soltebex.sdk.perf.vast.util.MNGVastConfiguration;
import com.soltebex.sdk.perf.vast.util.MNGVastCreativeParser;
import com.soltebex.sdk.perf.vast.util.MNGVastWrapperAd;
import com.soltebex.sdk.perf.vast.util.MNGVastXmlWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import app.render.BaseRequestHandler;
import ads.core.AdsCore;

public final class VastLoader extends BaseRequestHandler {
    /**
     * Nesting level of this loader: 0 for the top document, raised by one for each wrapper
     * followed; parseResponse stops following wrappers once this reaches 5.
     */
    public int wrapperDepth;
    /**
     * Target size copied from the request in parseResponse; buildConfiguration reads these fields,
     * so its aspect scores only mean something after parseResponse has set them.
     */
    public int targetHeight;
    public int targetWidth;
    /**
     * Error trackers collected along the wrapper chain. Nested loaders receive this same list
     * object, so trackers added at any level are seen by every level and end up in the final
     * configuration.
     */
    public ArrayList adChain;
    public Context context;
    public MNGRequestBuilder request;

    public VastLoader() {
        super(2);
        // Only this constructor creates the list; a loader made with the int constructor has a
        // null adChain until the caller assigns one, as parseResponse does before following a
        // wrapper.
        adChain = new ArrayList();
    }

    @Override
    public final Object getResult() {
        parseResponse(null, null);
        throw null;
    }

    /**
     * Walks the inline ad's creatives in order and returns a configuration for the first one that
     * has at least one usable media file; creatives without one are skipped, and null is returned
     * when none qualifies. The chain's error trackers are added ahead of the inline ad's own.
     */
    public final MNGVastConfiguration buildConfiguration(MNGVastXmlWrapper inlineAd, ArrayList adChain) {
        Iterator it = ((ArrayList) inlineAd.companionSelector.resourceUrl).iterator();
        while (true) {
            // Reset for every creative, so a match found in an earlier creative never carries over
            // to the next.
            MNGMediaFile bestFile = null;
            if (it.hasNext()) {
                MNGVastCreativeParser creative = (MNGVastCreativeParser) it.next();
                int width = targetWidth;
                int height = targetHeight;
                double bestScore = Double.POSITIVE_INFINITY;
                // Keep the playable file whose aspect ratio is closest to the target's
                for (MNGMediaFile mediaFile : (ArrayList<MNGMediaFile>) creative.companionTrackers) {
                    Integer fileHeight = mediaFile.height;
                    Integer fileWidth = mediaFile.width;
                    // A file counts only if its MIME type is supported, it has a URL, and both
                    // dimensions are present and positive, which also keeps the file's aspect
                    // division free of zero.
                    if (MNGMediaFile.supportedMimeTypes.contains(mediaFile.mediaType) && !TextUtils.isEmpty(mediaFile.mediaUrl) && fileWidth != null && fileHeight != null && fileWidth.intValue() > 0 && fileHeight.intValue() > 0) {
                        Integer mediaHeight = mediaFile.height;
                        double widthValue = (double) fileWidth.intValue();
                        double heightValue = (double) mediaHeight.intValue();
                        double aspect = widthValue / heightValue;
                        double max = Math.max(((double) width) / ((double) height), aspect);
                        double min = Math.min(((double) width) / ((double) height), aspect);
                        // Larger aspect over smaller, so the score is at least 1 and equals 1 on
                        // an exact match. With a 1280x720 target (1.78), a 640x480 file (1.33)
                        // scores 1.33 and a 1920x1080 file scores 1.0 and wins; the strict
                        // less-than keeps the earliest file on a tie.
                        double score = max / min;
                        if (score < bestScore) {
                            bestFile = mediaFile;
                            bestScore = score;
                        }
                    }
                }
                if (bestFile != null) {
                    MNGVastConfiguration configuration = new MNGVastConfiguration();
                    configuration.merge(creative);
                    configuration.impressionTrackers.addAll(inlineAd.impressionTrackers);
                    configuration.clickThroughUrl = creative.clickThroughUrl;
                    configuration.mediaFile = bestFile;
                    configuration.duration = creative.duration;
                    configuration.errorTrackers.addAll(adChain);
                    configuration.errorTrackers.addAll(inlineAd.errorTrackers);
                    MNGCompanionSelector companionSelector = inlineAd.companionSelector;
                    // Companions come from the inline ad's selector for the same target size, with
                    // 2 passed for the portrait slot and 1 for the landscape slot.
                    configuration.portraitCompanion = companionSelector.selectCompanion(targetWidth, targetHeight, 2);
                    configuration.landscapeCompanion = companionSelector.selectCompanion(targetWidth, targetHeight, 1);
                    return configuration;
                }
            } else {
                return null;
            }
        }
    }

    @Override
    public final MNGVastConfiguration parseResponse(String xml, MNGRequestBuilder builder) {
        // Stores the request's size, builder and context on this instance first, since
        // buildConfiguration and the nested wrapper request read them.
        this.targetHeight = builder.height;
        this.targetWidth = builder.width;
        this.request = builder;
        this.context = builder.context;
        ArrayList chain = this.adChain;
        int depth = this.wrapperDepth;
        MNGVastConfiguration configuration = null;
        try {
            MultiRoleHandler multiRoleHandler = new MultiRoleHandler(9, false);
            multiRoleHandler.parseVastXml(xml);
            // No ads in the document: the chain's error trackers fire with code 3 for a nested
            // document and 5 for the top one, and null is returned.
            if (((ArrayList) multiRoleHandler.secondary).isEmpty()) {
                if (chain != null) {
                    AdsCore.getInstance();
                    AdsCore.fireTrackers(chain, depth > 0 ? 3 : 5, null, null, this.context);
                }
                return null;
            }
            for (MNGVastAdData adData : (ArrayList<MNGVastAdData>) multiRoleHandler.secondary) {
                // Only ads with sequence 1 or lower are considered; the first that produces a
                // configuration wins and later ads are not examined.
                if (adData.sequence <= 1) {
                    MNGVastXmlWrapper inlineAd = adData.xmlElement;
                    if (inlineAd != null) {
                        MNGVastConfiguration inlineConfiguration = buildConfiguration(inlineAd, chain);
                        if (inlineConfiguration != null) {
                            return inlineConfiguration;
                        }
                    } else {
                        MNGVastWrapperAd wrapperAd = adData.extensionNode;
                        if (wrapperAd != null) {
                            // The wrapper's error trackers join the shared chain before the nested
                            // request, so they also fire on failures deeper down.
                            chain.addAll(wrapperAd.errorTrackers);
                            String adTagUrl = wrapperAd.adTagUrl;
                            MNGVastConfiguration wrappedConfiguration = null;
                            // Follow the wrapper to the referenced VAST document, at most 5 levels deep
                            if (!TextUtils.isEmpty(adTagUrl) && depth < 5) {
                                try {
                                    // A fresh loader shares the chain and carries depth + 1; its
                                    // result comes back from fetchResponse and is cast to a
                                    // configuration.
                                    VastLoader vastLoader = new VastLoader(2);
                                    vastLoader.adChain = chain;
                                    vastLoader.wrapperDepth = depth + 1;
                                    wrappedConfiguration = (MNGVastConfiguration) vastLoader.fetchResponse(adTagUrl, this.request);
                                } catch (MNGRequestException e) {
                                    // A failed nested request fires the chain's trackers with code
                                    // 2; the wrapped configuration stays null and the loop moves
                                    // on to the next ad.
                                    AdsCore.getInstance();
                                    AdsCore.fireTrackers(chain, 2, null, null, this.context);
                                }
                            }
                            // Wrappers with no URL, at the depth limit, or whose nested load gave
                            // nothing are passed over for the next ad.
                            if (wrappedConfiguration == null) {
                                continue;
                            }
                            wrappedConfiguration.impressionTrackers.addAll(wrapperAd.impressionTrackers);
                            Iterator it = ((ArrayList) wrapperAd.companionSelector.resourceUrl).iterator();
                            while (it.hasNext()) {
                                wrappedConfiguration.merge((MNGVastCreativeParser) it.next());
                            }
                            // The wrapper's verification replaces whatever the nested
                            // configuration carried.
                            wrappedConfiguration.verification = wrapperAd.verification;
                            MNGCompanionAdConfiguration landscapeCompanion = wrappedConfiguration.landscapeCompanion;
                            if (landscapeCompanion != null) {
                                MNGCompanionAdConfiguration portraitCompanion = wrappedConfiguration.portraitCompanion;
                                if (portraitCompanion != null) {
                                    // When the nested result already has both companions they are
                                    // kept, and only the wrapper's candidates with an empty
                                    // resource value add their click and creative-view trackers to
                                    // both.
                                    Iterator it2 = ((ArrayList) wrapperAd.companionSelector.resourceMimeType).iterator();
                                    while (it2.hasNext()) {
                                        MNGCompanionCandidate candidate = (MNGCompanionCandidate) it2.next();
                                        if (TextUtils.isEmpty((String) candidate.resource.value)) {
                                            portraitCompanion.clickTrackers.addAll(candidate.clickTrackers);
                                            portraitCompanion.creativeViewTrackers.addAll(candidate.creativeViewTrackers);
                                            landscapeCompanion.clickTrackers.addAll(candidate.clickTrackers);
                                            landscapeCompanion.creativeViewTrackers.addAll(candidate.creativeViewTrackers);
                                        }
                                    }
                                    return wrappedConfiguration;
                                }
                            }
                            // If either companion is missing, both are chosen again from the
                            // wrapper's own selector, replacing a single one that was present.
                            MNGCompanionSelector companionSelector = wrapperAd.companionSelector;
                            wrappedConfiguration.portraitCompanion = companionSelector.selectCompanion(this.targetWidth, this.targetHeight, 2);
                            wrappedConfiguration.landscapeCompanion = companionSelector.selectCompanion(this.targetWidth, this.targetHeight, 1);
                            return wrappedConfiguration;
                        }
                    }
                }
            }
            return configuration;
        } catch (Exception e) {
            // Any other exception while parsing or building fires the chain's trackers with code
            // 1; configuration is still null here, so null is returned.
            AdsCore.getInstance();
            AdsCore.fireTrackers(chain, 1, null, null, this.context);
        }
        return configuration;
    }

    public VastLoader(int i) {
        super(i);
    }

    // BaseRequestHandler's other R8-merged roles, which the VAST loader never had: as on the device, calling one fails.
    @Override
    public Object getSnapshot() {
        throw new AbstractMethodError();
    }

    @Override
    public void bindContext(Object state) {
        throw new AbstractMethodError();
    }

    @Override
    public void attach(Object location) {
        throw new AbstractMethodError();
    }

    @Override
    public Object createItem(int index, long constraints, int offset, int size) {
        throw new AbstractMethodError();
    }

    @Override
    public String getName() {
        throw new AbstractMethodError();
    }

    @Override
    public Object getCurrent() {
        throw new AbstractMethodError();
    }

    @Override
    public void update(Object item) {
        throw new AbstractMethodError();
    }

    @Override
    public void reset() {
        throw new AbstractMethodError();
    }
}
