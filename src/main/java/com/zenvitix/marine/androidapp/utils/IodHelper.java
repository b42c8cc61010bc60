/*
 * Builds image URIs by replacing placeholder markers in a URL template with size, quality,
 * decoration, background colour, crop operation, offset and extension. Each enum maps a choice to
 * the text code put into the template. The two shorter overloads fill in defaults and delegate to
 * the full version. Markers that are absent from the template simply leave it unchanged.
 */
package com.zenvitix.marine.androidapp.utils;

import android.net.Uri;

public class IodHelper {

    /**
     * Placeholder markers. String.replace substitutes every occurrence of each one, not just the
     * first.
     */
    private static final String PARAM_WIDTH = "<>larg<>";
    private static final String PARAM_HEIGHT = "<>haut<>";
    private static final String PARAM_QUALITY = "<>qual<>";
    private static final String PARAM_DECORATION = "<>habi<>";
    private static final String PARAM_BG_COLOR = "<>fond<>";
    private static final String PARAM_OPERATION = "<>oper<>";
    private static final String PARAM_OFFSET = "<>offs<>";
    private static final String PARAM_EXTENSION = "<>exte<>";

    /**
     * Quality levels in steps of ten, substituted as plain numbers.
     */
    public enum Quality{
        Percent_0("0"),
        Percent_10("10"),
        Percent_20("20"),
        Percent_30("30"),
        Percent_40("40"),
        Percent_50("50"),
        Percent_60("60"),
        Percent_70("70"),
        Percent_80("80"),
        Percent_90("90"),
        Percent_100("100");

        private String quality;

        private Quality(String quality){
            this.quality = quality;
        }

        public String getValue() {return this.quality;}
    }

    public enum Decoration{
        LCM("100"),
        MC("200"),
        Neutral("300"),
        Figaro("400"),
        Antenna("500");

        private String decoration;

        private Decoration(String decoration){
            this.decoration = decoration;
        }

        public String getValue() {return this.decoration;}
    }


    public enum CropOperation{
        Crop("10"),
        NoCrop("20"),
        Resize("30"),
        Map("50");

        private String operation;

        private CropOperation(String operation){
            this.operation = operation;
        }

        public String getValue() {return this.operation;}
    }

    public enum ImageExt{
        Jpg("jpg"),
        Png("png");

        private String ext;

        private ImageExt(String ext){
            this.ext = ext;
        }

        public String getValue() {return this.ext;}
    }

    public static Uri parseUri(String url, int width, int height, Quality quality, ImageExt ext){
        // Defaults are Neutral decoration, background 0, NoCrop and offset 0.
        return parseUri(url, width, height, quality, Decoration.Neutral, 0, CropOperation.NoCrop, 0, ext);
    }

    public static Uri parseUri(String url, int width, int height, Quality quality, CropOperation op, ImageExt ext){
        return parseUri(url, width, height, quality, Decoration.Neutral, 0, op, 0, ext);
    }

    /**
     * With template "<>larg<>-<>haut<>-<>qual<>-<>habi<>-<>fond<>-<>oper<>-<>offs<>.<>exte<>", the
     * short overload given 300, 200, Percent_80 and Png yields "300-200-80-300-000000-20-0.png".
     * fond is formatted as at least six lowercase hex digits, so 255 becomes "0000ff" and -1
     * becomes "ffffffff". A null url or enum throws NullPointerException.
     */
    public static Uri parseUri(String url, int width, int height, Quality quality, Decoration decoration, int fond, CropOperation op, int offset, ImageExt ext){
        return Uri.parse(url.replace(PARAM_WIDTH, Integer.toString(width))
                        .replace(PARAM_HEIGHT, Integer.toString(height))
                        .replace(PARAM_QUALITY, quality.getValue())
                        .replace(PARAM_DECORATION, decoration.getValue())
                        .replace(PARAM_BG_COLOR, String.format("%06x", fond))
                        .replace(PARAM_OPERATION, op.getValue())
                        .replace(PARAM_OFFSET, Integer.toString(offset))
                        .replace(PARAM_EXTENSION, ext.getValue()));
    }

    /*
    Image URL template:
    <>larg<>-<>haut<>-<>qual<>-<>habi<>-<>fond<>-<>oper<>-<>offs<>.<>exte<>
        100 -> LCM
        200 -> MC
        300 -> Neutral
        400 -> Figaro
        500 -> Antenna
     */
}
