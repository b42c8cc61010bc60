/*
 * Chooses, from a list of companion candidates, the one whose aspect ratio is closest to the given
 * bounds, shrinking oversize candidates to fit. The same class also serves as a candidate's
 * resource holder, where resourceUrl and resourceMimeType are Strings. On the selecting instance,
 * resourceMimeType holds the candidate list instead. Only image resources, with a MIME type in
 * MNGResource.imageMimeTypes, can become a result.
 */
package com.soltebex.sdk.perf.vast.util;

import android.graphics.Point;


import java.io.Serializable;
import java.util.ArrayList;


public final class MNGCompanionSelector extends MNGVastXmlNode {
    public Serializable resourceUrl;
    /**
     * Holds the resource MIME type of a candidate, or the list of candidates when selecting a companion.
     */
    @SuppressWarnings("WeakerAccess")
    public Serializable resourceMimeType;

    /**
     * Picks the candidate whose aspect ratio best fits the bounds for the given orientation,
     * scaled down to fit inside them.
     */
    public MNGCompanionAdConfiguration selectCompanion(final int maxWidth, final int maxHeight,
                                                       final int orientation) {
        MNGCompanionAdConfiguration companion = null;

        // Lower is better: 1.0 means the candidate's ratio equals the bounds' ratio. The strict
        // comparison below keeps the earliest candidate on ties.
        double best = Double.POSITIVE_INFINITY;
        for (final int resourceType : new int[] {1, 2, 3}) { // resource type codes: static, HTML, iframe
            // A resource is built only on the pass with code 1, and only for image MIME types.
            for (final MNGCompanionCandidate candidate : (ArrayList<MNGCompanionCandidate>) resourceMimeType) {
                final Integer w = candidate.width;
                final Integer h = candidate.height;

                // Candidates without a positive width and height are skipped on every pass.
                if (w == null || h == null || w <= 0 || h <= 0) {
                    continue;
                }
                Point companionSize = new Point(w, h);
                partialfinal:
                {
                    // Bounds are used as given when orientation is 2 and swapped otherwise; for
                    // example, 320 by 480 becomes 480 by 320.
                    int boundlandWidthDP = maxWidth;
                    int boundlandHeightDP = maxHeight;
                    if (2 != orientation) {
                        boundlandWidthDP = maxHeight;
                        boundlandHeightDP = maxWidth;
                    }
                    // Worked case: a 600 by 400 candidate in 300 by 250 bounds gives ratios 2.0
                    // and 1.6. The width ratio wins, so the size becomes 300 by 200, keeping its
                    // shape.
                    if (companionSize.x > boundlandWidthDP || companionSize.y > boundlandHeightDP) {
                        Point targetSize = new Point();
                        final float widthRatio = (float) companionSize.x / boundlandWidthDP;
                        final float heightRatio = (float) companionSize.y / boundlandHeightDP;
                        if (widthRatio >= heightRatio) {
                            targetSize.x = boundlandWidthDP;
                            targetSize.y = (int) (companionSize.y / widthRatio);
                        } else {
                            targetSize.x = (int) (companionSize.x / heightRatio);
                            targetSize.y = boundlandHeightDP;
                        }
                        // A negative scaled dimension leaves the block early, keeping the unscaled
                        // size.
                        if (targetSize.x < 0 || targetSize.y < 0) {
                            break partialfinal;
                        }
                        companionSize = targetSize;
                    }
                }
                final MNGCompanionSelector resourceSelector = candidate.resource;
                final String url = (String) resourceSelector.resourceUrl;
                final String mimeType = (String) resourceSelector.resourceMimeType;
                MNGResource resource = null;
                if (resourceType == 1 && url != null && mimeType != null
                        && MNGResource.imageMimeTypes.contains(mimeType)) {
                    resource = new MNGResource();
                    resource.url = url;
                    resource.resourceType = resourceType;
                    resource.creativeType = 1;
                    resource.width = companionSize.x;
                    resource.height = companionSize.y;
                }
                if (resource != null) {
                    // The same orientation swap as above, so both ratios are measured against the
                    // same bounds.
                    int targetLandscapeWidth = maxWidth;
                    int targetLandscapeHeight = maxHeight;
                    if (2 != orientation) {
                        targetLandscapeWidth = maxHeight;
                        targetLandscapeHeight = maxWidth;
                    }
                    final double targetAspectRatio =
                            (double) targetLandscapeWidth / targetLandscapeHeight;
                    final double candidateAspectRatio =
                            (double) companionSize.x / companionSize.y;
                    // Continuing the worked case: bounds ratio 1.2 and candidate ratio 1.5 give
                    // 1.5 / 1.2 = 1.25. Dividing the larger by the smaller makes the score the
                    // same whichever ratio is wider.
                    double value = Math.max(targetAspectRatio, candidateAspectRatio) /
                            Math.min(targetAspectRatio, candidateAspectRatio);
                    if (value < best) {
                        companion = new MNGCompanionAdConfiguration(companionSize.x, companionSize.y, resource,
                                candidate.url, candidate.clickTrackers, candidate.creativeViewTrackers);
                        best = value;
                    }
                }
            }
        }
        // Null when no candidate has a positive size and an image resource with both URL and MIME
        // type.
        return companion;
    }

    public MNGCompanionSelector(Object node) {
        super(node);
    }
}
