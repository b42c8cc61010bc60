/*
 * Static integer identifiers for color resources used by the video list component.
 */
package com.eldetra.component.videolist;

public final class R$color {
    public static int bleu_10 = 2131099701;
    public static int bleu_7 = 2131099707;
    public static int bleu_8 = 2131099708;
    public static int bleu_9 = 2131099709;
}
