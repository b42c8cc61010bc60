/*
 * Memberless marker type implemented by SectionAd, SectionArticles and SectionContact.
 */
package com.zenvitix.marine.data.network.models.section

interface Section
