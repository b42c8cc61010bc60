/*
 * Holds yes, no and download-now texts; toString prints them under the labels MNGAFLangue,
 * mYesString, mNoString and mDownloadNow, with null shown as "null".
 */
package com.soltebex.sdk.appsfire.model;

public final class LanguageStrings {
  public String yesString;
  public String noString;
  public String downloadNowString;

  public final String toString() {
    StringBuilder builder = new StringBuilder("MNGAFLangue{mYesString='")
        .append(this.yesString)
        .append('\'')
        .append(", mNoString='")
        .append(this.noString)
        .append("'")
        .append(", mDownloadNow='");
    return builder.append(this.downloadNowString).append("'}").toString();
  }
}
