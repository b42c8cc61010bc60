/*
 * Opens a section location either in the bulletin screen or through a bm: deep link, depending on
 * its link code.
 */
package com.zenvitix.marine.androidapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.zenvitix.marine.androidapp.bulletin.BulletinNewActivity
import com.zenvitix.marine.androidapp.data.model.location.LocationLink
import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.data.database.models.EntityType
import com.eldetra.component.sections.data.model.section.SectionLocationsContent

fun navigateToLocation(context: Context, location: SectionLocationsContent) {
    // Link values that match neither case reach the empty else branch and do nothing.
    when (LocationLink.get(location.link)) {
        LocationLink.MCM -> {
            val entityType = EntityType.get(location.type.id)
            val intent = Intent(context, BulletinNewActivity::class.java)
            // Builds a minimal Spot from the section data and passes it as the "entity" parcelable
            // extra.
            val bundle = Bundle()
            val spot = Spot()
            spot.id = location.id.toLong()
            spot.name = location.name
            spot.entityType = entityType
            // Both the enum and its int id are set on the Spot.
            spot.entityTypeInt = entityType.id
            bundle.putParcelable("entity", spot)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        LocationLink.BM -> {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("bm://location?id=${location.id}&type=${location.type.id}")
            context.startActivity(intent)
        }
        else -> {}
    }
}
