package com.zenvitix.marine.androidapp.managers

import com.zenvitix.marine.core.model.referential.Entity

/**
 * A screen that shows one place (BulletinNewActivity): the place it shows, or null before it is known.
 */
interface EntityProvider {
    val currentEntity: Entity?
}
