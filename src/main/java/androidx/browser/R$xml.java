/*
 * Copies one XML resource ID from the package's R class into a static field.
 */
package androidx.browser;

public final class R$xml {
    public static int image_share_filepaths = R.xml.image_share_filepaths;
}
