/*
 * Holds one fixed lookup from integer codes 1 through 10 to section model classes, built once when
 * the class is initialised and shared by all readers.
 */
package app.section.registry;

import com.zenvitix.marine.data.network.models.section.SectionAd;
import com.zenvitix.marine.data.network.models.section.SectionArticles;
import com.zenvitix.marine.data.network.models.section.SectionContact;
import com.zenvitix.marine.data.network.models.section.SectionLocations;
import com.zenvitix.marine.data.network.models.section.SectionMedia;
import com.zenvitix.marine.data.network.models.section.SectionParagraph;
import com.zenvitix.marine.data.network.models.section.SectionPictogram;
import com.zenvitix.marine.data.network.models.section.SectionPrice;
import com.zenvitix.marine.data.network.models.section.SectionRating;
import com.zenvitix.marine.data.network.models.section.SectionWeather;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * Being abstract with only a static member, the class cannot be instantiated directly. The map is
 * typed as Object, so callers must cast it to Map before lookup. Codes outside 1 to 10 have no
 * entry, and Map.get returns null for them. Kotlin's mapOf keeps insertion order, so iteration
 * runs from 1 to 10.
 */
public abstract class SectionTypeRegistry {
    // Maps the numeric section type of the API to its model class.
    public static final Object sectionTypes = MapsKt.mapOf(new Pair[]{new Pair(1, SectionParagraph.class), new Pair(2, SectionPrice.class), new Pair(3, SectionPictogram.class), new Pair(4, SectionWeather.class), new Pair(5, SectionMedia.class), new Pair(6, SectionRating.class), new Pair(7, SectionContact.class), new Pair(8, SectionAd.class), new Pair(9, SectionLocations.class), new Pair(10, SectionArticles.class)});
}
