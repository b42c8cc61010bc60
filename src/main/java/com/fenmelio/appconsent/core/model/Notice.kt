package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * The consent notice handed to notice callbacks once it is loaded. None of its callers reads its
 * content yet, so it carries none.
 */
@Serializable
class Notice
