/*
 * Supplies the static lookup data behind map tiles: tables of bundled drawable ids for the fond,
 * obs and nav layers at three grid sizes, the TileType catalogue of layers, a URL builder for
 * remote layers, and the Zoom grid sizes. A tile type reaches its table through getResId. That
 * table is indexed first by zoom index, then by zero-based row and column, so the order inside
 * RES_ID_FOND, RES_ID_NAV and RES_ID_OBS must follow Zoom indices 0, 1 and 2. Remote types carry a
 * parameter string and a TileURLConstruction, whose getUrl turns a Tile's type, zoom index, row,
 * column, day and time into a relative path. All tables are built once during class
 * initialisation, some of them by reflection over R.drawable.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import com.zenvitix.marine.androidapp.R;

/**
 * Holds the format strings used to build tile URLs and the tables of drawable resource ids for the
 * background tiles at the 250 and 500 scales.
 */
public class TileConfiguration {

  private static final String TAG = "TileInitializer";
  /**
   * Layout of a forecast layer's path segment: the type parameter, the day difference and the time
   * of day, joined by underscores. For example, parameter vent, day difference 1 and time 12 give
   * vent_1_12, which is the same shape getUrl builds for CC types.
   */
  private static final String CC_PARAM_FORMAT = "%s_%d_%d";
  /**
   * Grid tile path: a segment, the zoom number padded to two digits, then column and row padded to
   * three digits. For example, segment vent_1_12, zoom 1, column 11 and row 11 give
   * sd/vent_1_12/01/000/000/011/000/000/011.png. Values above 999 would print with more digits,
   * but the largest produced by getUrl are column 71 and row 35.
   */
  private static final String OTHER_MAP_URL_FORMAT = "sd/%s/%02d/000/000/%03d/000/000/%03d.png";
  /**
   * Water area tile path: parameter, day difference, entity number, then a file name made of the
   * two-digit time, the parameter again, and the one-based row and column. Day and entity are not
   * padded, while time is padded to two digits, so time 6 appears as 06.
   */
  private static final String WATER_AREA_URL_FORMAT = "cartes_plans_d_eau/%s/%d/%d/%02d_%s_%d_%d.png";
  /**
   * Bundled fond ids for the smallest grid, 4 rows by 5 columns. Entry [i][j] is
   * fond_250_{i+1}_{j+1}, so the array is zero-based while the resource names are one-based. Its
   * shape matches Z250's nbRow 4 and nbCol 5, and it sits at index 2 of RES_ID_FOND. Adding or
   * removing rows here without changing Z250 breaks the agreement between grid size and table.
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
   * Bundled fond ids for the middle grid, 11 rows by 15 columns, matching Z500's nbRow 11 and
   * nbCol 15. Entry [i][j] is fond_500_{i+1}_{j+1}; for example, [10][14] is fond_500_11_15, the
   * last tile. This table is placed at index 1 of RES_ID_FOND because Z500 has index 1.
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


    /**
     * Bundled fond ids for the largest grid, 33 rows of 45 ids, matching Z1000's nbRow 33 and
     * nbCol 45. Entry [i][j] is fond_1000_{i+1}_{j+1}, and each Ligne comment gives the one-based
     * row number. This table is index 0 of RES_ID_FOND, the index Zoom.Z1000 carries.
     */
    private static final int[][] RES_ID_FOND_1000 = new int[][]{
            // Ligne 1
            {R.drawable.fond_1000_1_1, R.drawable.fond_1000_1_2, R.drawable.fond_1000_1_3, R.drawable.fond_1000_1_4, R.drawable.fond_1000_1_5, R.drawable.fond_1000_1_6, R.drawable.fond_1000_1_7, R.drawable.fond_1000_1_8, R.drawable.fond_1000_1_9,
                    R.drawable.fond_1000_1_10, R.drawable.fond_1000_1_11, R.drawable.fond_1000_1_12, R.drawable.fond_1000_1_13, R.drawable.fond_1000_1_14, R.drawable.fond_1000_1_15, R.drawable.fond_1000_1_16, R.drawable.fond_1000_1_17,
                    R.drawable.fond_1000_1_18, R.drawable.fond_1000_1_19, R.drawable.fond_1000_1_20, R.drawable.fond_1000_1_21, R.drawable.fond_1000_1_22, R.drawable.fond_1000_1_23, R.drawable.fond_1000_1_24, R.drawable.fond_1000_1_25,
                    R.drawable.fond_1000_1_26, R.drawable.fond_1000_1_27, R.drawable.fond_1000_1_28, R.drawable.fond_1000_1_29, R.drawable.fond_1000_1_30, R.drawable.fond_1000_1_31, R.drawable.fond_1000_1_32, R.drawable.fond_1000_1_33,
                    R.drawable.fond_1000_1_34, R.drawable.fond_1000_1_35, R.drawable.fond_1000_1_36, R.drawable.fond_1000_1_37, R.drawable.fond_1000_1_38, R.drawable.fond_1000_1_39, R.drawable.fond_1000_1_40, R.drawable.fond_1000_1_41,
                    R.drawable.fond_1000_1_42, R.drawable.fond_1000_1_43, R.drawable.fond_1000_1_44, R.drawable.fond_1000_1_45},
            // Ligne 2
            {R.drawable.fond_1000_2_1, R.drawable.fond_1000_2_2, R.drawable.fond_1000_2_3, R.drawable.fond_1000_2_4, R.drawable.fond_1000_2_5, R.drawable.fond_1000_2_6, R.drawable.fond_1000_2_7, R.drawable.fond_1000_2_8, R.drawable.fond_1000_2_9,
                    R.drawable.fond_1000_2_10, R.drawable.fond_1000_2_11, R.drawable.fond_1000_2_12, R.drawable.fond_1000_2_13, R.drawable.fond_1000_2_14, R.drawable.fond_1000_2_15, R.drawable.fond_1000_2_16, R.drawable.fond_1000_2_17,
                    R.drawable.fond_1000_2_18, R.drawable.fond_1000_2_19, R.drawable.fond_1000_2_20, R.drawable.fond_1000_2_21, R.drawable.fond_1000_2_22, R.drawable.fond_1000_2_23, R.drawable.fond_1000_2_24, R.drawable.fond_1000_2_25,
                    R.drawable.fond_1000_2_26, R.drawable.fond_1000_2_27, R.drawable.fond_1000_2_28, R.drawable.fond_1000_2_29, R.drawable.fond_1000_2_30, R.drawable.fond_1000_2_31, R.drawable.fond_1000_2_32, R.drawable.fond_1000_2_33,
                    R.drawable.fond_1000_2_34, R.drawable.fond_1000_2_35, R.drawable.fond_1000_2_36, R.drawable.fond_1000_2_37, R.drawable.fond_1000_2_38, R.drawable.fond_1000_2_39, R.drawable.fond_1000_2_40, R.drawable.fond_1000_2_41,
                    R.drawable.fond_1000_2_42, R.drawable.fond_1000_2_43, R.drawable.fond_1000_2_44, R.drawable.fond_1000_2_45},
            // Ligne 3
            {R.drawable.fond_1000_3_1, R.drawable.fond_1000_3_2, R.drawable.fond_1000_3_3, R.drawable.fond_1000_3_4, R.drawable.fond_1000_3_5, R.drawable.fond_1000_3_6, R.drawable.fond_1000_3_7, R.drawable.fond_1000_3_8, R.drawable.fond_1000_3_9,
                    R.drawable.fond_1000_3_10, R.drawable.fond_1000_3_11, R.drawable.fond_1000_3_12, R.drawable.fond_1000_3_13, R.drawable.fond_1000_3_14, R.drawable.fond_1000_3_15, R.drawable.fond_1000_3_16, R.drawable.fond_1000_3_17,
                    R.drawable.fond_1000_3_18, R.drawable.fond_1000_3_19, R.drawable.fond_1000_3_20, R.drawable.fond_1000_3_21, R.drawable.fond_1000_3_22, R.drawable.fond_1000_3_23, R.drawable.fond_1000_3_24, R.drawable.fond_1000_3_25,
                    R.drawable.fond_1000_3_26, R.drawable.fond_1000_3_27, R.drawable.fond_1000_3_28, R.drawable.fond_1000_3_29, R.drawable.fond_1000_3_30, R.drawable.fond_1000_3_31, R.drawable.fond_1000_3_32, R.drawable.fond_1000_3_33,
                    R.drawable.fond_1000_3_34, R.drawable.fond_1000_3_35, R.drawable.fond_1000_3_36, R.drawable.fond_1000_3_37, R.drawable.fond_1000_3_38, R.drawable.fond_1000_3_39, R.drawable.fond_1000_3_40, R.drawable.fond_1000_3_41,
                    R.drawable.fond_1000_3_42, R.drawable.fond_1000_3_43, R.drawable.fond_1000_3_44, R.drawable.fond_1000_3_45},
            // Ligne 4
            {R.drawable.fond_1000_4_1, R.drawable.fond_1000_4_2, R.drawable.fond_1000_4_3, R.drawable.fond_1000_4_4, R.drawable.fond_1000_4_5, R.drawable.fond_1000_4_6, R.drawable.fond_1000_4_7, R.drawable.fond_1000_4_8, R.drawable.fond_1000_4_9,
                    R.drawable.fond_1000_4_10, R.drawable.fond_1000_4_11, R.drawable.fond_1000_4_12, R.drawable.fond_1000_4_13, R.drawable.fond_1000_4_14, R.drawable.fond_1000_4_15, R.drawable.fond_1000_4_16, R.drawable.fond_1000_4_17,
                    R.drawable.fond_1000_4_18, R.drawable.fond_1000_4_19, R.drawable.fond_1000_4_20, R.drawable.fond_1000_4_21, R.drawable.fond_1000_4_22, R.drawable.fond_1000_4_23, R.drawable.fond_1000_4_24, R.drawable.fond_1000_4_25,
                    R.drawable.fond_1000_4_26, R.drawable.fond_1000_4_27, R.drawable.fond_1000_4_28, R.drawable.fond_1000_4_29, R.drawable.fond_1000_4_30, R.drawable.fond_1000_4_31, R.drawable.fond_1000_4_32, R.drawable.fond_1000_4_33,
                    R.drawable.fond_1000_4_34, R.drawable.fond_1000_4_35, R.drawable.fond_1000_4_36, R.drawable.fond_1000_4_37, R.drawable.fond_1000_4_38, R.drawable.fond_1000_4_39, R.drawable.fond_1000_4_40, R.drawable.fond_1000_4_41,
                    R.drawable.fond_1000_4_42, R.drawable.fond_1000_4_43, R.drawable.fond_1000_4_44, R.drawable.fond_1000_4_45},
            // Ligne 5
            {R.drawable.fond_1000_5_1, R.drawable.fond_1000_5_2, R.drawable.fond_1000_5_3, R.drawable.fond_1000_5_4, R.drawable.fond_1000_5_5, R.drawable.fond_1000_5_6, R.drawable.fond_1000_5_7, R.drawable.fond_1000_5_8, R.drawable.fond_1000_5_9,
                    R.drawable.fond_1000_5_10, R.drawable.fond_1000_5_11, R.drawable.fond_1000_5_12, R.drawable.fond_1000_5_13, R.drawable.fond_1000_5_14, R.drawable.fond_1000_5_15, R.drawable.fond_1000_5_16, R.drawable.fond_1000_5_17,
                    R.drawable.fond_1000_5_18, R.drawable.fond_1000_5_19, R.drawable.fond_1000_5_20, R.drawable.fond_1000_5_21, R.drawable.fond_1000_5_22, R.drawable.fond_1000_5_23, R.drawable.fond_1000_5_24, R.drawable.fond_1000_5_25,
                    R.drawable.fond_1000_5_26, R.drawable.fond_1000_5_27, R.drawable.fond_1000_5_28, R.drawable.fond_1000_5_29, R.drawable.fond_1000_5_30, R.drawable.fond_1000_5_31, R.drawable.fond_1000_5_32, R.drawable.fond_1000_5_33,
                    R.drawable.fond_1000_5_34, R.drawable.fond_1000_5_35, R.drawable.fond_1000_5_36, R.drawable.fond_1000_5_37, R.drawable.fond_1000_5_38, R.drawable.fond_1000_5_39, R.drawable.fond_1000_5_40, R.drawable.fond_1000_5_41,
                    R.drawable.fond_1000_5_42, R.drawable.fond_1000_5_43, R.drawable.fond_1000_5_44, R.drawable.fond_1000_5_45},
            // Ligne 6
            {R.drawable.fond_1000_6_1, R.drawable.fond_1000_6_2, R.drawable.fond_1000_6_3, R.drawable.fond_1000_6_4, R.drawable.fond_1000_6_5, R.drawable.fond_1000_6_6, R.drawable.fond_1000_6_7, R.drawable.fond_1000_6_8, R.drawable.fond_1000_6_9,
                    R.drawable.fond_1000_6_10, R.drawable.fond_1000_6_11, R.drawable.fond_1000_6_12, R.drawable.fond_1000_6_13, R.drawable.fond_1000_6_14, R.drawable.fond_1000_6_15, R.drawable.fond_1000_6_16, R.drawable.fond_1000_6_17,
                    R.drawable.fond_1000_6_18, R.drawable.fond_1000_6_19, R.drawable.fond_1000_6_20, R.drawable.fond_1000_6_21, R.drawable.fond_1000_6_22, R.drawable.fond_1000_6_23, R.drawable.fond_1000_6_24, R.drawable.fond_1000_6_25,
                    R.drawable.fond_1000_6_26, R.drawable.fond_1000_6_27, R.drawable.fond_1000_6_28, R.drawable.fond_1000_6_29, R.drawable.fond_1000_6_30, R.drawable.fond_1000_6_31, R.drawable.fond_1000_6_32, R.drawable.fond_1000_6_33,
                    R.drawable.fond_1000_6_34, R.drawable.fond_1000_6_35, R.drawable.fond_1000_6_36, R.drawable.fond_1000_6_37, R.drawable.fond_1000_6_38, R.drawable.fond_1000_6_39, R.drawable.fond_1000_6_40, R.drawable.fond_1000_6_41,
                    R.drawable.fond_1000_6_42, R.drawable.fond_1000_6_43, R.drawable.fond_1000_6_44, R.drawable.fond_1000_6_45},
            // Ligne 7
            {R.drawable.fond_1000_7_1, R.drawable.fond_1000_7_2, R.drawable.fond_1000_7_3, R.drawable.fond_1000_7_4, R.drawable.fond_1000_7_5, R.drawable.fond_1000_7_6, R.drawable.fond_1000_7_7, R.drawable.fond_1000_7_8, R.drawable.fond_1000_7_9,
                    R.drawable.fond_1000_7_10, R.drawable.fond_1000_7_11, R.drawable.fond_1000_7_12, R.drawable.fond_1000_7_13, R.drawable.fond_1000_7_14, R.drawable.fond_1000_7_15, R.drawable.fond_1000_7_16, R.drawable.fond_1000_7_17,
                    R.drawable.fond_1000_7_18, R.drawable.fond_1000_7_19, R.drawable.fond_1000_7_20, R.drawable.fond_1000_7_21, R.drawable.fond_1000_7_22, R.drawable.fond_1000_7_23, R.drawable.fond_1000_7_24, R.drawable.fond_1000_7_25,
                    R.drawable.fond_1000_7_26, R.drawable.fond_1000_7_27, R.drawable.fond_1000_7_28, R.drawable.fond_1000_7_29, R.drawable.fond_1000_7_30, R.drawable.fond_1000_7_31, R.drawable.fond_1000_7_32, R.drawable.fond_1000_7_33,
                    R.drawable.fond_1000_7_34, R.drawable.fond_1000_7_35, R.drawable.fond_1000_7_36, R.drawable.fond_1000_7_37, R.drawable.fond_1000_7_38, R.drawable.fond_1000_7_39, R.drawable.fond_1000_7_40, R.drawable.fond_1000_7_41,
                    R.drawable.fond_1000_7_42, R.drawable.fond_1000_7_43, R.drawable.fond_1000_7_44, R.drawable.fond_1000_7_45},
            // Ligne 8
            {R.drawable.fond_1000_8_1, R.drawable.fond_1000_8_2, R.drawable.fond_1000_8_3, R.drawable.fond_1000_8_4, R.drawable.fond_1000_8_5, R.drawable.fond_1000_8_6, R.drawable.fond_1000_8_7, R.drawable.fond_1000_8_8, R.drawable.fond_1000_8_9,
                    R.drawable.fond_1000_8_10, R.drawable.fond_1000_8_11, R.drawable.fond_1000_8_12, R.drawable.fond_1000_8_13, R.drawable.fond_1000_8_14, R.drawable.fond_1000_8_15, R.drawable.fond_1000_8_16, R.drawable.fond_1000_8_17,
                    R.drawable.fond_1000_8_18, R.drawable.fond_1000_8_19, R.drawable.fond_1000_8_20, R.drawable.fond_1000_8_21, R.drawable.fond_1000_8_22, R.drawable.fond_1000_8_23, R.drawable.fond_1000_8_24, R.drawable.fond_1000_8_25,
                    R.drawable.fond_1000_8_26, R.drawable.fond_1000_8_27, R.drawable.fond_1000_8_28, R.drawable.fond_1000_8_29, R.drawable.fond_1000_8_30, R.drawable.fond_1000_8_31, R.drawable.fond_1000_8_32, R.drawable.fond_1000_8_33,
                    R.drawable.fond_1000_8_34, R.drawable.fond_1000_8_35, R.drawable.fond_1000_8_36, R.drawable.fond_1000_8_37, R.drawable.fond_1000_8_38, R.drawable.fond_1000_8_39, R.drawable.fond_1000_8_40, R.drawable.fond_1000_8_41,
                    R.drawable.fond_1000_8_42, R.drawable.fond_1000_8_43, R.drawable.fond_1000_8_44, R.drawable.fond_1000_8_45},
            // Ligne 9
            {R.drawable.fond_1000_9_1, R.drawable.fond_1000_9_2, R.drawable.fond_1000_9_3, R.drawable.fond_1000_9_4, R.drawable.fond_1000_9_5, R.drawable.fond_1000_9_6, R.drawable.fond_1000_9_7, R.drawable.fond_1000_9_8, R.drawable.fond_1000_9_9,
                    R.drawable.fond_1000_9_10, R.drawable.fond_1000_9_11, R.drawable.fond_1000_9_12, R.drawable.fond_1000_9_13, R.drawable.fond_1000_9_14, R.drawable.fond_1000_9_15, R.drawable.fond_1000_9_16, R.drawable.fond_1000_9_17,
                    R.drawable.fond_1000_9_18, R.drawable.fond_1000_9_19, R.drawable.fond_1000_9_20, R.drawable.fond_1000_9_21, R.drawable.fond_1000_9_22, R.drawable.fond_1000_9_23, R.drawable.fond_1000_9_24, R.drawable.fond_1000_9_25,
                    R.drawable.fond_1000_9_26, R.drawable.fond_1000_9_27, R.drawable.fond_1000_9_28, R.drawable.fond_1000_9_29, R.drawable.fond_1000_9_30, R.drawable.fond_1000_9_31, R.drawable.fond_1000_9_32, R.drawable.fond_1000_9_33,
                    R.drawable.fond_1000_9_34, R.drawable.fond_1000_9_35, R.drawable.fond_1000_9_36, R.drawable.fond_1000_9_37, R.drawable.fond_1000_9_38, R.drawable.fond_1000_9_39, R.drawable.fond_1000_9_40, R.drawable.fond_1000_9_41,
                    R.drawable.fond_1000_9_42, R.drawable.fond_1000_9_43, R.drawable.fond_1000_9_44, R.drawable.fond_1000_9_45},
            // Ligne 10
            {R.drawable.fond_1000_10_1, R.drawable.fond_1000_10_2, R.drawable.fond_1000_10_3, R.drawable.fond_1000_10_4, R.drawable.fond_1000_10_5, R.drawable.fond_1000_10_6, R.drawable.fond_1000_10_7, R.drawable.fond_1000_10_8,
                    R.drawable.fond_1000_10_9, R.drawable.fond_1000_10_10, R.drawable.fond_1000_10_11, R.drawable.fond_1000_10_12, R.drawable.fond_1000_10_13, R.drawable.fond_1000_10_14, R.drawable.fond_1000_10_15,
                    R.drawable.fond_1000_10_16, R.drawable.fond_1000_10_17, R.drawable.fond_1000_10_18, R.drawable.fond_1000_10_19, R.drawable.fond_1000_10_20, R.drawable.fond_1000_10_21, R.drawable.fond_1000_10_22,
                    R.drawable.fond_1000_10_23, R.drawable.fond_1000_10_24, R.drawable.fond_1000_10_25, R.drawable.fond_1000_10_26, R.drawable.fond_1000_10_27, R.drawable.fond_1000_10_28, R.drawable.fond_1000_10_29,
                    R.drawable.fond_1000_10_30, R.drawable.fond_1000_10_31, R.drawable.fond_1000_10_32, R.drawable.fond_1000_10_33, R.drawable.fond_1000_10_34, R.drawable.fond_1000_10_35, R.drawable.fond_1000_10_36,
                    R.drawable.fond_1000_10_37, R.drawable.fond_1000_10_38, R.drawable.fond_1000_10_39, R.drawable.fond_1000_10_40, R.drawable.fond_1000_10_41, R.drawable.fond_1000_10_42, R.drawable.fond_1000_10_43,
                    R.drawable.fond_1000_10_44, R.drawable.fond_1000_10_45},
            // Ligne 11
            {R.drawable.fond_1000_11_1, R.drawable.fond_1000_11_2, R.drawable.fond_1000_11_3, R.drawable.fond_1000_11_4, R.drawable.fond_1000_11_5, R.drawable.fond_1000_11_6, R.drawable.fond_1000_11_7, R.drawable.fond_1000_11_8,
                    R.drawable.fond_1000_11_9, R.drawable.fond_1000_11_10, R.drawable.fond_1000_11_11, R.drawable.fond_1000_11_12, R.drawable.fond_1000_11_13, R.drawable.fond_1000_11_14, R.drawable.fond_1000_11_15,
                    R.drawable.fond_1000_11_16, R.drawable.fond_1000_11_17, R.drawable.fond_1000_11_18, R.drawable.fond_1000_11_19, R.drawable.fond_1000_11_20, R.drawable.fond_1000_11_21, R.drawable.fond_1000_11_22,
                    R.drawable.fond_1000_11_23, R.drawable.fond_1000_11_24, R.drawable.fond_1000_11_25, R.drawable.fond_1000_11_26, R.drawable.fond_1000_11_27, R.drawable.fond_1000_11_28, R.drawable.fond_1000_11_29,
                    R.drawable.fond_1000_11_30, R.drawable.fond_1000_11_31, R.drawable.fond_1000_11_32, R.drawable.fond_1000_11_33, R.drawable.fond_1000_11_34, R.drawable.fond_1000_11_35, R.drawable.fond_1000_11_36,
                    R.drawable.fond_1000_11_37, R.drawable.fond_1000_11_38, R.drawable.fond_1000_11_39, R.drawable.fond_1000_11_40, R.drawable.fond_1000_11_41, R.drawable.fond_1000_11_42, R.drawable.fond_1000_11_43,
                    R.drawable.fond_1000_11_44, R.drawable.fond_1000_11_45},
            // Ligne 12
            {R.drawable.fond_1000_12_1, R.drawable.fond_1000_12_2, R.drawable.fond_1000_12_3, R.drawable.fond_1000_12_4, R.drawable.fond_1000_12_5, R.drawable.fond_1000_12_6, R.drawable.fond_1000_12_7, R.drawable.fond_1000_12_8,
                    R.drawable.fond_1000_12_9, R.drawable.fond_1000_12_10, R.drawable.fond_1000_12_11, R.drawable.fond_1000_12_12, R.drawable.fond_1000_12_13, R.drawable.fond_1000_12_14, R.drawable.fond_1000_12_15,
                    R.drawable.fond_1000_12_16, R.drawable.fond_1000_12_17, R.drawable.fond_1000_12_18, R.drawable.fond_1000_12_19, R.drawable.fond_1000_12_20, R.drawable.fond_1000_12_21, R.drawable.fond_1000_12_22,
                    R.drawable.fond_1000_12_23, R.drawable.fond_1000_12_24, R.drawable.fond_1000_12_25, R.drawable.fond_1000_12_26, R.drawable.fond_1000_12_27, R.drawable.fond_1000_12_28, R.drawable.fond_1000_12_29,
                    R.drawable.fond_1000_12_30, R.drawable.fond_1000_12_31, R.drawable.fond_1000_12_32, R.drawable.fond_1000_12_33, R.drawable.fond_1000_12_34, R.drawable.fond_1000_12_35, R.drawable.fond_1000_12_36,
                    R.drawable.fond_1000_12_37, R.drawable.fond_1000_12_38, R.drawable.fond_1000_12_39, R.drawable.fond_1000_12_40, R.drawable.fond_1000_12_41, R.drawable.fond_1000_12_42, R.drawable.fond_1000_12_43,
                    R.drawable.fond_1000_12_44, R.drawable.fond_1000_12_45},
            // Ligne 13
            {R.drawable.fond_1000_13_1, R.drawable.fond_1000_13_2, R.drawable.fond_1000_13_3, R.drawable.fond_1000_13_4, R.drawable.fond_1000_13_5, R.drawable.fond_1000_13_6, R.drawable.fond_1000_13_7, R.drawable.fond_1000_13_8,
                    R.drawable.fond_1000_13_9, R.drawable.fond_1000_13_10, R.drawable.fond_1000_13_11, R.drawable.fond_1000_13_12, R.drawable.fond_1000_13_13, R.drawable.fond_1000_13_14, R.drawable.fond_1000_13_15,
                    R.drawable.fond_1000_13_16, R.drawable.fond_1000_13_17, R.drawable.fond_1000_13_18, R.drawable.fond_1000_13_19, R.drawable.fond_1000_13_20, R.drawable.fond_1000_13_21, R.drawable.fond_1000_13_22,
                    R.drawable.fond_1000_13_23, R.drawable.fond_1000_13_24, R.drawable.fond_1000_13_25, R.drawable.fond_1000_13_26, R.drawable.fond_1000_13_27, R.drawable.fond_1000_13_28, R.drawable.fond_1000_13_29,
                    R.drawable.fond_1000_13_30, R.drawable.fond_1000_13_31, R.drawable.fond_1000_13_32, R.drawable.fond_1000_13_33, R.drawable.fond_1000_13_34, R.drawable.fond_1000_13_35, R.drawable.fond_1000_13_36,
                    R.drawable.fond_1000_13_37, R.drawable.fond_1000_13_38, R.drawable.fond_1000_13_39, R.drawable.fond_1000_13_40, R.drawable.fond_1000_13_41, R.drawable.fond_1000_13_42, R.drawable.fond_1000_13_43,
                    R.drawable.fond_1000_13_44, R.drawable.fond_1000_13_45},
            // Ligne 14
            {R.drawable.fond_1000_14_1, R.drawable.fond_1000_14_2, R.drawable.fond_1000_14_3, R.drawable.fond_1000_14_4, R.drawable.fond_1000_14_5, R.drawable.fond_1000_14_6, R.drawable.fond_1000_14_7, R.drawable.fond_1000_14_8,
                    R.drawable.fond_1000_14_9, R.drawable.fond_1000_14_10, R.drawable.fond_1000_14_11, R.drawable.fond_1000_14_12, R.drawable.fond_1000_14_13, R.drawable.fond_1000_14_14, R.drawable.fond_1000_14_15,
                    R.drawable.fond_1000_14_16, R.drawable.fond_1000_14_17, R.drawable.fond_1000_14_18, R.drawable.fond_1000_14_19, R.drawable.fond_1000_14_20, R.drawable.fond_1000_14_21, R.drawable.fond_1000_14_22,
                    R.drawable.fond_1000_14_23, R.drawable.fond_1000_14_24, R.drawable.fond_1000_14_25, R.drawable.fond_1000_14_26, R.drawable.fond_1000_14_27, R.drawable.fond_1000_14_28, R.drawable.fond_1000_14_29,
                    R.drawable.fond_1000_14_30, R.drawable.fond_1000_14_31, R.drawable.fond_1000_14_32, R.drawable.fond_1000_14_33, R.drawable.fond_1000_14_34, R.drawable.fond_1000_14_35, R.drawable.fond_1000_14_36,
                    R.drawable.fond_1000_14_37, R.drawable.fond_1000_14_38, R.drawable.fond_1000_14_39, R.drawable.fond_1000_14_40, R.drawable.fond_1000_14_41, R.drawable.fond_1000_14_42, R.drawable.fond_1000_14_43,
                    R.drawable.fond_1000_14_44, R.drawable.fond_1000_14_45},
            // Ligne 15
            {R.drawable.fond_1000_15_1, R.drawable.fond_1000_15_2, R.drawable.fond_1000_15_3, R.drawable.fond_1000_15_4, R.drawable.fond_1000_15_5, R.drawable.fond_1000_15_6, R.drawable.fond_1000_15_7, R.drawable.fond_1000_15_8,
                    R.drawable.fond_1000_15_9, R.drawable.fond_1000_15_10, R.drawable.fond_1000_15_11, R.drawable.fond_1000_15_12, R.drawable.fond_1000_15_13, R.drawable.fond_1000_15_14, R.drawable.fond_1000_15_15,
                    R.drawable.fond_1000_15_16, R.drawable.fond_1000_15_17, R.drawable.fond_1000_15_18, R.drawable.fond_1000_15_19, R.drawable.fond_1000_15_20, R.drawable.fond_1000_15_21, R.drawable.fond_1000_15_22,
                    R.drawable.fond_1000_15_23, R.drawable.fond_1000_15_24, R.drawable.fond_1000_15_25, R.drawable.fond_1000_15_26, R.drawable.fond_1000_15_27, R.drawable.fond_1000_15_28, R.drawable.fond_1000_15_29,
                    R.drawable.fond_1000_15_30, R.drawable.fond_1000_15_31, R.drawable.fond_1000_15_32, R.drawable.fond_1000_15_33, R.drawable.fond_1000_15_34, R.drawable.fond_1000_15_35, R.drawable.fond_1000_15_36,
                    R.drawable.fond_1000_15_37, R.drawable.fond_1000_15_38, R.drawable.fond_1000_15_39, R.drawable.fond_1000_15_40, R.drawable.fond_1000_15_41, R.drawable.fond_1000_15_42, R.drawable.fond_1000_15_43,
                    R.drawable.fond_1000_15_44, R.drawable.fond_1000_15_45},
            // Ligne 16
            {R.drawable.fond_1000_16_1, R.drawable.fond_1000_16_2, R.drawable.fond_1000_16_3, R.drawable.fond_1000_16_4, R.drawable.fond_1000_16_5, R.drawable.fond_1000_16_6, R.drawable.fond_1000_16_7, R.drawable.fond_1000_16_8,
                    R.drawable.fond_1000_16_9, R.drawable.fond_1000_16_10, R.drawable.fond_1000_16_11, R.drawable.fond_1000_16_12, R.drawable.fond_1000_16_13, R.drawable.fond_1000_16_14, R.drawable.fond_1000_16_15,
                    R.drawable.fond_1000_16_16, R.drawable.fond_1000_16_17, R.drawable.fond_1000_16_18, R.drawable.fond_1000_16_19, R.drawable.fond_1000_16_20, R.drawable.fond_1000_16_21, R.drawable.fond_1000_16_22,
                    R.drawable.fond_1000_16_23, R.drawable.fond_1000_16_24, R.drawable.fond_1000_16_25, R.drawable.fond_1000_16_26, R.drawable.fond_1000_16_27, R.drawable.fond_1000_16_28, R.drawable.fond_1000_16_29,
                    R.drawable.fond_1000_16_30, R.drawable.fond_1000_16_31, R.drawable.fond_1000_16_32, R.drawable.fond_1000_16_33, R.drawable.fond_1000_16_34, R.drawable.fond_1000_16_35, R.drawable.fond_1000_16_36,
                    R.drawable.fond_1000_16_37, R.drawable.fond_1000_16_38, R.drawable.fond_1000_16_39, R.drawable.fond_1000_16_40, R.drawable.fond_1000_16_41, R.drawable.fond_1000_16_42, R.drawable.fond_1000_16_43,
                    R.drawable.fond_1000_16_44, R.drawable.fond_1000_16_45},
            // Ligne 17
            {R.drawable.fond_1000_17_1, R.drawable.fond_1000_17_2, R.drawable.fond_1000_17_3, R.drawable.fond_1000_17_4, R.drawable.fond_1000_17_5, R.drawable.fond_1000_17_6, R.drawable.fond_1000_17_7, R.drawable.fond_1000_17_8,
                    R.drawable.fond_1000_17_9, R.drawable.fond_1000_17_10, R.drawable.fond_1000_17_11, R.drawable.fond_1000_17_12, R.drawable.fond_1000_17_13, R.drawable.fond_1000_17_14, R.drawable.fond_1000_17_15,
                    R.drawable.fond_1000_17_16, R.drawable.fond_1000_17_17, R.drawable.fond_1000_17_18, R.drawable.fond_1000_17_19, R.drawable.fond_1000_17_20, R.drawable.fond_1000_17_21, R.drawable.fond_1000_17_22,
                    R.drawable.fond_1000_17_23, R.drawable.fond_1000_17_24, R.drawable.fond_1000_17_25, R.drawable.fond_1000_17_26, R.drawable.fond_1000_17_27, R.drawable.fond_1000_17_28, R.drawable.fond_1000_17_29,
                    R.drawable.fond_1000_17_30, R.drawable.fond_1000_17_31, R.drawable.fond_1000_17_32, R.drawable.fond_1000_17_33, R.drawable.fond_1000_17_34, R.drawable.fond_1000_17_35, R.drawable.fond_1000_17_36,
                    R.drawable.fond_1000_17_37, R.drawable.fond_1000_17_38, R.drawable.fond_1000_17_39, R.drawable.fond_1000_17_40, R.drawable.fond_1000_17_41, R.drawable.fond_1000_17_42, R.drawable.fond_1000_17_43,
                    R.drawable.fond_1000_17_44, R.drawable.fond_1000_17_45},
            // Ligne 18
            {R.drawable.fond_1000_18_1, R.drawable.fond_1000_18_2, R.drawable.fond_1000_18_3, R.drawable.fond_1000_18_4, R.drawable.fond_1000_18_5, R.drawable.fond_1000_18_6, R.drawable.fond_1000_18_7, R.drawable.fond_1000_18_8,
                    R.drawable.fond_1000_18_9, R.drawable.fond_1000_18_10, R.drawable.fond_1000_18_11, R.drawable.fond_1000_18_12, R.drawable.fond_1000_18_13, R.drawable.fond_1000_18_14, R.drawable.fond_1000_18_15,
                    R.drawable.fond_1000_18_16, R.drawable.fond_1000_18_17, R.drawable.fond_1000_18_18, R.drawable.fond_1000_18_19, R.drawable.fond_1000_18_20, R.drawable.fond_1000_18_21, R.drawable.fond_1000_18_22,
                    R.drawable.fond_1000_18_23, R.drawable.fond_1000_18_24, R.drawable.fond_1000_18_25, R.drawable.fond_1000_18_26, R.drawable.fond_1000_18_27, R.drawable.fond_1000_18_28, R.drawable.fond_1000_18_29,
                    R.drawable.fond_1000_18_30, R.drawable.fond_1000_18_31, R.drawable.fond_1000_18_32, R.drawable.fond_1000_18_33, R.drawable.fond_1000_18_34, R.drawable.fond_1000_18_35, R.drawable.fond_1000_18_36,
                    R.drawable.fond_1000_18_37, R.drawable.fond_1000_18_38, R.drawable.fond_1000_18_39, R.drawable.fond_1000_18_40, R.drawable.fond_1000_18_41, R.drawable.fond_1000_18_42, R.drawable.fond_1000_18_43,
                    R.drawable.fond_1000_18_44, R.drawable.fond_1000_18_45},
            // Ligne 19
            {R.drawable.fond_1000_19_1, R.drawable.fond_1000_19_2, R.drawable.fond_1000_19_3, R.drawable.fond_1000_19_4, R.drawable.fond_1000_19_5, R.drawable.fond_1000_19_6, R.drawable.fond_1000_19_7, R.drawable.fond_1000_19_8,
                    R.drawable.fond_1000_19_9, R.drawable.fond_1000_19_10, R.drawable.fond_1000_19_11, R.drawable.fond_1000_19_12, R.drawable.fond_1000_19_13, R.drawable.fond_1000_19_14, R.drawable.fond_1000_19_15,
                    R.drawable.fond_1000_19_16, R.drawable.fond_1000_19_17, R.drawable.fond_1000_19_18, R.drawable.fond_1000_19_19, R.drawable.fond_1000_19_20, R.drawable.fond_1000_19_21, R.drawable.fond_1000_19_22,
                    R.drawable.fond_1000_19_23, R.drawable.fond_1000_19_24, R.drawable.fond_1000_19_25, R.drawable.fond_1000_19_26, R.drawable.fond_1000_19_27, R.drawable.fond_1000_19_28, R.drawable.fond_1000_19_29,
                    R.drawable.fond_1000_19_30, R.drawable.fond_1000_19_31, R.drawable.fond_1000_19_32, R.drawable.fond_1000_19_33, R.drawable.fond_1000_19_34, R.drawable.fond_1000_19_35, R.drawable.fond_1000_19_36,
                    R.drawable.fond_1000_19_37, R.drawable.fond_1000_19_38, R.drawable.fond_1000_19_39, R.drawable.fond_1000_19_40, R.drawable.fond_1000_19_41, R.drawable.fond_1000_19_42, R.drawable.fond_1000_19_43,
                    R.drawable.fond_1000_19_44, R.drawable.fond_1000_19_45},
            // Ligne 20
            {R.drawable.fond_1000_20_1, R.drawable.fond_1000_20_2, R.drawable.fond_1000_20_3, R.drawable.fond_1000_20_4, R.drawable.fond_1000_20_5, R.drawable.fond_1000_20_6, R.drawable.fond_1000_20_7, R.drawable.fond_1000_20_8,
                    R.drawable.fond_1000_20_9, R.drawable.fond_1000_20_10, R.drawable.fond_1000_20_11, R.drawable.fond_1000_20_12, R.drawable.fond_1000_20_13, R.drawable.fond_1000_20_14, R.drawable.fond_1000_20_15,
                    R.drawable.fond_1000_20_16, R.drawable.fond_1000_20_17, R.drawable.fond_1000_20_18, R.drawable.fond_1000_20_19, R.drawable.fond_1000_20_20, R.drawable.fond_1000_20_21, R.drawable.fond_1000_20_22,
                    R.drawable.fond_1000_20_23, R.drawable.fond_1000_20_24, R.drawable.fond_1000_20_25, R.drawable.fond_1000_20_26, R.drawable.fond_1000_20_27, R.drawable.fond_1000_20_28, R.drawable.fond_1000_20_29,
                    R.drawable.fond_1000_20_30, R.drawable.fond_1000_20_31, R.drawable.fond_1000_20_32, R.drawable.fond_1000_20_33, R.drawable.fond_1000_20_34, R.drawable.fond_1000_20_35, R.drawable.fond_1000_20_36,
                    R.drawable.fond_1000_20_37, R.drawable.fond_1000_20_38, R.drawable.fond_1000_20_39, R.drawable.fond_1000_20_40, R.drawable.fond_1000_20_41, R.drawable.fond_1000_20_42, R.drawable.fond_1000_20_43,
                    R.drawable.fond_1000_20_44, R.drawable.fond_1000_20_45},
            // Ligne 21
            {R.drawable.fond_1000_21_1, R.drawable.fond_1000_21_2, R.drawable.fond_1000_21_3, R.drawable.fond_1000_21_4, R.drawable.fond_1000_21_5, R.drawable.fond_1000_21_6, R.drawable.fond_1000_21_7, R.drawable.fond_1000_21_8,
                    R.drawable.fond_1000_21_9, R.drawable.fond_1000_21_10, R.drawable.fond_1000_21_11, R.drawable.fond_1000_21_12, R.drawable.fond_1000_21_13, R.drawable.fond_1000_21_14, R.drawable.fond_1000_21_15,
                    R.drawable.fond_1000_21_16, R.drawable.fond_1000_21_17, R.drawable.fond_1000_21_18, R.drawable.fond_1000_21_19, R.drawable.fond_1000_21_20, R.drawable.fond_1000_21_21, R.drawable.fond_1000_21_22,
                    R.drawable.fond_1000_21_23, R.drawable.fond_1000_21_24, R.drawable.fond_1000_21_25, R.drawable.fond_1000_21_26, R.drawable.fond_1000_21_27, R.drawable.fond_1000_21_28, R.drawable.fond_1000_21_29,
                    R.drawable.fond_1000_21_30, R.drawable.fond_1000_21_31, R.drawable.fond_1000_21_32, R.drawable.fond_1000_21_33, R.drawable.fond_1000_21_34, R.drawable.fond_1000_21_35, R.drawable.fond_1000_21_36,
                    R.drawable.fond_1000_21_37, R.drawable.fond_1000_21_38, R.drawable.fond_1000_21_39, R.drawable.fond_1000_21_40, R.drawable.fond_1000_21_41, R.drawable.fond_1000_21_42, R.drawable.fond_1000_21_43,
                    R.drawable.fond_1000_21_44, R.drawable.fond_1000_21_45},
            // Ligne 22
            {R.drawable.fond_1000_22_1, R.drawable.fond_1000_22_2, R.drawable.fond_1000_22_3, R.drawable.fond_1000_22_4, R.drawable.fond_1000_22_5, R.drawable.fond_1000_22_6, R.drawable.fond_1000_22_7, R.drawable.fond_1000_22_8,
                    R.drawable.fond_1000_22_9, R.drawable.fond_1000_22_10, R.drawable.fond_1000_22_11, R.drawable.fond_1000_22_12, R.drawable.fond_1000_22_13, R.drawable.fond_1000_22_14, R.drawable.fond_1000_22_15,
                    R.drawable.fond_1000_22_16, R.drawable.fond_1000_22_17, R.drawable.fond_1000_22_18, R.drawable.fond_1000_22_19, R.drawable.fond_1000_22_20, R.drawable.fond_1000_22_21, R.drawable.fond_1000_22_22,
                    R.drawable.fond_1000_22_23, R.drawable.fond_1000_22_24, R.drawable.fond_1000_22_25, R.drawable.fond_1000_22_26, R.drawable.fond_1000_22_27, R.drawable.fond_1000_22_28, R.drawable.fond_1000_22_29,
                    R.drawable.fond_1000_22_30, R.drawable.fond_1000_22_31, R.drawable.fond_1000_22_32, R.drawable.fond_1000_22_33, R.drawable.fond_1000_22_34, R.drawable.fond_1000_22_35, R.drawable.fond_1000_22_36,
                    R.drawable.fond_1000_22_37, R.drawable.fond_1000_22_38, R.drawable.fond_1000_22_39, R.drawable.fond_1000_22_40, R.drawable.fond_1000_22_41, R.drawable.fond_1000_22_42, R.drawable.fond_1000_22_43,
                    R.drawable.fond_1000_22_44, R.drawable.fond_1000_22_45},
            // Ligne 23
            {R.drawable.fond_1000_23_1, R.drawable.fond_1000_23_2, R.drawable.fond_1000_23_3, R.drawable.fond_1000_23_4, R.drawable.fond_1000_23_5, R.drawable.fond_1000_23_6, R.drawable.fond_1000_23_7, R.drawable.fond_1000_23_8,
                    R.drawable.fond_1000_23_9, R.drawable.fond_1000_23_10, R.drawable.fond_1000_23_11, R.drawable.fond_1000_23_12, R.drawable.fond_1000_23_13, R.drawable.fond_1000_23_14, R.drawable.fond_1000_23_15,
                    R.drawable.fond_1000_23_16, R.drawable.fond_1000_23_17, R.drawable.fond_1000_23_18, R.drawable.fond_1000_23_19, R.drawable.fond_1000_23_20, R.drawable.fond_1000_23_21, R.drawable.fond_1000_23_22,
                    R.drawable.fond_1000_23_23, R.drawable.fond_1000_23_24, R.drawable.fond_1000_23_25, R.drawable.fond_1000_23_26, R.drawable.fond_1000_23_27, R.drawable.fond_1000_23_28, R.drawable.fond_1000_23_29,
                    R.drawable.fond_1000_23_30, R.drawable.fond_1000_23_31, R.drawable.fond_1000_23_32, R.drawable.fond_1000_23_33, R.drawable.fond_1000_23_34, R.drawable.fond_1000_23_35, R.drawable.fond_1000_23_36,
                    R.drawable.fond_1000_23_37, R.drawable.fond_1000_23_38, R.drawable.fond_1000_23_39, R.drawable.fond_1000_23_40, R.drawable.fond_1000_23_41, R.drawable.fond_1000_23_42, R.drawable.fond_1000_23_43,
                    R.drawable.fond_1000_23_44, R.drawable.fond_1000_23_45},
            // Ligne 24
            {R.drawable.fond_1000_24_1, R.drawable.fond_1000_24_2, R.drawable.fond_1000_24_3, R.drawable.fond_1000_24_4, R.drawable.fond_1000_24_5, R.drawable.fond_1000_24_6, R.drawable.fond_1000_24_7, R.drawable.fond_1000_24_8,
                    R.drawable.fond_1000_24_9, R.drawable.fond_1000_24_10, R.drawable.fond_1000_24_11, R.drawable.fond_1000_24_12, R.drawable.fond_1000_24_13, R.drawable.fond_1000_24_14, R.drawable.fond_1000_24_15,
                    R.drawable.fond_1000_24_16, R.drawable.fond_1000_24_17, R.drawable.fond_1000_24_18, R.drawable.fond_1000_24_19, R.drawable.fond_1000_24_20, R.drawable.fond_1000_24_21, R.drawable.fond_1000_24_22,
                    R.drawable.fond_1000_24_23, R.drawable.fond_1000_24_24, R.drawable.fond_1000_24_25, R.drawable.fond_1000_24_26, R.drawable.fond_1000_24_27, R.drawable.fond_1000_24_28, R.drawable.fond_1000_24_29,
                    R.drawable.fond_1000_24_30, R.drawable.fond_1000_24_31, R.drawable.fond_1000_24_32, R.drawable.fond_1000_24_33, R.drawable.fond_1000_24_34, R.drawable.fond_1000_24_35, R.drawable.fond_1000_24_36,
                    R.drawable.fond_1000_24_37, R.drawable.fond_1000_24_38, R.drawable.fond_1000_24_39, R.drawable.fond_1000_24_40, R.drawable.fond_1000_24_41, R.drawable.fond_1000_24_42, R.drawable.fond_1000_24_43,
                    R.drawable.fond_1000_24_44, R.drawable.fond_1000_24_45},
            // Ligne 25
            {R.drawable.fond_1000_25_1, R.drawable.fond_1000_25_2, R.drawable.fond_1000_25_3, R.drawable.fond_1000_25_4, R.drawable.fond_1000_25_5, R.drawable.fond_1000_25_6, R.drawable.fond_1000_25_7, R.drawable.fond_1000_25_8,
                    R.drawable.fond_1000_25_9, R.drawable.fond_1000_25_10, R.drawable.fond_1000_25_11, R.drawable.fond_1000_25_12, R.drawable.fond_1000_25_13, R.drawable.fond_1000_25_14, R.drawable.fond_1000_25_15,
                    R.drawable.fond_1000_25_16, R.drawable.fond_1000_25_17, R.drawable.fond_1000_25_18, R.drawable.fond_1000_25_19, R.drawable.fond_1000_25_20, R.drawable.fond_1000_25_21, R.drawable.fond_1000_25_22,
                    R.drawable.fond_1000_25_23, R.drawable.fond_1000_25_24, R.drawable.fond_1000_25_25, R.drawable.fond_1000_25_26, R.drawable.fond_1000_25_27, R.drawable.fond_1000_25_28, R.drawable.fond_1000_25_29,
                    R.drawable.fond_1000_25_30, R.drawable.fond_1000_25_31, R.drawable.fond_1000_25_32, R.drawable.fond_1000_25_33, R.drawable.fond_1000_25_34, R.drawable.fond_1000_25_35, R.drawable.fond_1000_25_36,
                    R.drawable.fond_1000_25_37, R.drawable.fond_1000_25_38, R.drawable.fond_1000_25_39, R.drawable.fond_1000_25_40, R.drawable.fond_1000_25_41, R.drawable.fond_1000_25_42, R.drawable.fond_1000_25_43,
                    R.drawable.fond_1000_25_44, R.drawable.fond_1000_25_45},
            // Ligne 26
            {R.drawable.fond_1000_26_1, R.drawable.fond_1000_26_2, R.drawable.fond_1000_26_3, R.drawable.fond_1000_26_4, R.drawable.fond_1000_26_5, R.drawable.fond_1000_26_6, R.drawable.fond_1000_26_7, R.drawable.fond_1000_26_8,
                    R.drawable.fond_1000_26_9, R.drawable.fond_1000_26_10, R.drawable.fond_1000_26_11, R.drawable.fond_1000_26_12, R.drawable.fond_1000_26_13, R.drawable.fond_1000_26_14, R.drawable.fond_1000_26_15,
                    R.drawable.fond_1000_26_16, R.drawable.fond_1000_26_17, R.drawable.fond_1000_26_18, R.drawable.fond_1000_26_19, R.drawable.fond_1000_26_20, R.drawable.fond_1000_26_21, R.drawable.fond_1000_26_22,
                    R.drawable.fond_1000_26_23, R.drawable.fond_1000_26_24, R.drawable.fond_1000_26_25, R.drawable.fond_1000_26_26, R.drawable.fond_1000_26_27, R.drawable.fond_1000_26_28, R.drawable.fond_1000_26_29,
                    R.drawable.fond_1000_26_30, R.drawable.fond_1000_26_31, R.drawable.fond_1000_26_32, R.drawable.fond_1000_26_33, R.drawable.fond_1000_26_34, R.drawable.fond_1000_26_35, R.drawable.fond_1000_26_36,
                    R.drawable.fond_1000_26_37, R.drawable.fond_1000_26_38, R.drawable.fond_1000_26_39, R.drawable.fond_1000_26_40, R.drawable.fond_1000_26_41, R.drawable.fond_1000_26_42, R.drawable.fond_1000_26_43,
                    R.drawable.fond_1000_26_44, R.drawable.fond_1000_26_45},
            // Ligne 27
            {R.drawable.fond_1000_27_1, R.drawable.fond_1000_27_2, R.drawable.fond_1000_27_3, R.drawable.fond_1000_27_4, R.drawable.fond_1000_27_5, R.drawable.fond_1000_27_6, R.drawable.fond_1000_27_7, R.drawable.fond_1000_27_8,
                    R.drawable.fond_1000_27_9, R.drawable.fond_1000_27_10, R.drawable.fond_1000_27_11, R.drawable.fond_1000_27_12, R.drawable.fond_1000_27_13, R.drawable.fond_1000_27_14, R.drawable.fond_1000_27_15,
                    R.drawable.fond_1000_27_16, R.drawable.fond_1000_27_17, R.drawable.fond_1000_27_18, R.drawable.fond_1000_27_19, R.drawable.fond_1000_27_20, R.drawable.fond_1000_27_21, R.drawable.fond_1000_27_22,
                    R.drawable.fond_1000_27_23, R.drawable.fond_1000_27_24, R.drawable.fond_1000_27_25, R.drawable.fond_1000_27_26, R.drawable.fond_1000_27_27, R.drawable.fond_1000_27_28, R.drawable.fond_1000_27_29,
                    R.drawable.fond_1000_27_30, R.drawable.fond_1000_27_31, R.drawable.fond_1000_27_32, R.drawable.fond_1000_27_33, R.drawable.fond_1000_27_34, R.drawable.fond_1000_27_35, R.drawable.fond_1000_27_36,
                    R.drawable.fond_1000_27_37, R.drawable.fond_1000_27_38, R.drawable.fond_1000_27_39, R.drawable.fond_1000_27_40, R.drawable.fond_1000_27_41, R.drawable.fond_1000_27_42, R.drawable.fond_1000_27_43,
                    R.drawable.fond_1000_27_44, R.drawable.fond_1000_27_45},
            // Ligne 28
            {R.drawable.fond_1000_28_1, R.drawable.fond_1000_28_2, R.drawable.fond_1000_28_3, R.drawable.fond_1000_28_4, R.drawable.fond_1000_28_5, R.drawable.fond_1000_28_6, R.drawable.fond_1000_28_7, R.drawable.fond_1000_28_8,
                    R.drawable.fond_1000_28_9, R.drawable.fond_1000_28_10, R.drawable.fond_1000_28_11, R.drawable.fond_1000_28_12, R.drawable.fond_1000_28_13, R.drawable.fond_1000_28_14, R.drawable.fond_1000_28_15,
                    R.drawable.fond_1000_28_16, R.drawable.fond_1000_28_17, R.drawable.fond_1000_28_18, R.drawable.fond_1000_28_19, R.drawable.fond_1000_28_20, R.drawable.fond_1000_28_21, R.drawable.fond_1000_28_22,
                    R.drawable.fond_1000_28_23, R.drawable.fond_1000_28_24, R.drawable.fond_1000_28_25, R.drawable.fond_1000_28_26, R.drawable.fond_1000_28_27, R.drawable.fond_1000_28_28, R.drawable.fond_1000_28_29,
                    R.drawable.fond_1000_28_30, R.drawable.fond_1000_28_31, R.drawable.fond_1000_28_32, R.drawable.fond_1000_28_33, R.drawable.fond_1000_28_34, R.drawable.fond_1000_28_35, R.drawable.fond_1000_28_36,
                    R.drawable.fond_1000_28_37, R.drawable.fond_1000_28_38, R.drawable.fond_1000_28_39, R.drawable.fond_1000_28_40, R.drawable.fond_1000_28_41, R.drawable.fond_1000_28_42, R.drawable.fond_1000_28_43,
                    R.drawable.fond_1000_28_44, R.drawable.fond_1000_28_45},
            // Ligne 29
            {R.drawable.fond_1000_29_1, R.drawable.fond_1000_29_2, R.drawable.fond_1000_29_3, R.drawable.fond_1000_29_4, R.drawable.fond_1000_29_5, R.drawable.fond_1000_29_6, R.drawable.fond_1000_29_7, R.drawable.fond_1000_29_8,
                    R.drawable.fond_1000_29_9, R.drawable.fond_1000_29_10, R.drawable.fond_1000_29_11, R.drawable.fond_1000_29_12, R.drawable.fond_1000_29_13, R.drawable.fond_1000_29_14, R.drawable.fond_1000_29_15,
                    R.drawable.fond_1000_29_16, R.drawable.fond_1000_29_17, R.drawable.fond_1000_29_18, R.drawable.fond_1000_29_19, R.drawable.fond_1000_29_20, R.drawable.fond_1000_29_21, R.drawable.fond_1000_29_22,
                    R.drawable.fond_1000_29_23, R.drawable.fond_1000_29_24, R.drawable.fond_1000_29_25, R.drawable.fond_1000_29_26, R.drawable.fond_1000_29_27, R.drawable.fond_1000_29_28, R.drawable.fond_1000_29_29,
                    R.drawable.fond_1000_29_30, R.drawable.fond_1000_29_31, R.drawable.fond_1000_29_32, R.drawable.fond_1000_29_33, R.drawable.fond_1000_29_34, R.drawable.fond_1000_29_35, R.drawable.fond_1000_29_36,
                    R.drawable.fond_1000_29_37, R.drawable.fond_1000_29_38, R.drawable.fond_1000_29_39, R.drawable.fond_1000_29_40, R.drawable.fond_1000_29_41, R.drawable.fond_1000_29_42, R.drawable.fond_1000_29_43,
                    R.drawable.fond_1000_29_44, R.drawable.fond_1000_29_45},
            // Ligne 30
            {R.drawable.fond_1000_30_1, R.drawable.fond_1000_30_2, R.drawable.fond_1000_30_3, R.drawable.fond_1000_30_4, R.drawable.fond_1000_30_5, R.drawable.fond_1000_30_6, R.drawable.fond_1000_30_7, R.drawable.fond_1000_30_8,
                    R.drawable.fond_1000_30_9, R.drawable.fond_1000_30_10, R.drawable.fond_1000_30_11, R.drawable.fond_1000_30_12, R.drawable.fond_1000_30_13, R.drawable.fond_1000_30_14, R.drawable.fond_1000_30_15,
                    R.drawable.fond_1000_30_16, R.drawable.fond_1000_30_17, R.drawable.fond_1000_30_18, R.drawable.fond_1000_30_19, R.drawable.fond_1000_30_20, R.drawable.fond_1000_30_21, R.drawable.fond_1000_30_22,
                    R.drawable.fond_1000_30_23, R.drawable.fond_1000_30_24, R.drawable.fond_1000_30_25, R.drawable.fond_1000_30_26, R.drawable.fond_1000_30_27, R.drawable.fond_1000_30_28, R.drawable.fond_1000_30_29,
                    R.drawable.fond_1000_30_30, R.drawable.fond_1000_30_31, R.drawable.fond_1000_30_32, R.drawable.fond_1000_30_33, R.drawable.fond_1000_30_34, R.drawable.fond_1000_30_35, R.drawable.fond_1000_30_36,
                    R.drawable.fond_1000_30_37, R.drawable.fond_1000_30_38, R.drawable.fond_1000_30_39, R.drawable.fond_1000_30_40, R.drawable.fond_1000_30_41, R.drawable.fond_1000_30_42, R.drawable.fond_1000_30_43,
                    R.drawable.fond_1000_30_44, R.drawable.fond_1000_30_45},
            // Ligne 31
            {R.drawable.fond_1000_31_1, R.drawable.fond_1000_31_2, R.drawable.fond_1000_31_3, R.drawable.fond_1000_31_4, R.drawable.fond_1000_31_5, R.drawable.fond_1000_31_6, R.drawable.fond_1000_31_7, R.drawable.fond_1000_31_8,
                    R.drawable.fond_1000_31_9, R.drawable.fond_1000_31_10, R.drawable.fond_1000_31_11, R.drawable.fond_1000_31_12, R.drawable.fond_1000_31_13, R.drawable.fond_1000_31_14, R.drawable.fond_1000_31_15,
                    R.drawable.fond_1000_31_16, R.drawable.fond_1000_31_17, R.drawable.fond_1000_31_18, R.drawable.fond_1000_31_19, R.drawable.fond_1000_31_20, R.drawable.fond_1000_31_21, R.drawable.fond_1000_31_22,
                    R.drawable.fond_1000_31_23, R.drawable.fond_1000_31_24, R.drawable.fond_1000_31_25, R.drawable.fond_1000_31_26, R.drawable.fond_1000_31_27, R.drawable.fond_1000_31_28, R.drawable.fond_1000_31_29,
                    R.drawable.fond_1000_31_30, R.drawable.fond_1000_31_31, R.drawable.fond_1000_31_32, R.drawable.fond_1000_31_33, R.drawable.fond_1000_31_34, R.drawable.fond_1000_31_35, R.drawable.fond_1000_31_36,
                    R.drawable.fond_1000_31_37, R.drawable.fond_1000_31_38, R.drawable.fond_1000_31_39, R.drawable.fond_1000_31_40, R.drawable.fond_1000_31_41, R.drawable.fond_1000_31_42, R.drawable.fond_1000_31_43,
                    R.drawable.fond_1000_31_44, R.drawable.fond_1000_31_45},
            // Ligne 32
            {R.drawable.fond_1000_32_1, R.drawable.fond_1000_32_2, R.drawable.fond_1000_32_3, R.drawable.fond_1000_32_4, R.drawable.fond_1000_32_5, R.drawable.fond_1000_32_6, R.drawable.fond_1000_32_7, R.drawable.fond_1000_32_8,
                    R.drawable.fond_1000_32_9, R.drawable.fond_1000_32_10, R.drawable.fond_1000_32_11, R.drawable.fond_1000_32_12, R.drawable.fond_1000_32_13, R.drawable.fond_1000_32_14, R.drawable.fond_1000_32_15,
                    R.drawable.fond_1000_32_16, R.drawable.fond_1000_32_17, R.drawable.fond_1000_32_18, R.drawable.fond_1000_32_19, R.drawable.fond_1000_32_20, R.drawable.fond_1000_32_21, R.drawable.fond_1000_32_22,
                    R.drawable.fond_1000_32_23, R.drawable.fond_1000_32_24, R.drawable.fond_1000_32_25, R.drawable.fond_1000_32_26, R.drawable.fond_1000_32_27, R.drawable.fond_1000_32_28, R.drawable.fond_1000_32_29,
                    R.drawable.fond_1000_32_30, R.drawable.fond_1000_32_31, R.drawable.fond_1000_32_32, R.drawable.fond_1000_32_33, R.drawable.fond_1000_32_34, R.drawable.fond_1000_32_35, R.drawable.fond_1000_32_36,
                    R.drawable.fond_1000_32_37, R.drawable.fond_1000_32_38, R.drawable.fond_1000_32_39, R.drawable.fond_1000_32_40, R.drawable.fond_1000_32_41, R.drawable.fond_1000_32_42, R.drawable.fond_1000_32_43,
                    R.drawable.fond_1000_32_44, R.drawable.fond_1000_32_45},
            // Ligne 33
            {R.drawable.fond_1000_33_1, R.drawable.fond_1000_33_2, R.drawable.fond_1000_33_3, R.drawable.fond_1000_33_4, R.drawable.fond_1000_33_5, R.drawable.fond_1000_33_6, R.drawable.fond_1000_33_7, R.drawable.fond_1000_33_8,
                    R.drawable.fond_1000_33_9, R.drawable.fond_1000_33_10, R.drawable.fond_1000_33_11, R.drawable.fond_1000_33_12, R.drawable.fond_1000_33_13, R.drawable.fond_1000_33_14, R.drawable.fond_1000_33_15,
                    R.drawable.fond_1000_33_16, R.drawable.fond_1000_33_17, R.drawable.fond_1000_33_18, R.drawable.fond_1000_33_19, R.drawable.fond_1000_33_20, R.drawable.fond_1000_33_21, R.drawable.fond_1000_33_22,
                    R.drawable.fond_1000_33_23, R.drawable.fond_1000_33_24, R.drawable.fond_1000_33_25, R.drawable.fond_1000_33_26, R.drawable.fond_1000_33_27, R.drawable.fond_1000_33_28, R.drawable.fond_1000_33_29,
                    R.drawable.fond_1000_33_30, R.drawable.fond_1000_33_31, R.drawable.fond_1000_33_32, R.drawable.fond_1000_33_33, R.drawable.fond_1000_33_34, R.drawable.fond_1000_33_35, R.drawable.fond_1000_33_36,
                    R.drawable.fond_1000_33_37, R.drawable.fond_1000_33_38, R.drawable.fond_1000_33_39, R.drawable.fond_1000_33_40, R.drawable.fond_1000_33_41, R.drawable.fond_1000_33_42, R.drawable.fond_1000_33_43,
                    R.drawable.fond_1000_33_44, R.drawable.fond_1000_33_45}
    };

    // Drawable ids of the nav_1000 tiles: RES_ID_NAV_1000[i][j] is nav_1000_{i+1}_{j+1}
    private static final int[][] RES_ID_NAV_1000 = new int[][]{
            new int[]{R.drawable.nav_1000_1_1, R.drawable.nav_1000_1_2, R.drawable.nav_1000_1_3, R.drawable.nav_1000_1_4, R.drawable.nav_1000_1_5, R.drawable.nav_1000_1_6, R.drawable.nav_1000_1_7, R.drawable.nav_1000_1_8, R.drawable.nav_1000_1_9, R.drawable.nav_1000_1_10, R.drawable.nav_1000_1_11, R.drawable.nav_1000_1_12, R.drawable.nav_1000_1_13, R.drawable.nav_1000_1_14, R.drawable.nav_1000_1_15, R.drawable.nav_1000_1_16, R.drawable.nav_1000_1_17, R.drawable.nav_1000_1_18, R.drawable.nav_1000_1_19, R.drawable.nav_1000_1_20, R.drawable.nav_1000_1_21, R.drawable.nav_1000_1_22, R.drawable.nav_1000_1_23, R.drawable.nav_1000_1_24, R.drawable.nav_1000_1_25, R.drawable.nav_1000_1_26, R.drawable.nav_1000_1_27, R.drawable.nav_1000_1_28, R.drawable.nav_1000_1_29, R.drawable.nav_1000_1_30, R.drawable.nav_1000_1_31, R.drawable.nav_1000_1_32, R.drawable.nav_1000_1_33, R.drawable.nav_1000_1_34, R.drawable.nav_1000_1_35, R.drawable.nav_1000_1_36, R.drawable.nav_1000_1_37, R.drawable.nav_1000_1_38, R.drawable.nav_1000_1_39, R.drawable.nav_1000_1_40, R.drawable.nav_1000_1_41, R.drawable.nav_1000_1_42, R.drawable.nav_1000_1_43, R.drawable.nav_1000_1_44, R.drawable.nav_1000_1_45},
            //  2
            new int[]{R.drawable.nav_1000_2_1, R.drawable.nav_1000_2_2, R.drawable.nav_1000_2_3, R.drawable.nav_1000_2_4, R.drawable.nav_1000_2_5, R.drawable.nav_1000_2_6, R.drawable.nav_1000_2_7, R.drawable.nav_1000_2_8, R.drawable.nav_1000_2_9, R.drawable.nav_1000_2_10, R.drawable.nav_1000_2_11, R.drawable.nav_1000_2_12, R.drawable.nav_1000_2_13, R.drawable.nav_1000_2_14, R.drawable.nav_1000_2_15, R.drawable.nav_1000_2_16, R.drawable.nav_1000_2_17, R.drawable.nav_1000_2_18, R.drawable.nav_1000_2_19, R.drawable.nav_1000_2_20, R.drawable.nav_1000_2_21, R.drawable.nav_1000_2_22, R.drawable.nav_1000_2_23, R.drawable.nav_1000_2_24, R.drawable.nav_1000_2_25, R.drawable.nav_1000_2_26, R.drawable.nav_1000_2_27, R.drawable.nav_1000_2_28, R.drawable.nav_1000_2_29, R.drawable.nav_1000_2_30, R.drawable.nav_1000_2_31, R.drawable.nav_1000_2_32, R.drawable.nav_1000_2_33, R.drawable.nav_1000_2_34, R.drawable.nav_1000_2_35, R.drawable.nav_1000_2_36, R.drawable.nav_1000_2_37, R.drawable.nav_1000_2_38, R.drawable.nav_1000_2_39, R.drawable.nav_1000_2_40, R.drawable.nav_1000_2_41, R.drawable.nav_1000_2_42, R.drawable.nav_1000_2_43, R.drawable.nav_1000_2_44, R.drawable.nav_1000_2_45},
            //  3
            new int[]{R.drawable.nav_1000_3_1, R.drawable.nav_1000_3_2, R.drawable.nav_1000_3_3, R.drawable.nav_1000_3_4, R.drawable.nav_1000_3_5, R.drawable.nav_1000_3_6, R.drawable.nav_1000_3_7, R.drawable.nav_1000_3_8, R.drawable.nav_1000_3_9, R.drawable.nav_1000_3_10, R.drawable.nav_1000_3_11, R.drawable.nav_1000_3_12, R.drawable.nav_1000_3_13, R.drawable.nav_1000_3_14, R.drawable.nav_1000_3_15, R.drawable.nav_1000_3_16, R.drawable.nav_1000_3_17, R.drawable.nav_1000_3_18, R.drawable.nav_1000_3_19, R.drawable.nav_1000_3_20, R.drawable.nav_1000_3_21, R.drawable.nav_1000_3_22, R.drawable.nav_1000_3_23, R.drawable.nav_1000_3_24, R.drawable.nav_1000_3_25, R.drawable.nav_1000_3_26, R.drawable.nav_1000_3_27, R.drawable.nav_1000_3_28, R.drawable.nav_1000_3_29, R.drawable.nav_1000_3_30, R.drawable.nav_1000_3_31, R.drawable.nav_1000_3_32, R.drawable.nav_1000_3_33, R.drawable.nav_1000_3_34, R.drawable.nav_1000_3_35, R.drawable.nav_1000_3_36, R.drawable.nav_1000_3_37, R.drawable.nav_1000_3_38, R.drawable.nav_1000_3_39, R.drawable.nav_1000_3_40, R.drawable.nav_1000_3_41, R.drawable.nav_1000_3_42, R.drawable.nav_1000_3_43, R.drawable.nav_1000_3_44, R.drawable.nav_1000_3_45},
            //  4
            new int[]{R.drawable.nav_1000_4_1, R.drawable.nav_1000_4_2, R.drawable.nav_1000_4_3, R.drawable.nav_1000_4_4, R.drawable.nav_1000_4_5, R.drawable.nav_1000_4_6, R.drawable.nav_1000_4_7, R.drawable.nav_1000_4_8, R.drawable.nav_1000_4_9, R.drawable.nav_1000_4_10, R.drawable.nav_1000_4_11, R.drawable.nav_1000_4_12, R.drawable.nav_1000_4_13, R.drawable.nav_1000_4_14, R.drawable.nav_1000_4_15, R.drawable.nav_1000_4_16, R.drawable.nav_1000_4_17, R.drawable.nav_1000_4_18, R.drawable.nav_1000_4_19, R.drawable.nav_1000_4_20, R.drawable.nav_1000_4_21, R.drawable.nav_1000_4_22, R.drawable.nav_1000_4_23, R.drawable.nav_1000_4_24, R.drawable.nav_1000_4_25, R.drawable.nav_1000_4_26, R.drawable.nav_1000_4_27, R.drawable.nav_1000_4_28, R.drawable.nav_1000_4_29, R.drawable.nav_1000_4_30, R.drawable.nav_1000_4_31, R.drawable.nav_1000_4_32, R.drawable.nav_1000_4_33, R.drawable.nav_1000_4_34, R.drawable.nav_1000_4_35, R.drawable.nav_1000_4_36, R.drawable.nav_1000_4_37, R.drawable.nav_1000_4_38, R.drawable.nav_1000_4_39, R.drawable.nav_1000_4_40, R.drawable.nav_1000_4_41, R.drawable.nav_1000_4_42, R.drawable.nav_1000_4_43, R.drawable.nav_1000_4_44, R.drawable.nav_1000_4_45},
            //  5
            new int[]{R.drawable.nav_1000_5_1, R.drawable.nav_1000_5_2, R.drawable.nav_1000_5_3, R.drawable.nav_1000_5_4, R.drawable.nav_1000_5_5, R.drawable.nav_1000_5_6, R.drawable.nav_1000_5_7, R.drawable.nav_1000_5_8, R.drawable.nav_1000_5_9, R.drawable.nav_1000_5_10, R.drawable.nav_1000_5_11, R.drawable.nav_1000_5_12, R.drawable.nav_1000_5_13, R.drawable.nav_1000_5_14, R.drawable.nav_1000_5_15, R.drawable.nav_1000_5_16, R.drawable.nav_1000_5_17, R.drawable.nav_1000_5_18, R.drawable.nav_1000_5_19, R.drawable.nav_1000_5_20, R.drawable.nav_1000_5_21, R.drawable.nav_1000_5_22, R.drawable.nav_1000_5_23, R.drawable.nav_1000_5_24, R.drawable.nav_1000_5_25, R.drawable.nav_1000_5_26, R.drawable.nav_1000_5_27, R.drawable.nav_1000_5_28, R.drawable.nav_1000_5_29, R.drawable.nav_1000_5_30, R.drawable.nav_1000_5_31, R.drawable.nav_1000_5_32, R.drawable.nav_1000_5_33, R.drawable.nav_1000_5_34, R.drawable.nav_1000_5_35, R.drawable.nav_1000_5_36, R.drawable.nav_1000_5_37, R.drawable.nav_1000_5_38, R.drawable.nav_1000_5_39, R.drawable.nav_1000_5_40, R.drawable.nav_1000_5_41, R.drawable.nav_1000_5_42, R.drawable.nav_1000_5_43, R.drawable.nav_1000_5_44, R.drawable.nav_1000_5_45},
            //  6
            new int[]{R.drawable.nav_1000_6_1, R.drawable.nav_1000_6_2, R.drawable.nav_1000_6_3, R.drawable.nav_1000_6_4, R.drawable.nav_1000_6_5, R.drawable.nav_1000_6_6, R.drawable.nav_1000_6_7, R.drawable.nav_1000_6_8, R.drawable.nav_1000_6_9, R.drawable.nav_1000_6_10, R.drawable.nav_1000_6_11, R.drawable.nav_1000_6_12, R.drawable.nav_1000_6_13, R.drawable.nav_1000_6_14, R.drawable.nav_1000_6_15, R.drawable.nav_1000_6_16, R.drawable.nav_1000_6_17, R.drawable.nav_1000_6_18, R.drawable.nav_1000_6_19, R.drawable.nav_1000_6_20, R.drawable.nav_1000_6_21, R.drawable.nav_1000_6_22, R.drawable.nav_1000_6_23, R.drawable.nav_1000_6_24, R.drawable.nav_1000_6_25, R.drawable.nav_1000_6_26, R.drawable.nav_1000_6_27, R.drawable.nav_1000_6_28, R.drawable.nav_1000_6_29, R.drawable.nav_1000_6_30, R.drawable.nav_1000_6_31, R.drawable.nav_1000_6_32, R.drawable.nav_1000_6_33, R.drawable.nav_1000_6_34, R.drawable.nav_1000_6_35, R.drawable.nav_1000_6_36, R.drawable.nav_1000_6_37, R.drawable.nav_1000_6_38, R.drawable.nav_1000_6_39, R.drawable.nav_1000_6_40, R.drawable.nav_1000_6_41, R.drawable.nav_1000_6_42, R.drawable.nav_1000_6_43, R.drawable.nav_1000_6_44, R.drawable.nav_1000_6_45},
            //  7
            new int[]{R.drawable.nav_1000_7_1, R.drawable.nav_1000_7_2, R.drawable.nav_1000_7_3, R.drawable.nav_1000_7_4, R.drawable.nav_1000_7_5, R.drawable.nav_1000_7_6, R.drawable.nav_1000_7_7, R.drawable.nav_1000_7_8, R.drawable.nav_1000_7_9, R.drawable.nav_1000_7_10, R.drawable.nav_1000_7_11, R.drawable.nav_1000_7_12, R.drawable.nav_1000_7_13, R.drawable.nav_1000_7_14, R.drawable.nav_1000_7_15, R.drawable.nav_1000_7_16, R.drawable.nav_1000_7_17, R.drawable.nav_1000_7_18, R.drawable.nav_1000_7_19, R.drawable.nav_1000_7_20, R.drawable.nav_1000_7_21, R.drawable.nav_1000_7_22, R.drawable.nav_1000_7_23, R.drawable.nav_1000_7_24, R.drawable.nav_1000_7_25, R.drawable.nav_1000_7_26, R.drawable.nav_1000_7_27, R.drawable.nav_1000_7_28, R.drawable.nav_1000_7_29, R.drawable.nav_1000_7_30, R.drawable.nav_1000_7_31, R.drawable.nav_1000_7_32, R.drawable.nav_1000_7_33, R.drawable.nav_1000_7_34, R.drawable.nav_1000_7_35, R.drawable.nav_1000_7_36, R.drawable.nav_1000_7_37, R.drawable.nav_1000_7_38, R.drawable.nav_1000_7_39, R.drawable.nav_1000_7_40, R.drawable.nav_1000_7_41, R.drawable.nav_1000_7_42, R.drawable.nav_1000_7_43, R.drawable.nav_1000_7_44, R.drawable.nav_1000_7_45},
            //  8
            new int[]{R.drawable.nav_1000_8_1, R.drawable.nav_1000_8_2, R.drawable.nav_1000_8_3, R.drawable.nav_1000_8_4, R.drawable.nav_1000_8_5, R.drawable.nav_1000_8_6, R.drawable.nav_1000_8_7, R.drawable.nav_1000_8_8, R.drawable.nav_1000_8_9, R.drawable.nav_1000_8_10, R.drawable.nav_1000_8_11, R.drawable.nav_1000_8_12, R.drawable.nav_1000_8_13, R.drawable.nav_1000_8_14, R.drawable.nav_1000_8_15, R.drawable.nav_1000_8_16, R.drawable.nav_1000_8_17, R.drawable.nav_1000_8_18, R.drawable.nav_1000_8_19, R.drawable.nav_1000_8_20, R.drawable.nav_1000_8_21, R.drawable.nav_1000_8_22, R.drawable.nav_1000_8_23, R.drawable.nav_1000_8_24, R.drawable.nav_1000_8_25, R.drawable.nav_1000_8_26, R.drawable.nav_1000_8_27, R.drawable.nav_1000_8_28, R.drawable.nav_1000_8_29, R.drawable.nav_1000_8_30, R.drawable.nav_1000_8_31, R.drawable.nav_1000_8_32, R.drawable.nav_1000_8_33, R.drawable.nav_1000_8_34, R.drawable.nav_1000_8_35, R.drawable.nav_1000_8_36, R.drawable.nav_1000_8_37, R.drawable.nav_1000_8_38, R.drawable.nav_1000_8_39, R.drawable.nav_1000_8_40, R.drawable.nav_1000_8_41, R.drawable.nav_1000_8_42, R.drawable.nav_1000_8_43, R.drawable.nav_1000_8_44, R.drawable.nav_1000_8_45},
            //  9
            new int[]{R.drawable.nav_1000_9_1, R.drawable.nav_1000_9_2, R.drawable.nav_1000_9_3, R.drawable.nav_1000_9_4, R.drawable.nav_1000_9_5, R.drawable.nav_1000_9_6, R.drawable.nav_1000_9_7, R.drawable.nav_1000_9_8, R.drawable.nav_1000_9_9, R.drawable.nav_1000_9_10, R.drawable.nav_1000_9_11, R.drawable.nav_1000_9_12, R.drawable.nav_1000_9_13, R.drawable.nav_1000_9_14, R.drawable.nav_1000_9_15, R.drawable.nav_1000_9_16, R.drawable.nav_1000_9_17, R.drawable.nav_1000_9_18, R.drawable.nav_1000_9_19, R.drawable.nav_1000_9_20, R.drawable.nav_1000_9_21, R.drawable.nav_1000_9_22, R.drawable.nav_1000_9_23, R.drawable.nav_1000_9_24, R.drawable.nav_1000_9_25, R.drawable.nav_1000_9_26, R.drawable.nav_1000_9_27, R.drawable.nav_1000_9_28, R.drawable.nav_1000_9_29, R.drawable.nav_1000_9_30, R.drawable.nav_1000_9_31, R.drawable.nav_1000_9_32, R.drawable.nav_1000_9_33, R.drawable.nav_1000_9_34, R.drawable.nav_1000_9_35, R.drawable.nav_1000_9_36, R.drawable.nav_1000_9_37, R.drawable.nav_1000_9_38, R.drawable.nav_1000_9_39, R.drawable.nav_1000_9_40, R.drawable.nav_1000_9_41, R.drawable.nav_1000_9_42, R.drawable.nav_1000_9_43, R.drawable.nav_1000_9_44, R.drawable.nav_1000_9_45},
            //  10
            new int[]{R.drawable.nav_1000_10_1, R.drawable.nav_1000_10_2, R.drawable.nav_1000_10_3, R.drawable.nav_1000_10_4, R.drawable.nav_1000_10_5, R.drawable.nav_1000_10_6, R.drawable.nav_1000_10_7, R.drawable.nav_1000_10_8, R.drawable.nav_1000_10_9, R.drawable.nav_1000_10_10, R.drawable.nav_1000_10_11, R.drawable.nav_1000_10_12, R.drawable.nav_1000_10_13, R.drawable.nav_1000_10_14, R.drawable.nav_1000_10_15, R.drawable.nav_1000_10_16, R.drawable.nav_1000_10_17, R.drawable.nav_1000_10_18, R.drawable.nav_1000_10_19, R.drawable.nav_1000_10_20, R.drawable.nav_1000_10_21, R.drawable.nav_1000_10_22, R.drawable.nav_1000_10_23, R.drawable.nav_1000_10_24, R.drawable.nav_1000_10_25, R.drawable.nav_1000_10_26, R.drawable.nav_1000_10_27, R.drawable.nav_1000_10_28, R.drawable.nav_1000_10_29, R.drawable.nav_1000_10_30, R.drawable.nav_1000_10_31, R.drawable.nav_1000_10_32, R.drawable.nav_1000_10_33, R.drawable.nav_1000_10_34, R.drawable.nav_1000_10_35, R.drawable.nav_1000_10_36, R.drawable.nav_1000_10_37, R.drawable.nav_1000_10_38, R.drawable.nav_1000_10_39, R.drawable.nav_1000_10_40, R.drawable.nav_1000_10_41, R.drawable.nav_1000_10_42, R.drawable.nav_1000_10_43, R.drawable.nav_1000_10_44, R.drawable.nav_1000_10_45},
            //  11
            new int[]{R.drawable.nav_1000_11_1, R.drawable.nav_1000_11_2, R.drawable.nav_1000_11_3, R.drawable.nav_1000_11_4, R.drawable.nav_1000_11_5, R.drawable.nav_1000_11_6, R.drawable.nav_1000_11_7, R.drawable.nav_1000_11_8, R.drawable.nav_1000_11_9, R.drawable.nav_1000_11_10, R.drawable.nav_1000_11_11, R.drawable.nav_1000_11_12, R.drawable.nav_1000_11_13, R.drawable.nav_1000_11_14, R.drawable.nav_1000_11_15, R.drawable.nav_1000_11_16, R.drawable.nav_1000_11_17, R.drawable.nav_1000_11_18, R.drawable.nav_1000_11_19, R.drawable.nav_1000_11_20, R.drawable.nav_1000_11_21, R.drawable.nav_1000_11_22, R.drawable.nav_1000_11_23, R.drawable.nav_1000_11_24, R.drawable.nav_1000_11_25, R.drawable.nav_1000_11_26, R.drawable.nav_1000_11_27, R.drawable.nav_1000_11_28, R.drawable.nav_1000_11_29, R.drawable.nav_1000_11_30, R.drawable.nav_1000_11_31, R.drawable.nav_1000_11_32, R.drawable.nav_1000_11_33, R.drawable.nav_1000_11_34, R.drawable.nav_1000_11_35, R.drawable.nav_1000_11_36, R.drawable.nav_1000_11_37, R.drawable.nav_1000_11_38, R.drawable.nav_1000_11_39, R.drawable.nav_1000_11_40, R.drawable.nav_1000_11_41, R.drawable.nav_1000_11_42, R.drawable.nav_1000_11_43, R.drawable.nav_1000_11_44, R.drawable.nav_1000_11_45},
            //  12
            new int[]{R.drawable.nav_1000_12_1, R.drawable.nav_1000_12_2, R.drawable.nav_1000_12_3, R.drawable.nav_1000_12_4, R.drawable.nav_1000_12_5, R.drawable.nav_1000_12_6, R.drawable.nav_1000_12_7, R.drawable.nav_1000_12_8, R.drawable.nav_1000_12_9, R.drawable.nav_1000_12_10, R.drawable.nav_1000_12_11, R.drawable.nav_1000_12_12, R.drawable.nav_1000_12_13, R.drawable.nav_1000_12_14, R.drawable.nav_1000_12_15, R.drawable.nav_1000_12_16, R.drawable.nav_1000_12_17, R.drawable.nav_1000_12_18, R.drawable.nav_1000_12_19, R.drawable.nav_1000_12_20, R.drawable.nav_1000_12_21, R.drawable.nav_1000_12_22, R.drawable.nav_1000_12_23, R.drawable.nav_1000_12_24, R.drawable.nav_1000_12_25, R.drawable.nav_1000_12_26, R.drawable.nav_1000_12_27, R.drawable.nav_1000_12_28, R.drawable.nav_1000_12_29, R.drawable.nav_1000_12_30, R.drawable.nav_1000_12_31, R.drawable.nav_1000_12_32, R.drawable.nav_1000_12_33, R.drawable.nav_1000_12_34, R.drawable.nav_1000_12_35, R.drawable.nav_1000_12_36, R.drawable.nav_1000_12_37, R.drawable.nav_1000_12_38, R.drawable.nav_1000_12_39, R.drawable.nav_1000_12_40, R.drawable.nav_1000_12_41, R.drawable.nav_1000_12_42, R.drawable.nav_1000_12_43, R.drawable.nav_1000_12_44, R.drawable.nav_1000_12_45},
            //  13
            new int[]{R.drawable.nav_1000_13_1, R.drawable.nav_1000_13_2, R.drawable.nav_1000_13_3, R.drawable.nav_1000_13_4, R.drawable.nav_1000_13_5, R.drawable.nav_1000_13_6, R.drawable.nav_1000_13_7, R.drawable.nav_1000_13_8, R.drawable.nav_1000_13_9, R.drawable.nav_1000_13_10, R.drawable.nav_1000_13_11, R.drawable.nav_1000_13_12, R.drawable.nav_1000_13_13, R.drawable.nav_1000_13_14, R.drawable.nav_1000_13_15, R.drawable.nav_1000_13_16, R.drawable.nav_1000_13_17, R.drawable.nav_1000_13_18, R.drawable.nav_1000_13_19, R.drawable.nav_1000_13_20, R.drawable.nav_1000_13_21, R.drawable.nav_1000_13_22, R.drawable.nav_1000_13_23, R.drawable.nav_1000_13_24, R.drawable.nav_1000_13_25, R.drawable.nav_1000_13_26, R.drawable.nav_1000_13_27, R.drawable.nav_1000_13_28, R.drawable.nav_1000_13_29, R.drawable.nav_1000_13_30, R.drawable.nav_1000_13_31, R.drawable.nav_1000_13_32, R.drawable.nav_1000_13_33, R.drawable.nav_1000_13_34, R.drawable.nav_1000_13_35, R.drawable.nav_1000_13_36, R.drawable.nav_1000_13_37, R.drawable.nav_1000_13_38, R.drawable.nav_1000_13_39, R.drawable.nav_1000_13_40, R.drawable.nav_1000_13_41, R.drawable.nav_1000_13_42, R.drawable.nav_1000_13_43, R.drawable.nav_1000_13_44, R.drawable.nav_1000_13_45},
            //  14
            new int[]{R.drawable.nav_1000_14_1, R.drawable.nav_1000_14_2, R.drawable.nav_1000_14_3, R.drawable.nav_1000_14_4, R.drawable.nav_1000_14_5, R.drawable.nav_1000_14_6, R.drawable.nav_1000_14_7, R.drawable.nav_1000_14_8, R.drawable.nav_1000_14_9, R.drawable.nav_1000_14_10, R.drawable.nav_1000_14_11, R.drawable.nav_1000_14_12, R.drawable.nav_1000_14_13, R.drawable.nav_1000_14_14, R.drawable.nav_1000_14_15, R.drawable.nav_1000_14_16, R.drawable.nav_1000_14_17, R.drawable.nav_1000_14_18, R.drawable.nav_1000_14_19, R.drawable.nav_1000_14_20, R.drawable.nav_1000_14_21, R.drawable.nav_1000_14_22, R.drawable.nav_1000_14_23, R.drawable.nav_1000_14_24, R.drawable.nav_1000_14_25, R.drawable.nav_1000_14_26, R.drawable.nav_1000_14_27, R.drawable.nav_1000_14_28, R.drawable.nav_1000_14_29, R.drawable.nav_1000_14_30, R.drawable.nav_1000_14_31, R.drawable.nav_1000_14_32, R.drawable.nav_1000_14_33, R.drawable.nav_1000_14_34, R.drawable.nav_1000_14_35, R.drawable.nav_1000_14_36, R.drawable.nav_1000_14_37, R.drawable.nav_1000_14_38, R.drawable.nav_1000_14_39, R.drawable.nav_1000_14_40, R.drawable.nav_1000_14_41, R.drawable.nav_1000_14_42, R.drawable.nav_1000_14_43, R.drawable.nav_1000_14_44, R.drawable.nav_1000_14_45},
            //  15
            new int[]{R.drawable.nav_1000_15_1, R.drawable.nav_1000_15_2, R.drawable.nav_1000_15_3, R.drawable.nav_1000_15_4, R.drawable.nav_1000_15_5, R.drawable.nav_1000_15_6, R.drawable.nav_1000_15_7, R.drawable.nav_1000_15_8, R.drawable.nav_1000_15_9, R.drawable.nav_1000_15_10, R.drawable.nav_1000_15_11, R.drawable.nav_1000_15_12, R.drawable.nav_1000_15_13, R.drawable.nav_1000_15_14, R.drawable.nav_1000_15_15, R.drawable.nav_1000_15_16, R.drawable.nav_1000_15_17, R.drawable.nav_1000_15_18, R.drawable.nav_1000_15_19, R.drawable.nav_1000_15_20, R.drawable.nav_1000_15_21, R.drawable.nav_1000_15_22, R.drawable.nav_1000_15_23, R.drawable.nav_1000_15_24, R.drawable.nav_1000_15_25, R.drawable.nav_1000_15_26, R.drawable.nav_1000_15_27, R.drawable.nav_1000_15_28, R.drawable.nav_1000_15_29, R.drawable.nav_1000_15_30, R.drawable.nav_1000_15_31, R.drawable.nav_1000_15_32, R.drawable.nav_1000_15_33, R.drawable.nav_1000_15_34, R.drawable.nav_1000_15_35, R.drawable.nav_1000_15_36, R.drawable.nav_1000_15_37, R.drawable.nav_1000_15_38, R.drawable.nav_1000_15_39, R.drawable.nav_1000_15_40, R.drawable.nav_1000_15_41, R.drawable.nav_1000_15_42, R.drawable.nav_1000_15_43, R.drawable.nav_1000_15_44, R.drawable.nav_1000_15_45},
            //  16
            new int[]{R.drawable.nav_1000_16_1, R.drawable.nav_1000_16_2, R.drawable.nav_1000_16_3, R.drawable.nav_1000_16_4, R.drawable.nav_1000_16_5, R.drawable.nav_1000_16_6, R.drawable.nav_1000_16_7, R.drawable.nav_1000_16_8, R.drawable.nav_1000_16_9, R.drawable.nav_1000_16_10, R.drawable.nav_1000_16_11, R.drawable.nav_1000_16_12, R.drawable.nav_1000_16_13, R.drawable.nav_1000_16_14, R.drawable.nav_1000_16_15, R.drawable.nav_1000_16_16, R.drawable.nav_1000_16_17, R.drawable.nav_1000_16_18, R.drawable.nav_1000_16_19, R.drawable.nav_1000_16_20, R.drawable.nav_1000_16_21, R.drawable.nav_1000_16_22, R.drawable.nav_1000_16_23, R.drawable.nav_1000_16_24, R.drawable.nav_1000_16_25, R.drawable.nav_1000_16_26, R.drawable.nav_1000_16_27, R.drawable.nav_1000_16_28, R.drawable.nav_1000_16_29, R.drawable.nav_1000_16_30, R.drawable.nav_1000_16_31, R.drawable.nav_1000_16_32, R.drawable.nav_1000_16_33, R.drawable.nav_1000_16_34, R.drawable.nav_1000_16_35, R.drawable.nav_1000_16_36, R.drawable.nav_1000_16_37, R.drawable.nav_1000_16_38, R.drawable.nav_1000_16_39, R.drawable.nav_1000_16_40, R.drawable.nav_1000_16_41, R.drawable.nav_1000_16_42, R.drawable.nav_1000_16_43, R.drawable.nav_1000_16_44, R.drawable.nav_1000_16_45},
            //  17
            new int[]{R.drawable.nav_1000_17_1, R.drawable.nav_1000_17_2, R.drawable.nav_1000_17_3, R.drawable.nav_1000_17_4, R.drawable.nav_1000_17_5, R.drawable.nav_1000_17_6, R.drawable.nav_1000_17_7, R.drawable.nav_1000_17_8, R.drawable.nav_1000_17_9, R.drawable.nav_1000_17_10, R.drawable.nav_1000_17_11, R.drawable.nav_1000_17_12, R.drawable.nav_1000_17_13, R.drawable.nav_1000_17_14, R.drawable.nav_1000_17_15, R.drawable.nav_1000_17_16, R.drawable.nav_1000_17_17, R.drawable.nav_1000_17_18, R.drawable.nav_1000_17_19, R.drawable.nav_1000_17_20, R.drawable.nav_1000_17_21, R.drawable.nav_1000_17_22, R.drawable.nav_1000_17_23, R.drawable.nav_1000_17_24, R.drawable.nav_1000_17_25, R.drawable.nav_1000_17_26, R.drawable.nav_1000_17_27, R.drawable.nav_1000_17_28, R.drawable.nav_1000_17_29, R.drawable.nav_1000_17_30, R.drawable.nav_1000_17_31, R.drawable.nav_1000_17_32, R.drawable.nav_1000_17_33, R.drawable.nav_1000_17_34, R.drawable.nav_1000_17_35, R.drawable.nav_1000_17_36, R.drawable.nav_1000_17_37, R.drawable.nav_1000_17_38, R.drawable.nav_1000_17_39, R.drawable.nav_1000_17_40, R.drawable.nav_1000_17_41, R.drawable.nav_1000_17_42, R.drawable.nav_1000_17_43, R.drawable.nav_1000_17_44, R.drawable.nav_1000_17_45},
            //  18
            new int[]{R.drawable.nav_1000_18_1, R.drawable.nav_1000_18_2, R.drawable.nav_1000_18_3, R.drawable.nav_1000_18_4, R.drawable.nav_1000_18_5, R.drawable.nav_1000_18_6, R.drawable.nav_1000_18_7, R.drawable.nav_1000_18_8, R.drawable.nav_1000_18_9, R.drawable.nav_1000_18_10, R.drawable.nav_1000_18_11, R.drawable.nav_1000_18_12, R.drawable.nav_1000_18_13, R.drawable.nav_1000_18_14, R.drawable.nav_1000_18_15, R.drawable.nav_1000_18_16, R.drawable.nav_1000_18_17, R.drawable.nav_1000_18_18, R.drawable.nav_1000_18_19, R.drawable.nav_1000_18_20, R.drawable.nav_1000_18_21, R.drawable.nav_1000_18_22, R.drawable.nav_1000_18_23, R.drawable.nav_1000_18_24, R.drawable.nav_1000_18_25, R.drawable.nav_1000_18_26, R.drawable.nav_1000_18_27, R.drawable.nav_1000_18_28, R.drawable.nav_1000_18_29, R.drawable.nav_1000_18_30, R.drawable.nav_1000_18_31, R.drawable.nav_1000_18_32, R.drawable.nav_1000_18_33, R.drawable.nav_1000_18_34, R.drawable.nav_1000_18_35, R.drawable.nav_1000_18_36, R.drawable.nav_1000_18_37, R.drawable.nav_1000_18_38, R.drawable.nav_1000_18_39, R.drawable.nav_1000_18_40, R.drawable.nav_1000_18_41, R.drawable.nav_1000_18_42, R.drawable.nav_1000_18_43, R.drawable.nav_1000_18_44, R.drawable.nav_1000_18_45},
            //  19
            new int[]{R.drawable.nav_1000_19_1, R.drawable.nav_1000_19_2, R.drawable.nav_1000_19_3, R.drawable.nav_1000_19_4, R.drawable.nav_1000_19_5, R.drawable.nav_1000_19_6, R.drawable.nav_1000_19_7, R.drawable.nav_1000_19_8, R.drawable.nav_1000_19_9, R.drawable.nav_1000_19_10, R.drawable.nav_1000_19_11, R.drawable.nav_1000_19_12, R.drawable.nav_1000_19_13, R.drawable.nav_1000_19_14, R.drawable.nav_1000_19_15, R.drawable.nav_1000_19_16, R.drawable.nav_1000_19_17, R.drawable.nav_1000_19_18, R.drawable.nav_1000_19_19, R.drawable.nav_1000_19_20, R.drawable.nav_1000_19_21, R.drawable.nav_1000_19_22, R.drawable.nav_1000_19_23, R.drawable.nav_1000_19_24, R.drawable.nav_1000_19_25, R.drawable.nav_1000_19_26, R.drawable.nav_1000_19_27, R.drawable.nav_1000_19_28, R.drawable.nav_1000_19_29, R.drawable.nav_1000_19_30, R.drawable.nav_1000_19_31, R.drawable.nav_1000_19_32, R.drawable.nav_1000_19_33, R.drawable.nav_1000_19_34, R.drawable.nav_1000_19_35, R.drawable.nav_1000_19_36, R.drawable.nav_1000_19_37, R.drawable.nav_1000_19_38, R.drawable.nav_1000_19_39, R.drawable.nav_1000_19_40, R.drawable.nav_1000_19_41, R.drawable.nav_1000_19_42, R.drawable.nav_1000_19_43, R.drawable.nav_1000_19_44, R.drawable.nav_1000_19_45},
            //  20
            new int[]{R.drawable.nav_1000_20_1, R.drawable.nav_1000_20_2, R.drawable.nav_1000_20_3, R.drawable.nav_1000_20_4, R.drawable.nav_1000_20_5, R.drawable.nav_1000_20_6, R.drawable.nav_1000_20_7, R.drawable.nav_1000_20_8, R.drawable.nav_1000_20_9, R.drawable.nav_1000_20_10, R.drawable.nav_1000_20_11, R.drawable.nav_1000_20_12, R.drawable.nav_1000_20_13, R.drawable.nav_1000_20_14, R.drawable.nav_1000_20_15, R.drawable.nav_1000_20_16, R.drawable.nav_1000_20_17, R.drawable.nav_1000_20_18, R.drawable.nav_1000_20_19, R.drawable.nav_1000_20_20, R.drawable.nav_1000_20_21, R.drawable.nav_1000_20_22, R.drawable.nav_1000_20_23, R.drawable.nav_1000_20_24, R.drawable.nav_1000_20_25, R.drawable.nav_1000_20_26, R.drawable.nav_1000_20_27, R.drawable.nav_1000_20_28, R.drawable.nav_1000_20_29, R.drawable.nav_1000_20_30, R.drawable.nav_1000_20_31, R.drawable.nav_1000_20_32, R.drawable.nav_1000_20_33, R.drawable.nav_1000_20_34, R.drawable.nav_1000_20_35, R.drawable.nav_1000_20_36, R.drawable.nav_1000_20_37, R.drawable.nav_1000_20_38, R.drawable.nav_1000_20_39, R.drawable.nav_1000_20_40, R.drawable.nav_1000_20_41, R.drawable.nav_1000_20_42, R.drawable.nav_1000_20_43, R.drawable.nav_1000_20_44, R.drawable.nav_1000_20_45},
            //  21
            new int[]{R.drawable.nav_1000_21_1, R.drawable.nav_1000_21_2, R.drawable.nav_1000_21_3, R.drawable.nav_1000_21_4, R.drawable.nav_1000_21_5, R.drawable.nav_1000_21_6, R.drawable.nav_1000_21_7, R.drawable.nav_1000_21_8, R.drawable.nav_1000_21_9, R.drawable.nav_1000_21_10, R.drawable.nav_1000_21_11, R.drawable.nav_1000_21_12, R.drawable.nav_1000_21_13, R.drawable.nav_1000_21_14, R.drawable.nav_1000_21_15, R.drawable.nav_1000_21_16, R.drawable.nav_1000_21_17, R.drawable.nav_1000_21_18, R.drawable.nav_1000_21_19, R.drawable.nav_1000_21_20, R.drawable.nav_1000_21_21, R.drawable.nav_1000_21_22, R.drawable.nav_1000_21_23, R.drawable.nav_1000_21_24, R.drawable.nav_1000_21_25, R.drawable.nav_1000_21_26, R.drawable.nav_1000_21_27, R.drawable.nav_1000_21_28, R.drawable.nav_1000_21_29, R.drawable.nav_1000_21_30, R.drawable.nav_1000_21_31, R.drawable.nav_1000_21_32, R.drawable.nav_1000_21_33, R.drawable.nav_1000_21_34, R.drawable.nav_1000_21_35, R.drawable.nav_1000_21_36, R.drawable.nav_1000_21_37, R.drawable.nav_1000_21_38, R.drawable.nav_1000_21_39, R.drawable.nav_1000_21_40, R.drawable.nav_1000_21_41, R.drawable.nav_1000_21_42, R.drawable.nav_1000_21_43, R.drawable.nav_1000_21_44, R.drawable.nav_1000_21_45},
            //  22
            new int[]{R.drawable.nav_1000_22_1, R.drawable.nav_1000_22_2, R.drawable.nav_1000_22_3, R.drawable.nav_1000_22_4, R.drawable.nav_1000_22_5, R.drawable.nav_1000_22_6, R.drawable.nav_1000_22_7, R.drawable.nav_1000_22_8, R.drawable.nav_1000_22_9, R.drawable.nav_1000_22_10, R.drawable.nav_1000_22_11, R.drawable.nav_1000_22_12, R.drawable.nav_1000_22_13, R.drawable.nav_1000_22_14, R.drawable.nav_1000_22_15, R.drawable.nav_1000_22_16, R.drawable.nav_1000_22_17, R.drawable.nav_1000_22_18, R.drawable.nav_1000_22_19, R.drawable.nav_1000_22_20, R.drawable.nav_1000_22_21, R.drawable.nav_1000_22_22, R.drawable.nav_1000_22_23, R.drawable.nav_1000_22_24, R.drawable.nav_1000_22_25, R.drawable.nav_1000_22_26, R.drawable.nav_1000_22_27, R.drawable.nav_1000_22_28, R.drawable.nav_1000_22_29, R.drawable.nav_1000_22_30, R.drawable.nav_1000_22_31, R.drawable.nav_1000_22_32, R.drawable.nav_1000_22_33, R.drawable.nav_1000_22_34, R.drawable.nav_1000_22_35, R.drawable.nav_1000_22_36, R.drawable.nav_1000_22_37, R.drawable.nav_1000_22_38, R.drawable.nav_1000_22_39, R.drawable.nav_1000_22_40, R.drawable.nav_1000_22_41, R.drawable.nav_1000_22_42, R.drawable.nav_1000_22_43, R.drawable.nav_1000_22_44, R.drawable.nav_1000_22_45},
            //  23
            new int[]{R.drawable.nav_1000_23_1, R.drawable.nav_1000_23_2, R.drawable.nav_1000_23_3, R.drawable.nav_1000_23_4, R.drawable.nav_1000_23_5, R.drawable.nav_1000_23_6, R.drawable.nav_1000_23_7, R.drawable.nav_1000_23_8, R.drawable.nav_1000_23_9, R.drawable.nav_1000_23_10, R.drawable.nav_1000_23_11, R.drawable.nav_1000_23_12, R.drawable.nav_1000_23_13, R.drawable.nav_1000_23_14, R.drawable.nav_1000_23_15, R.drawable.nav_1000_23_16, R.drawable.nav_1000_23_17, R.drawable.nav_1000_23_18, R.drawable.nav_1000_23_19, R.drawable.nav_1000_23_20, R.drawable.nav_1000_23_21, R.drawable.nav_1000_23_22, R.drawable.nav_1000_23_23, R.drawable.nav_1000_23_24, R.drawable.nav_1000_23_25, R.drawable.nav_1000_23_26, R.drawable.nav_1000_23_27, R.drawable.nav_1000_23_28, R.drawable.nav_1000_23_29, R.drawable.nav_1000_23_30, R.drawable.nav_1000_23_31, R.drawable.nav_1000_23_32, R.drawable.nav_1000_23_33, R.drawable.nav_1000_23_34, R.drawable.nav_1000_23_35, R.drawable.nav_1000_23_36, R.drawable.nav_1000_23_37, R.drawable.nav_1000_23_38, R.drawable.nav_1000_23_39, R.drawable.nav_1000_23_40, R.drawable.nav_1000_23_41, R.drawable.nav_1000_23_42, R.drawable.nav_1000_23_43, R.drawable.nav_1000_23_44, R.drawable.nav_1000_23_45},
            //  24
            new int[]{R.drawable.nav_1000_24_1, R.drawable.nav_1000_24_2, R.drawable.nav_1000_24_3, R.drawable.nav_1000_24_4, R.drawable.nav_1000_24_5, R.drawable.nav_1000_24_6, R.drawable.nav_1000_24_7, R.drawable.nav_1000_24_8, R.drawable.nav_1000_24_9, R.drawable.nav_1000_24_10, R.drawable.nav_1000_24_11, R.drawable.nav_1000_24_12, R.drawable.nav_1000_24_13, R.drawable.nav_1000_24_14, R.drawable.nav_1000_24_15, R.drawable.nav_1000_24_16, R.drawable.nav_1000_24_17, R.drawable.nav_1000_24_18, R.drawable.nav_1000_24_19, R.drawable.nav_1000_24_20, R.drawable.nav_1000_24_21, R.drawable.nav_1000_24_22, R.drawable.nav_1000_24_23, R.drawable.nav_1000_24_24, R.drawable.nav_1000_24_25, R.drawable.nav_1000_24_26, R.drawable.nav_1000_24_27, R.drawable.nav_1000_24_28, R.drawable.nav_1000_24_29, R.drawable.nav_1000_24_30, R.drawable.nav_1000_24_31, R.drawable.nav_1000_24_32, R.drawable.nav_1000_24_33, R.drawable.nav_1000_24_34, R.drawable.nav_1000_24_35, R.drawable.nav_1000_24_36, R.drawable.nav_1000_24_37, R.drawable.nav_1000_24_38, R.drawable.nav_1000_24_39, R.drawable.nav_1000_24_40, R.drawable.nav_1000_24_41, R.drawable.nav_1000_24_42, R.drawable.nav_1000_24_43, R.drawable.nav_1000_24_44, R.drawable.nav_1000_24_45},
            //  25
            new int[]{R.drawable.nav_1000_25_1, R.drawable.nav_1000_25_2, R.drawable.nav_1000_25_3, R.drawable.nav_1000_25_4, R.drawable.nav_1000_25_5, R.drawable.nav_1000_25_6, R.drawable.nav_1000_25_7, R.drawable.nav_1000_25_8, R.drawable.nav_1000_25_9, R.drawable.nav_1000_25_10, R.drawable.nav_1000_25_11, R.drawable.nav_1000_25_12, R.drawable.nav_1000_25_13, R.drawable.nav_1000_25_14, R.drawable.nav_1000_25_15, R.drawable.nav_1000_25_16, R.drawable.nav_1000_25_17, R.drawable.nav_1000_25_18, R.drawable.nav_1000_25_19, R.drawable.nav_1000_25_20, R.drawable.nav_1000_25_21, R.drawable.nav_1000_25_22, R.drawable.nav_1000_25_23, R.drawable.nav_1000_25_24, R.drawable.nav_1000_25_25, R.drawable.nav_1000_25_26, R.drawable.nav_1000_25_27, R.drawable.nav_1000_25_28, R.drawable.nav_1000_25_29, R.drawable.nav_1000_25_30, R.drawable.nav_1000_25_31, R.drawable.nav_1000_25_32, R.drawable.nav_1000_25_33, R.drawable.nav_1000_25_34, R.drawable.nav_1000_25_35, R.drawable.nav_1000_25_36, R.drawable.nav_1000_25_37, R.drawable.nav_1000_25_38, R.drawable.nav_1000_25_39, R.drawable.nav_1000_25_40, R.drawable.nav_1000_25_41, R.drawable.nav_1000_25_42, R.drawable.nav_1000_25_43, R.drawable.nav_1000_25_44, R.drawable.nav_1000_25_45},
            //  26
            new int[]{R.drawable.nav_1000_26_1, R.drawable.nav_1000_26_2, R.drawable.nav_1000_26_3, R.drawable.nav_1000_26_4, R.drawable.nav_1000_26_5, R.drawable.nav_1000_26_6, R.drawable.nav_1000_26_7, R.drawable.nav_1000_26_8, R.drawable.nav_1000_26_9, R.drawable.nav_1000_26_10, R.drawable.nav_1000_26_11, R.drawable.nav_1000_26_12, R.drawable.nav_1000_26_13, R.drawable.nav_1000_26_14, R.drawable.nav_1000_26_15, R.drawable.nav_1000_26_16, R.drawable.nav_1000_26_17, R.drawable.nav_1000_26_18, R.drawable.nav_1000_26_19, R.drawable.nav_1000_26_20, R.drawable.nav_1000_26_21, R.drawable.nav_1000_26_22, R.drawable.nav_1000_26_23, R.drawable.nav_1000_26_24, R.drawable.nav_1000_26_25, R.drawable.nav_1000_26_26, R.drawable.nav_1000_26_27, R.drawable.nav_1000_26_28, R.drawable.nav_1000_26_29, R.drawable.nav_1000_26_30, R.drawable.nav_1000_26_31, R.drawable.nav_1000_26_32, R.drawable.nav_1000_26_33, R.drawable.nav_1000_26_34, R.drawable.nav_1000_26_35, R.drawable.nav_1000_26_36, R.drawable.nav_1000_26_37, R.drawable.nav_1000_26_38, R.drawable.nav_1000_26_39, R.drawable.nav_1000_26_40, R.drawable.nav_1000_26_41, R.drawable.nav_1000_26_42, R.drawable.nav_1000_26_43, R.drawable.nav_1000_26_44, R.drawable.nav_1000_26_45},
            //  27
            new int[]{R.drawable.nav_1000_27_1, R.drawable.nav_1000_27_2, R.drawable.nav_1000_27_3, R.drawable.nav_1000_27_4, R.drawable.nav_1000_27_5, R.drawable.nav_1000_27_6, R.drawable.nav_1000_27_7, R.drawable.nav_1000_27_8, R.drawable.nav_1000_27_9, R.drawable.nav_1000_27_10, R.drawable.nav_1000_27_11, R.drawable.nav_1000_27_12, R.drawable.nav_1000_27_13, R.drawable.nav_1000_27_14, R.drawable.nav_1000_27_15, R.drawable.nav_1000_27_16, R.drawable.nav_1000_27_17, R.drawable.nav_1000_27_18, R.drawable.nav_1000_27_19, R.drawable.nav_1000_27_20, R.drawable.nav_1000_27_21, R.drawable.nav_1000_27_22, R.drawable.nav_1000_27_23, R.drawable.nav_1000_27_24, R.drawable.nav_1000_27_25, R.drawable.nav_1000_27_26, R.drawable.nav_1000_27_27, R.drawable.nav_1000_27_28, R.drawable.nav_1000_27_29, R.drawable.nav_1000_27_30, R.drawable.nav_1000_27_31, R.drawable.nav_1000_27_32, R.drawable.nav_1000_27_33, R.drawable.nav_1000_27_34, R.drawable.nav_1000_27_35, R.drawable.nav_1000_27_36, R.drawable.nav_1000_27_37, R.drawable.nav_1000_27_38, R.drawable.nav_1000_27_39, R.drawable.nav_1000_27_40, R.drawable.nav_1000_27_41, R.drawable.nav_1000_27_42, R.drawable.nav_1000_27_43, R.drawable.nav_1000_27_44, R.drawable.nav_1000_27_45},
            //  28
            new int[]{R.drawable.nav_1000_28_1, R.drawable.nav_1000_28_2, R.drawable.nav_1000_28_3, R.drawable.nav_1000_28_4, R.drawable.nav_1000_28_5, R.drawable.nav_1000_28_6, R.drawable.nav_1000_28_7, R.drawable.nav_1000_28_8, R.drawable.nav_1000_28_9, R.drawable.nav_1000_28_10, R.drawable.nav_1000_28_11, R.drawable.nav_1000_28_12, R.drawable.nav_1000_28_13, R.drawable.nav_1000_28_14, R.drawable.nav_1000_28_15, R.drawable.nav_1000_28_16, R.drawable.nav_1000_28_17, R.drawable.nav_1000_28_18, R.drawable.nav_1000_28_19, R.drawable.nav_1000_28_20, R.drawable.nav_1000_28_21, R.drawable.nav_1000_28_22, R.drawable.nav_1000_28_23, R.drawable.nav_1000_28_24, R.drawable.nav_1000_28_25, R.drawable.nav_1000_28_26, R.drawable.nav_1000_28_27, R.drawable.nav_1000_28_28, R.drawable.nav_1000_28_29, R.drawable.nav_1000_28_30, R.drawable.nav_1000_28_31, R.drawable.nav_1000_28_32, R.drawable.nav_1000_28_33, R.drawable.nav_1000_28_34, R.drawable.nav_1000_28_35, R.drawable.nav_1000_28_36, R.drawable.nav_1000_28_37, R.drawable.nav_1000_28_38, R.drawable.nav_1000_28_39, R.drawable.nav_1000_28_40, R.drawable.nav_1000_28_41, R.drawable.nav_1000_28_42, R.drawable.nav_1000_28_43, R.drawable.nav_1000_28_44, R.drawable.nav_1000_28_45},
            //  29
            new int[]{R.drawable.nav_1000_29_1, R.drawable.nav_1000_29_2, R.drawable.nav_1000_29_3, R.drawable.nav_1000_29_4, R.drawable.nav_1000_29_5, R.drawable.nav_1000_29_6, R.drawable.nav_1000_29_7, R.drawable.nav_1000_29_8, R.drawable.nav_1000_29_9, R.drawable.nav_1000_29_10, R.drawable.nav_1000_29_11, R.drawable.nav_1000_29_12, R.drawable.nav_1000_29_13, R.drawable.nav_1000_29_14, R.drawable.nav_1000_29_15, R.drawable.nav_1000_29_16, R.drawable.nav_1000_29_17, R.drawable.nav_1000_29_18, R.drawable.nav_1000_29_19, R.drawable.nav_1000_29_20, R.drawable.nav_1000_29_21, R.drawable.nav_1000_29_22, R.drawable.nav_1000_29_23, R.drawable.nav_1000_29_24, R.drawable.nav_1000_29_25, R.drawable.nav_1000_29_26, R.drawable.nav_1000_29_27, R.drawable.nav_1000_29_28, R.drawable.nav_1000_29_29, R.drawable.nav_1000_29_30, R.drawable.nav_1000_29_31, R.drawable.nav_1000_29_32, R.drawable.nav_1000_29_33, R.drawable.nav_1000_29_34, R.drawable.nav_1000_29_35, R.drawable.nav_1000_29_36, R.drawable.nav_1000_29_37, R.drawable.nav_1000_29_38, R.drawable.nav_1000_29_39, R.drawable.nav_1000_29_40, R.drawable.nav_1000_29_41, R.drawable.nav_1000_29_42, R.drawable.nav_1000_29_43, R.drawable.nav_1000_29_44, R.drawable.nav_1000_29_45},
            //  30
            new int[]{R.drawable.nav_1000_30_1, R.drawable.nav_1000_30_2, R.drawable.nav_1000_30_3, R.drawable.nav_1000_30_4, R.drawable.nav_1000_30_5, R.drawable.nav_1000_30_6, R.drawable.nav_1000_30_7, R.drawable.nav_1000_30_8, R.drawable.nav_1000_30_9, R.drawable.nav_1000_30_10, R.drawable.nav_1000_30_11, R.drawable.nav_1000_30_12, R.drawable.nav_1000_30_13, R.drawable.nav_1000_30_14, R.drawable.nav_1000_30_15, R.drawable.nav_1000_30_16, R.drawable.nav_1000_30_17, R.drawable.nav_1000_30_18, R.drawable.nav_1000_30_19, R.drawable.nav_1000_30_20, R.drawable.nav_1000_30_21, R.drawable.nav_1000_30_22, R.drawable.nav_1000_30_23, R.drawable.nav_1000_30_24, R.drawable.nav_1000_30_25, R.drawable.nav_1000_30_26, R.drawable.nav_1000_30_27, R.drawable.nav_1000_30_28, R.drawable.nav_1000_30_29, R.drawable.nav_1000_30_30, R.drawable.nav_1000_30_31, R.drawable.nav_1000_30_32, R.drawable.nav_1000_30_33, R.drawable.nav_1000_30_34, R.drawable.nav_1000_30_35, R.drawable.nav_1000_30_36, R.drawable.nav_1000_30_37, R.drawable.nav_1000_30_38, R.drawable.nav_1000_30_39, R.drawable.nav_1000_30_40, R.drawable.nav_1000_30_41, R.drawable.nav_1000_30_42, R.drawable.nav_1000_30_43, R.drawable.nav_1000_30_44, R.drawable.nav_1000_30_45},
            //  31
            new int[]{R.drawable.nav_1000_31_1, R.drawable.nav_1000_31_2, R.drawable.nav_1000_31_3, R.drawable.nav_1000_31_4, R.drawable.nav_1000_31_5, R.drawable.nav_1000_31_6, R.drawable.nav_1000_31_7, R.drawable.nav_1000_31_8, R.drawable.nav_1000_31_9, R.drawable.nav_1000_31_10, R.drawable.nav_1000_31_11, R.drawable.nav_1000_31_12, R.drawable.nav_1000_31_13, R.drawable.nav_1000_31_14, R.drawable.nav_1000_31_15, R.drawable.nav_1000_31_16, R.drawable.nav_1000_31_17, R.drawable.nav_1000_31_18, R.drawable.nav_1000_31_19, R.drawable.nav_1000_31_20, R.drawable.nav_1000_31_21, R.drawable.nav_1000_31_22, R.drawable.nav_1000_31_23, R.drawable.nav_1000_31_24, R.drawable.nav_1000_31_25, R.drawable.nav_1000_31_26, R.drawable.nav_1000_31_27, R.drawable.nav_1000_31_28, R.drawable.nav_1000_31_29, R.drawable.nav_1000_31_30, R.drawable.nav_1000_31_31, R.drawable.nav_1000_31_32, R.drawable.nav_1000_31_33, R.drawable.nav_1000_31_34, R.drawable.nav_1000_31_35, R.drawable.nav_1000_31_36, R.drawable.nav_1000_31_37, R.drawable.nav_1000_31_38, R.drawable.nav_1000_31_39, R.drawable.nav_1000_31_40, R.drawable.nav_1000_31_41, R.drawable.nav_1000_31_42, R.drawable.nav_1000_31_43, R.drawable.nav_1000_31_44, R.drawable.nav_1000_31_45},
            //  32
            new int[]{R.drawable.nav_1000_32_1, R.drawable.nav_1000_32_2, R.drawable.nav_1000_32_3, R.drawable.nav_1000_32_4, R.drawable.nav_1000_32_5, R.drawable.nav_1000_32_6, R.drawable.nav_1000_32_7, R.drawable.nav_1000_32_8, R.drawable.nav_1000_32_9, R.drawable.nav_1000_32_10, R.drawable.nav_1000_32_11, R.drawable.nav_1000_32_12, R.drawable.nav_1000_32_13, R.drawable.nav_1000_32_14, R.drawable.nav_1000_32_15, R.drawable.nav_1000_32_16, R.drawable.nav_1000_32_17, R.drawable.nav_1000_32_18, R.drawable.nav_1000_32_19, R.drawable.nav_1000_32_20, R.drawable.nav_1000_32_21, R.drawable.nav_1000_32_22, R.drawable.nav_1000_32_23, R.drawable.nav_1000_32_24, R.drawable.nav_1000_32_25, R.drawable.nav_1000_32_26, R.drawable.nav_1000_32_27, R.drawable.nav_1000_32_28, R.drawable.nav_1000_32_29, R.drawable.nav_1000_32_30, R.drawable.nav_1000_32_31, R.drawable.nav_1000_32_32, R.drawable.nav_1000_32_33, R.drawable.nav_1000_32_34, R.drawable.nav_1000_32_35, R.drawable.nav_1000_32_36, R.drawable.nav_1000_32_37, R.drawable.nav_1000_32_38, R.drawable.nav_1000_32_39, R.drawable.nav_1000_32_40, R.drawable.nav_1000_32_41, R.drawable.nav_1000_32_42, R.drawable.nav_1000_32_43, R.drawable.nav_1000_32_44, R.drawable.nav_1000_32_45},
            //  33
            new int[]{R.drawable.nav_1000_33_1, R.drawable.nav_1000_33_2, R.drawable.nav_1000_33_3, R.drawable.nav_1000_33_4, R.drawable.nav_1000_33_5, R.drawable.nav_1000_33_6, R.drawable.nav_1000_33_7, R.drawable.nav_1000_33_8, R.drawable.nav_1000_33_9, R.drawable.nav_1000_33_10, R.drawable.nav_1000_33_11, R.drawable.nav_1000_33_12, R.drawable.nav_1000_33_13, R.drawable.nav_1000_33_14, R.drawable.nav_1000_33_15, R.drawable.nav_1000_33_16, R.drawable.nav_1000_33_17, R.drawable.nav_1000_33_18, R.drawable.nav_1000_33_19, R.drawable.nav_1000_33_20, R.drawable.nav_1000_33_21, R.drawable.nav_1000_33_22, R.drawable.nav_1000_33_23, R.drawable.nav_1000_33_24, R.drawable.nav_1000_33_25, R.drawable.nav_1000_33_26, R.drawable.nav_1000_33_27, R.drawable.nav_1000_33_28, R.drawable.nav_1000_33_29, R.drawable.nav_1000_33_30, R.drawable.nav_1000_33_31, R.drawable.nav_1000_33_32, R.drawable.nav_1000_33_33, R.drawable.nav_1000_33_34, R.drawable.nav_1000_33_35, R.drawable.nav_1000_33_36, R.drawable.nav_1000_33_37, R.drawable.nav_1000_33_38, R.drawable.nav_1000_33_39, R.drawable.nav_1000_33_40, R.drawable.nav_1000_33_41, R.drawable.nav_1000_33_42, R.drawable.nav_1000_33_43, R.drawable.nav_1000_33_44, R.drawable.nav_1000_33_45}
    };


	// Tables with no listed ids: ids looked up by name in R.drawable (0 where no such drawable).
	private static final int[][] RES_ID_NAV_500 = resIds("nav_500", 11, 15);
	/**
	 * Built with 4 rows and 5 columns, the same shape as the fond table for Z250, so RES_ID_NAV
	 * can be indexed exactly like RES_ID_FOND.
	 */
	private static final int[][] RES_ID_NAV_250 = resIds("nav_250", 4, 5);
	/**
	 * Built with 33 rows and 45 columns, the Z1000 shape. That means 1485 reflective lookups run
	 * while the class initialises.
	 */
	private static final int[][] RES_ID_OBS_1000 = resIds("obs_1000", 33, 45);
	/**
	 * Built with 11 rows and 15 columns, the Z500 shape, matching RES_ID_FOND_500 and
	 * RES_ID_NAV_500.
	 */
	private static final int[][] RES_ID_OBS_500 = resIds("obs_500", 11, 15);
	/**
	 * Built with 4 rows and 5 columns, the Z250 shape. It ends up at index 2 of RES_ID_OBS.
	 */
	private static final int[][] RES_ID_OBS_250 = resIds("obs_250", 4, 5);

	/**
	 * Fills an nbRow by nbCol table by reading, for each cell, the public static int field named
	 * prefix_row_col in R.drawable, with one-based row and column in the name. For example, prefix
	 * obs_250, zero-based row 2 and column 4 read the field obs_250_3_5. A name with no matching
	 * field leaves 0 in that cell. On Android, 0 is never a valid resource id, so readers can
	 * treat it as no bundled image. Because this runs from static field initialisers, it is called
	 * once per table when the class is first loaded.
	 */
	private static int[][] resIds(String prefix, int nbRow, int nbCol) {
		// Rows are the outer dimension and columns the inner one, the same order as the literal
		// tables above, so ids[row][col] lines up with them.
		int[][] ids = new int[nbRow][nbCol];
		// The cells are filled row by row. The loop bounds come from the arguments, so the table's
		// shape is exactly nbRow by nbCol even when every lookup fails.
		for (int row = 0; row < nbRow; row++) {
			for (int col = 0; col < nbCol; col++) {
				// The lookup is wrapped per cell, so one missing name affects only that cell and
				// not the rest of the table.
				try {
					// Class.getField finds the public field by name, and getInt(null) reads it
					// with no instance because R.drawable fields are static. The name adds 1 to
					// both indices, so cell [0][0] for prefix nav_500 reads nav_500_1_1, the same
					// numbering the hand-written tables use.
					ids[row][col] = R.drawable.class.getField(prefix + "_" + (row + 1) + "_" + (col + 1)).getInt(null);
				} catch (ReflectiveOperationException e) {
					// This catches NoSuchFieldException and IllegalAccessException, both
					// subclasses of ReflectiveOperationException. The exception is swallowed
					// rather than rethrown. An exception escaping a static initialiser would
					// surface as ExceptionInInitializerError and leave the whole class unusable.
					ids[row][col] = 0;
				}
			}
		}
		// The caller receives the newly built array and stores it in a static final field, so each
		// prefix is resolved only once.
		return ids;
	}

	/**
	 * Fond tables by zoom index: 0 is the 1000 grid, 1 is the 500 grid and 2 is the 250 grid, the
	 * indices Zoom assigns. Static fields initialise in textual order, so this line must stay
	 * below the tables it lists. The qualified names would still compile if it were moved above
	 * them, but the entries would then be null.
	 */
	public static final int[][][] RES_ID_FOND = { TileConfiguration.RES_ID_FOND_1000, TileConfiguration.RES_ID_FOND_500, TileConfiguration.RES_ID_FOND_250 };

	/**
	 * Nav tables in the same zoom order as RES_ID_FOND. Two of these entries come from resIds, so
	 * they must already be initialised, which holds because their declarations come earlier in the
	 * class.
	 */
	public static final int[][][] RES_ID_NAV = { TileConfiguration.RES_ID_NAV_1000, TileConfiguration.RES_ID_NAV_500, TileConfiguration.RES_ID_NAV_250 };

	/**
	 * Obs tables in the same zoom order. All three come from resIds, so a cell can hold 0 where no
	 * obs drawable with that name exists.
	 */
	public static final int[][][] RES_ID_OBS = { TileConfiguration.RES_ID_OBS_1000, TileConfiguration.RES_ID_OBS_500, TileConfiguration.RES_ID_OBS_250 };

	/**
	 * Tables by TileType index: 0 is FOND, 1 is OBS and 2 is NAV. OBS comes before NAV here
	 * because TileType gives OBS index 1 and NAV index 2, even though the tables above are
	 * declared in the other order. A full lookup reads RES_ID[type][zoom][row][col]. For example,
	 * RES_ID[2][1][0][3] is the id of nav_500_1_4, or 0 if that drawable is absent.
	 */
	public static final int[][][][] RES_ID = { TileConfiguration.RES_ID_FOND, TileConfiguration.RES_ID_OBS, TileConfiguration.RES_ID_NAV };

	/**
	 * Catalogue of tile layers. Each constant carries a numeric index, whether it is drawn,
	 * whether its image has alpha, and, for remote layers, a parameter string and a URL scheme.
	 * getResId uses the index to pick a bundled table, and getUrl reads the parameter.
	 */
	public enum TileType {
		/**
		 * The index values are not the ordinals and have gaps (0 to 3, 9 to 17, then 20). Only
		 * FOND passes hasAlpha false. Only SEMAPHORE and COMPOSITION pass toDraw false. Every
		 * constant from WIND_MEAN onward has a parameter and a URL scheme. WIND_MEAN and
		 * WATER_AREA share the parameter vent but differ in scheme, so they yield different paths.
		 */
		FOND(0, true, false), OBS(1), NAV(2), SEMAPHORE(3, false), COMPOSITION(9, false), WIND_MEAN(10, "vent", TileURLConstruction.CC), WIND_MAX(11, "ventmax",
				TileURLConstruction.CC), HEAVE(12, "vague", TileURLConstruction.CC), TEMPERATURE(13, "tempe", TileURLConstruction.CC), NEBULOSITY(14,
				"nuage", TileURLConstruction.CC), RAIN(15, "pluie", TileURLConstruction.CC), ALERT(16, "cs", TileURLConstruction.CS),
				// The fronts chart of the forecast map (ForecastMapFragment): by day and time, as the other forecast layers.
				FRONTO(17, "fronto", TileURLConstruction.CC), WATER_AREA(20,
				"vent", TileURLConstruction.WATER_AREA, true);

		/**
		 * Set from the constructor argument, not from the ordinal. Only the values 0, 1 and 2
		 * select a table in getResId.
		 */
		private int mIndex;
		/**
		 * False only for SEMAPHORE and COMPOSITION, the two constants built with an explicit
		 * false.
		 */
		private boolean mTileToDraw;
		/**
		 * True for every constant except FOND, because every shorter constructor passes true.
		 */
		private boolean mAlpha;
		/**
		 * Null for FOND, OBS, NAV, SEMAPHORE and COMPOSITION, which have no parameter in their
		 * constructor calls. Non-null makes isTileRemote return true and is written into the path
		 * by getUrl.
		 */
		private String mWSparam;
		/**
		 * Null whenever mWSparam is null, since both come from the same constructor calls. Only
		 * remote types can build a URL through it.
		 */
		private TileURLConstruction mTileURLConstruction;

		/**
		 * Used by OBS and NAV. It delegates with toDraw true, which then gives alpha true, so both
		 * are drawn layers with alpha and no parameter.
		 */
		TileType(int index) {
			this(index, true);
		}

		/**
		 * Used by SEMAPHORE and COMPOSITION with false. Parameter and scheme are left null and
		 * alpha is fixed at true.
		 */
		TileType(int index, boolean tileToDraw) {
			this(index, null, null, tileToDraw, true);
		}

		/**
		 * Used only by FOND, which passes hasAlpha false. This is the one path that sets alpha to
		 * false.
		 */
		TileType(int index, boolean tileToDraw, boolean hasAlpha) {
			this(index, null, null, tileToDraw, hasAlpha);
		}

		/**
		 * Used by the forecast types such as WIND_MEAN and ALERT. It forwards hasAlpha true, so
		 * every type built this way has alpha.
		 */
		TileType(int index, String wsParam, TileURLConstruction tileURLConstruction) {
			this(index, wsParam, tileURLConstruction, true);
		}

		/**
		 * Fixes toDraw to true. Only WATER_AREA calls it directly, passing true for alpha.
		 */
		TileType(int index, String wsParam, TileURLConstruction tileURLConstruction, boolean hasAlpha) {
			this(index, wsParam, tileURLConstruction, true, hasAlpha);
		}

		/**
		 * Every other constructor ends here. Fields are assigned once and no setter exists, so
		 * each constant's values stay as declared.
		 */
		TileType(int index, String wsParam, TileURLConstruction tileURLConstruction, boolean toDraw, boolean hasAlpha) {
			this.mIndex = index;
			this.mTileToDraw = toDraw;
			this.mAlpha = hasAlpha;
			this.mWSparam = wsParam;
			this.mTileURLConstruction = tileURLConstruction;
		}

		/**
		 * Returns null for the five non-remote types. Callers must check isTileRemote, or the
		 * type, before calling getUrl on the result.
		 */
		public TileURLConstruction getTileURLConstruction() {
			return this.mTileURLConstruction;
		}

		/**
		 * Returns false only for SEMAPHORE and COMPOSITION. Every other constant, remote or
		 * bundled, reports true.
		 */
		public boolean isTileToDraw() {
			return this.mTileToDraw;
		}

		/**
		 * This is the declared index, which differs from ordinal(). For example, COMPOSITION is
		 * the fifth constant but returns 9.
		 */
		public int getIndex() {
			return this.mIndex;
		}

		/**
		 * Returns the string getUrl places in the path, such as vent for WIND_MEAN or cs for
		 * ALERT. It is null for bundled types.
		 */
		public String getWSparam() {
			return this.mWSparam;
		}

		/**
		 * Remote means a parameter is present. That holds for WIND_MEAN through WATER_AREA, and
		 * not for FOND, OBS, NAV, SEMAPHORE or COMPOSITION.
		 */
		public boolean isTileRemote() {
			return this.mWSparam != null;
		}

		/**
		 * Returns false only for FOND. The other thirteen constants report true.
		 */
		public boolean hasAlpha() {
			return this.mAlpha;
		}

		/**
		 * RES_ID has three entries, so only indices 0, 1 and 2 (FOND, OBS and NAV) get a table.
		 * For example, SEMAPHORE with index 3 and WIND_MEAN with index 10 both get null. The
		 * returned array is the shared static table itself, indexed [zoom][row][col].
		 */
		public int[][][] getResId() {
			return this.mIndex < RES_ID.length ? RES_ID[this.mIndex] : null;
		}
	}

	/**
	 * The three ways getUrl builds a relative tile path. CS and CC share the grid path under sd/
	 * and differ only in the first segment, while WATER_AREA uses its own directory layout.
	 */
	public enum TileURLConstruction {
		CS, CC, WATER_AREA;

		/**
		 * Builds a path with no host for the given tile, using its type's parameter. WATER_AREA
		 * takes day difference, entity number, time of day and one-based row and column. CS and CC
		 * convert the zoom index, row and column into grid numbers. The tile's type must be
		 * remote, or the parameter used in the path is null.
		 */
		public String getUrl(Tile tile) {
			// Starts as null but is assigned on both branches, so a non-null path is returned for
			// every tile that reaches the end.
			String url = null;
			// Enum constants are singletons, so equals here behaves like identity comparison.
			if (this.equals(WATER_AREA)) {

				// The parameter appears twice, as a directory and inside the file name, and row
				// and column are shifted to one-based without flipping. For example, vent, day 0,
				// entity 7, time 6, row 0 and column 1 give
				// cartes_plans_d_eau/vent/0/7/06_vent_1_2.png.
				url = String.format("cartes_plans_d_eau/%s/%d/%d/%02d_%s_%d_%d.png", tile.getTileType().getWSparam(), tile.getDayDiff(), tile.getNumEntite(), tile.getTimeOfDay(),
						tile.getTileType().getWSparam(), tile.getRow() + 1, tile.getColumn() + 1);
			} else {
				// Both values here are grid numbers for the path, not the counts their names
				// suggest.
				int nbCol, nbRow;
				// Reverses the zoom index: Z1000 (index 0) gives 2, Z500 gives 1 and Z250 gives 0.
				// This number is printed as the two-digit zoom folder and also drives the offsets
				// below.
				int zoom = 2 - tile.getZoomIndex();

				// Flips the row so row 0 gets the highest number, then adds an offset of
				// floor(3^(zoom-1)). At zoom 2 the offset is 3, so Z1000 row 0 gives 3 + (33 - 1)
				// = 35 and row 32 gives 3. At zoom 1 the offset is 1, so Z500 row 0 gives 11. At
				// zoom 0, 3^-1 floors to 0, so Z250 row 0 gives 3. The zoom index must be 0 to 2,
				// because any other value makes getZoomByIndex return null and this call throw
				// NullPointerException.
				nbRow = (int) Math.floor(Math.pow(3, zoom - 1)) + (Zoom.getZoomByIndex(tile.getZoomIndex()).getNbRow() - (tile.getRow() + 1));
				// The column is not flipped and is offset by 3^(zoom+1): 27 at zoom 2, 9 at zoom 1
				// and 3 at zoom 0. So Z1000 columns run from 27 to 71, Z500 from 9 to 23 and Z250
				// from 3 to 7.
				nbCol = (int) Math.pow(3, zoom + 1) + tile.getColumn();

				// This becomes the first folder after sd/ and is the only part where CC and CS
				// differ.
				String wsParam;
				// CC types vary by day and time, so both are added to the folder name. CS uses
				// only the bare parameter.
				if (this.equals(CC)) {
					// For example, WIND_MEAN with day difference 1 and time 12 gives vent_1_12.
					// With day 0 and time 0 it gives vent_0_0, because neither number is padded
					// here.
					wsParam = String.format("%s_%d_%d", tile.getTileType().getWSparam(), tile.getDayDiff(), tile.getTimeOfDay());

				} else {
					// Only the parameter is used, so ALERT always yields cs whatever the tile's
					// day and time.
					wsParam = String.format("%s", tile.getTileType().getWSparam());
				}

				// The zoom is padded to two digits and the column and row to three. For example,
				// CC vent_1_12 at Z500, row 0, column 2 gives zoom 1, column 11 and row 11, which
				// produce sd/vent_1_12/01/000/000/011/000/000/011.png.
				url = String.format("sd/%s/%02d/000/000/%03d/000/000/%03d.png", wsParam, zoom, nbCol, nbRow);

			}

			// The same tile always produces the same string, since nothing here depends on state
			// beyond the tile's own getters.
			return url;
		}
	}

	/**
	 * Grid sizes per zoom index. getUrl uses nbRow to flip rows, and the table shapes above follow
	 * nbRow by nbCol for indices 0 to 2.
	 */
	public enum Zoom {
		/**
		 * The constructor arguments are index, zoomLevel, name value, nbCol and then nbRow, so
		 * Z1000 is 45 columns by 33 rows. WATER_AREA repeats Z1000's index 0 and its 1000 values
		 * but has a 5 by 5 grid.
		 */
		Z1000(0, 1000, 1000, 45, 33), Z500(1, 333, 500, 15, 11), Z250(2, 111, 250, 5, 4), WATER_AREA(0, 1000, 1000, 5, 5);

		/**
		 * Index shared with TileType tables and getUrl. It is not unique, because Z1000 and
		 * WATER_AREA both hold 0.
		 */
		private int mIndex;
		/**
		 * 1000, 333 and 111 for the three grid zooms, and 1000 for WATER_AREA.
		 */
		private int mZoomLevel;
		/**
		 * 1000, 500 and 250, the numbers also used in the drawable names, which differ from
		 * mZoomLevel for Z500 and Z250.
		 */
		private int mZoomLevelName;
		/**
		 * Column count: 45, 15 and 5 for the grid zooms, each a third of the previous one, and 5
		 * for WATER_AREA.
		 */
		private int mNbCol;
		/**
		 * Row count: 33, 11 and 4 for the grid zooms and 5 for WATER_AREA. getUrl subtracts the
		 * one-based row from this value to flip rows.
		 */
		private int mNbRow;

		/**
		 * Columns come before rows in the arguments. Swapping them in a constant would give a
		 * transposed grid and shift the row flip in getUrl.
		 */
		Zoom(int index, int zoomLevel, int zoomlLevelName, int nbCol, int nbRow) {
			this.mIndex = index;
			this.mZoomLevel = zoomLevel;
			this.mZoomLevelName = zoomlLevelName;
			this.mNbCol = nbCol;
			this.mNbRow = nbRow;
		}

		/**
		 * Returns 333 for Z500 rather than 500; getZoomLevelName returns the 500 used in drawable
		 * names.
		 */
		public int getZoomLevel() {
			return this.mZoomLevel;
		}

		/**
		 * This is the position used in RES_ID_FOND and the other zoom-ordered tables, and the
		 * input getUrl reverses into the path zoom.
		 */
		public int getIndex() {
			return this.mIndex;
		}

		/**
		 * Tile columns run from 0 to this value minus 1, the same as the inner length of the
		 * matching table.
		 */
		public int getNbCol() {
			return this.mNbCol;
		}

		/**
		 * Used in getUrl's row flip. For Z1000 it gives 33, so row 5 maps to 3 + (33 - 6) = 30.
		 */
		public int getNbRow() {
			return this.mNbRow;
		}

		/**
		 * Returns 1000, 500 or 250, which match the scale part of names like fond_500_1_1.
		 */
		public int getZoomLevelName() {
			return mZoomLevelName;
		}

		/**
		 * Linear search in declaration order that returns the first constant with the given index.
		 * Index 0 therefore always yields Z1000 and never WATER_AREA. An index with no match
		 * yields null, which getUrl does not check for.
		 */
		public static Zoom getZoomByIndex(int index) {
			// Stays null when nothing matches, for example for index 3 or -1.
			Zoom result = null;
			// values() returns a new array in declaration order on each call, so Z1000 is seen
			// before WATER_AREA.
			for (Zoom zoom : values()) {
				if (zoom.getIndex() == index) {
					result = zoom;
					// Stops at the first match, which is what prevents WATER_AREA from ever being
					// returned.
					break;
				}
			}
			// Returns either the first matching constant or null.
			return result;
		}

	}
}
