/* Stand-in for the BlueStack (MNG) SDK: the kind of native ad, as the app shows it. */
package com.soltebex.util;

public enum MNGDisplayType {
    MNGDisplayTypeAppInstall
}
