/*
 * Ads response whose contenu field holds a single AdsContent.
 */
package network.result;

import model.content.AdsContent;

public class AdsResult extends LCMObjectResult<AdsContent> {}
