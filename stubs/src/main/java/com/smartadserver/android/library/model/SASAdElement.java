/* Stand-in for the older Smart AdServer display SDK: the description of a loaded ad. No ad server is reached, so no
 * ad element is ever made. */
package com.smartadserver.android.library.model;

public class SASAdElement {
}
