package com.zenvitix.marine.androidapp.util.tiles;

import com.zenvitix.marine.androidapp.R;

/**
 * Holds the format strings used to build tile URLs and the tables of drawable resource ids for the
 * background tiles at the 250 and 500 scales.
 */
public class TileConfiguration {

  private static final String TAG = "TileInitializer";
  /**
   * ("x", 3, 7) gives "x_3_7". The %d arguments must be integral types; String.format throws
   * IllegalFormatConversionException for a float or double.
   */
  private static final String CC_PARAM_FORMAT = "%s_%d_%d";
  /**
   * Takes a string and three integers. The first integer is padded to two digits and the others to
   * three, so ("a", 5, 12, 7) gives "sd/a/05/000/000/012/000/000/007.png". Values above 999 are
   * not cut to three digits; they lengthen that path segment.
   */
  private static final String OTHER_MAP_URL_FORMAT = "sd/%s/%02d/000/000/%03d/000/000/%03d.png";
  /**
   * Takes seven arguments in order: string, int, int, int padded to two digits, string, int, int.
   * ("a", 3, 4, 6, "b", 3, 4) gives "cartes_plans_d_eau/a/3/4/06_b_3_4.png".
   */
  private static final String WATER_AREA_URL_FORMAT = "cartes_plans_d_eau/%s/%d/%d/%02d_%s_%d_%d.png";
  /**
   * Four rows of five ids. Entry [r][c] holds fond_250_(r+1)_(c+1), so the drawable names are
   * 1-based while the array indices are 0-based: [0][4] is fond_250_1_5. Keep each row's length
   * equal, since callers index by both dimensions.
   */
  private static final int[][] RES_ID_FOND_250 = {
      {
          R.drawable.fond_250_1_1,
          R.drawable.fond_250_1_2,
          R.drawable.fond_250_1_3,
          R.drawable.fond_250_1_4,
          R.drawable.fond_250_1_5},
      {
          R.drawable.fond_250_2_1,
          R.drawable.fond_250_2_2,
          R.drawable.fond_250_2_3,
          R.drawable.fond_250_2_4,
          R.drawable.fond_250_2_5},
      {
          R.drawable.fond_250_3_1,
          R.drawable.fond_250_3_2,
          R.drawable.fond_250_3_3,
          R.drawable.fond_250_3_4,
          R.drawable.fond_250_3_5},
      {
          R.drawable.fond_250_4_1,
          R.drawable.fond_250_4_2,
          R.drawable.fond_250_4_3,
          R.drawable.fond_250_4_4,
          R.drawable.fond_250_4_5}
  };

  /**
   * Eleven rows of fifteen ids, laid out the same way as the 250 table: [10][14] is
   * fond_500_11_15. Adding or removing a row or column changes the valid index range for every
   * lookup.
   */
  private static final int[][] RES_ID_FOND_500 = {
      {
          R.drawable.fond_500_1_1,
          R.drawable.fond_500_1_2,
          R.drawable.fond_500_1_3,
          R.drawable.fond_500_1_4,
          R.drawable.fond_500_1_5,
          R.drawable.fond_500_1_6,
          R.drawable.fond_500_1_7,
          R.drawable.fond_500_1_8,
          R.drawable.fond_500_1_9,
          R.drawable.fond_500_1_10,
          R.drawable.fond_500_1_11,
          R.drawable.fond_500_1_12,
          R.drawable.fond_500_1_13,
          R.drawable.fond_500_1_14,
          R.drawable.fond_500_1_15},
      {
          R.drawable.fond_500_2_1,
          R.drawable.fond_500_2_2,
          R.drawable.fond_500_2_3,
          R.drawable.fond_500_2_4,
          R.drawable.fond_500_2_5,
          R.drawable.fond_500_2_6,
          R.drawable.fond_500_2_7,
          R.drawable.fond_500_2_8,
          R.drawable.fond_500_2_9,
          R.drawable.fond_500_2_10,
          R.drawable.fond_500_2_11,
          R.drawable.fond_500_2_12,
          R.drawable.fond_500_2_13,
          R.drawable.fond_500_2_14,
          R.drawable.fond_500_2_15},
      {
          R.drawable.fond_500_3_1,
          R.drawable.fond_500_3_2,
          R.drawable.fond_500_3_3,
          R.drawable.fond_500_3_4,
          R.drawable.fond_500_3_5,
          R.drawable.fond_500_3_6,
          R.drawable.fond_500_3_7,
          R.drawable.fond_500_3_8,
          R.drawable.fond_500_3_9,
          R.drawable.fond_500_3_10,
          R.drawable.fond_500_3_11,
          R.drawable.fond_500_3_12,
          R.drawable.fond_500_3_13,
          R.drawable.fond_500_3_14,
          R.drawable.fond_500_3_15},
      {
          R.drawable.fond_500_4_1,
          R.drawable.fond_500_4_2,
          R.drawable.fond_500_4_3,
          R.drawable.fond_500_4_4,
          R.drawable.fond_500_4_5,
          R.drawable.fond_500_4_6,
          R.drawable.fond_500_4_7,
          R.drawable.fond_500_4_8,
          R.drawable.fond_500_4_9,
          R.drawable.fond_500_4_10,
          R.drawable.fond_500_4_11,
          R.drawable.fond_500_4_12,
          R.drawable.fond_500_4_13,
          R.drawable.fond_500_4_14,
          R.drawable.fond_500_4_15},
      {
          R.drawable.fond_500_5_1,
          R.drawable.fond_500_5_2,
          R.drawable.fond_500_5_3,
          R.drawable.fond_500_5_4,
          R.drawable.fond_500_5_5,
          R.drawable.fond_500_5_6,
          R.drawable.fond_500_5_7,
          R.drawable.fond_500_5_8,
          R.drawable.fond_500_5_9,
          R.drawable.fond_500_5_10,
          R.drawable.fond_500_5_11,
          R.drawable.fond_500_5_12,
          R.drawable.fond_500_5_13,
          R.drawable.fond_500_5_14,
          R.drawable.fond_500_5_15},
      {
          R.drawable.fond_500_6_1,
          R.drawable.fond_500_6_2,
          R.drawable.fond_500_6_3,
          R.drawable.fond_500_6_4,
          R.drawable.fond_500_6_5,
          R.drawable.fond_500_6_6,
          R.drawable.fond_500_6_7,
          R.drawable.fond_500_6_8,
          R.drawable.fond_500_6_9,
          R.drawable.fond_500_6_10,
          R.drawable.fond_500_6_11,
          R.drawable.fond_500_6_12,
          R.drawable.fond_500_6_13,
          R.drawable.fond_500_6_14,
          R.drawable.fond_500_6_15},
      {
          R.drawable.fond_500_7_1,
          R.drawable.fond_500_7_2,
          R.drawable.fond_500_7_3,
          R.drawable.fond_500_7_4,
          R.drawable.fond_500_7_5,
          R.drawable.fond_500_7_6,
          R.drawable.fond_500_7_7,
          R.drawable.fond_500_7_8,
          R.drawable.fond_500_7_9,
          R.drawable.fond_500_7_10,
          R.drawable.fond_500_7_11,
          R.drawable.fond_500_7_12,
          R.drawable.fond_500_7_13,
          R.drawable.fond_500_7_14,
          R.drawable.fond_500_7_15},
      {
          R.drawable.fond_500_8_1,
          R.drawable.fond_500_8_2,
          R.drawable.fond_500_8_3,
          R.drawable.fond_500_8_4,
          R.drawable.fond_500_8_5,
          R.drawable.fond_500_8_6,
          R.drawable.fond_500_8_7,
          R.drawable.fond_500_8_8,
          R.drawable.fond_500_8_9,
          R.drawable.fond_500_8_10,
          R.drawable.fond_500_8_11,
          R.drawable.fond_500_8_12,
          R.drawable.fond_500_8_13,
          R.drawable.fond_500_8_14,
          R.drawable.fond_500_8_15},
      {
          R.drawable.fond_500_9_1,
          R.drawable.fond_500_9_2,
          R.drawable.fond_500_9_3,
          R.drawable.fond_500_9_4,
          R.drawable.fond_500_9_5,
          R.drawable.fond_500_9_6,
          R.drawable.fond_500_9_7,
          R.drawable.fond_500_9_8,
          R.drawable.fond_500_9_9,
          R.drawable.fond_500_9_10,
          R.drawable.fond_500_9_11,
          R.drawable.fond_500_9_12,
          R.drawable.fond_500_9_13,
          R.drawable.fond_500_9_14,
          R.drawable.fond_500_9_15},
      {
          R.drawable.fond_500_10_1,
          R.drawable.fond_500_10_2,
          R.drawable.fond_500_10_3,
          R.drawable.fond_500_10_4,
          R.drawable.fond_500_10_5,
          R.drawable.fond_500_10_6,
          R.drawable.fond_500_10_7,
          R.drawable.fond_500_10_8,
          R.drawable.fond_500_10_9,
          R.drawable.fond_500_10_10,
          R.drawable.fond_500_10_11,
          R.drawable.fond_500_10_12,
          R.drawable.fond_500_10_13,
          R.drawable.fond_500_10_14,
          R.drawable.fond_500_10_15},
      {
          R.drawable.fond_500_11_1,
          R.drawable.fond_500_11_2,
          R.drawable.fond_500_11_3,
          R.drawable.fond_500_11_4,
          R.drawable.fond_500_11_5,
          R.drawable.fond_500_11_6,
          R.drawable.fond_500_11_7,
          R.drawable.fond_500_11_8,
          R.drawable.fond_500_11_9,
          R.drawable.fond_500_11_10,
          R.drawable.fond_500_11_11,
          R.drawable.fond_500_11_12,
          R.drawable.fond_500_11_13,
          R.drawable.fond_500_11_14,
          R.drawable.fond_500_11_15}
  };
}
