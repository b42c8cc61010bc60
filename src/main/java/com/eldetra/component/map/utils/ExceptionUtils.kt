/*
 * Reports a numeric error code and its text to Firebase Crashlytics as a non-fatal exception.
 * recordException turns the code into an instance of a dedicated exception class and hands it
 * straight to Crashlytics. The exception is only built and recorded, never thrown, so the caller
 * keeps running after the call. Codes with no dedicated class still get reported, through the
 * general MapException type.
 */
package com.eldetra.component.map.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldetra.component.map.data.exception.Map1001Exception
import com.eldetra.component.map.data.exception.Map1002Exception
import com.eldetra.component.map.data.exception.Map1003Exception
import com.eldetra.component.map.data.exception.Map1004Exception
import com.eldetra.component.map.data.exception.Map1005Exception
import com.eldetra.component.map.data.exception.Map1006Exception
import com.eldetra.component.map.data.exception.Map1007Exception
import com.eldetra.component.map.data.exception.Map1008Exception
import com.eldetra.component.map.data.exception.Map1009Exception
import com.eldetra.component.map.data.exception.Map1010Exception
import com.eldetra.component.map.data.exception.Map1011Exception
import com.eldetra.component.map.data.exception.Map1012Exception
import com.eldetra.component.map.data.exception.Map1013Exception
import com.eldetra.component.map.data.exception.Map1014Exception
import com.eldetra.component.map.data.exception.Map1015Exception
import com.eldetra.component.map.data.exception.Map1016Exception
import com.eldetra.component.map.data.exception.Map2001Exception
import com.eldetra.component.map.data.exception.Map2002Exception
import com.eldetra.component.map.data.exception.Map2003Exception
import com.eldetra.component.map.data.exception.Map2004Exception
import com.eldetra.component.map.data.exception.Map2005Exception
import com.eldetra.component.map.data.exception.Map2006Exception
import com.eldetra.component.map.data.exception.Map2007Exception
import com.eldetra.component.map.data.exception.Map2008Exception
import com.eldetra.component.map.data.exception.Map2009Exception
import com.eldetra.component.map.data.exception.MapException

/**
 * The id picks the exception class, and content is passed unchanged to the constructor of
 * whichever class is chosen.
 */
fun recordException(
    id: Int,
    content: String
) {
    // Known codes fall in two ranges, 1001 to 1016 and 2001 to 2009. Any other id, for example 0,
    // 1017 or 2010, falls through to the generic MapException with the same content.
    val exception = when(id) {
        1001 -> { Map1001Exception(content) }
        1002 -> { Map1002Exception(content) }
        1003 -> { Map1003Exception(content) }
        1004 -> { Map1004Exception(content) }
        1005 -> { Map1005Exception(content) }
        1006 -> { Map1006Exception(content) }
        1007 -> { Map1007Exception(content) }
        1008 -> { Map1008Exception(content) }
        1009 -> { Map1009Exception(content) }
        1010 -> { Map1010Exception(content) }
        1011 -> { Map1011Exception(content) }
        1012 -> { Map1012Exception(content) }
        1013 -> { Map1013Exception(content) }
        1014 -> { Map1014Exception(content) }
        1015 -> { Map1015Exception(content) }
        1016 -> { Map1016Exception(content) }
        2001 -> { Map2001Exception(content) }
        2002 -> { Map2002Exception(content) }
        2003 -> { Map2003Exception(content) }
        2004 -> { Map2004Exception(content) }
        2005 -> { Map2005Exception(content) }
        2006 -> { Map2006Exception(content) }
        2007 -> { Map2007Exception(content) }
        2008 -> { Map2008Exception(content) }
        2009 -> { Map2009Exception(content) }
        else -> { MapException(content) }
    }
    // Crashlytics' recordException logs the throwable as a non-fatal event without throwing it, so
    // control returns to the caller right after the exception is recorded.
    FirebaseCrashlytics.getInstance().recordException(exception)
}
