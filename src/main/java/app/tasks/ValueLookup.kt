/*
 * Function returning the paint attribute stored under PaintConstants.LOOKUP_KEY.
 */
package app.tasks

import app.paint.PaintConstants
import app.paint.PaintHolder

@JvmField val ValueLookup: Function1<PaintHolder, Any?> = { it.paint().attributes.lookup(PaintConstants.LOOKUP_KEY) }
