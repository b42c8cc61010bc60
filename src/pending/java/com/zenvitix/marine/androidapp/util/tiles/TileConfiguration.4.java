package com.zenvitix.marine.androidapp.util.tiles;

/**
 * Tile configuration: public resource-id tables built from the per-zoom arrays, and the nested enums
 * describing tile types, URL construction schemes and zoom levels.
 */
public class TileConfiguration {

	public static final int[][][] RES_ID_FOND = { TileConfiguration.RES_ID_FOND_1000, TileConfiguration.RES_ID_FOND_500, TileConfiguration.RES_ID_FOND_250 };

	public static final int[][][] RES_ID_NAV = { TileConfiguration.RES_ID_NAV_1000, TileConfiguration.RES_ID_NAV_500, TileConfiguration.RES_ID_NAV_250 };

	public static final int[][][] RES_ID_OBS = { TileConfiguration.RES_ID_OBS_1000, TileConfiguration.RES_ID_OBS_500, TileConfiguration.RES_ID_OBS_250 };

	/**
	 * Outer order must match TileType indices: FOND 0, OBS 1, NAV 2. Each inner table is ordered
	 * by Zoom index (1000, 500, 250).
	 */
	public static final int[][][][] RES_ID = { TileConfiguration.RES_ID_FOND, TileConfiguration.RES_ID_OBS, TileConfiguration.RES_ID_NAV };

	public enum TileType {
		FOND(0, true, false), OBS(1), NAV(2), SEMAPHORE(3, false), COMPOSITION(9, false), WIND_MEAN(10, "vent", TileURLConstruction.CC), WIND_MAX(11, "ventmax",
				TileURLConstruction.CC), HEAVE(12, "vague", TileURLConstruction.CC), TEMPERATURE(13, "tempe", TileURLConstruction.CC), NEBULOSITY(14,
				"nuage", TileURLConstruction.CC), RAIN(15, "pluie", TileURLConstruction.CC), ALERT(16, "cs", TileURLConstruction.CS), WATER_AREA(20,
				"vent", TileURLConstruction.WATER_AREA, true);

		private int mIndex;
		private boolean mTileToDraw;
		private boolean mAlpha;
		private String mWSparam;
		private TileURLConstruction mTileURLConstruction;

		TileType(int index) {
			this(index, true);
		}

		TileType(int index, boolean tileToDraw) {
			this(index, null, null, tileToDraw, true);
		}

		TileType(int index, boolean tileToDraw, boolean hasAlpha) {
			this(index, null, null, tileToDraw, hasAlpha);
		}

		TileType(int index, String wsParam, TileURLConstruction tileURLConstruction) {
			this(index, wsParam, tileURLConstruction, true);
		}

		TileType(int index, String wsParam, TileURLConstruction tileURLConstruction, boolean hasAlpha) {
			this(index, wsParam, tileURLConstruction, true, hasAlpha);
		}

		TileType(int index, String wsParam, TileURLConstruction tileURLConstruction, boolean toDraw, boolean hasAlpha) {
			this.mIndex = index;
			this.mTileToDraw = toDraw;
			this.mAlpha = hasAlpha;
			this.mWSparam = wsParam;
			this.mTileURLConstruction = tileURLConstruction;
		}

		public TileURLConstruction getTileURLConstruction() {
			return this.mTileURLConstruction;
		}

		public boolean isTileToDraw() {
			return this.mTileToDraw;
		}

		public int getIndex() {
			return this.mIndex;
		}

		public String getWSparam() {
			return this.mWSparam;
		}

		/**
		 * Without a parameter the tile comes from local resources.
		 */
		public boolean isTileRemote() {
			return this.mWSparam != null;
		}

		public boolean hasAlpha() {
			return this.mAlpha;
		}

		public int[][][] getResId() {
			// Only FOND, OBS and NAV have resource tables. Later indices get null.
			return this.mIndex < RES_ID.length ? RES_ID[this.mIndex] : null;
		}
	}

	public enum TileURLConstruction {
		CS, CC, WATER_AREA;

		public String getUrl(Tile tile) {
			String url = null;
			if (this.equals(WATER_AREA)) {

				// Row and column are 1-based here. The parameter names both the folder and the
				// file prefix.
				url = String.format("cartes_plans_d_eau/%s/%d/%d/%02d_%s_%d_%d.png", tile.getTileType().getWSparam(), tile.getDayDiff(), tile.getNumEntite(), tile.getTimeOfDay(),
						tile.getTileType().getWSparam(), tile.getRow() + 1, tile.getColumn() + 1);
			} else {
				int nbCol, nbRow;
				// Zoom index 0 (Z1000) gives path level 2, index 2 (Z250) gives 0.
				int zoom = 2 - tile.getZoomIndex();

				// Rows are counted from the bottom. For Z1000, row 0 gives 3 + (33 - 1) = 35. For
				// Z250, 3^-1 floors to 0.
				nbRow = (int) Math.floor(Math.pow(3, zoom - 1)) + (Zoom.getZoomByIndex(tile.getZoomIndex()).getNbRow() - (tile.getRow() + 1));
				// For Z1000, column 4 gives 27 + 4 = 31. For Z250, column 4 gives 3 + 4 = 7.
				nbCol = (int) Math.pow(3, zoom + 1) + tile.getColumn();

				String wsParam;
				if (this.equals(CC)) {
					wsParam = String.format("%s_%d_%d", tile.getTileType().getWSparam(), tile.getDayDiff(), tile.getTimeOfDay());

				} else {
					wsParam = String.format("%s", tile.getTileType().getWSparam());
				}

				url = String.format("sd/%s/%02d/000/000/%03d/000/000/%03d.png", wsParam, zoom, nbCol, nbRow);

			}

			return url;
		}
	}

	public enum Zoom {
		/**
		 * WATER_AREA shares index 0 with Z1000, so getZoomByIndex(0) always returns Z1000 because
		 * it is declared first.
		 */
		Z1000(0, 1000, 1000, 45, 33), Z500(1, 333, 500, 15, 11), Z250(2, 111, 250, 5, 4), WATER_AREA(0, 1000, 1000, 5, 5);

		private int mIndex;
		private int mZoomLevel;
		private int mZoomLevelName;
		private int mNbCol;
		private int mNbRow;

		Zoom(int index, int zoomLevel, int zoomlLevelName, int nbCol, int nbRow) {
			this.mIndex = index;
			this.mZoomLevel = zoomLevel;
			this.mZoomLevelName = zoomlLevelName;
			this.mNbCol = nbCol;
			this.mNbRow = nbRow;
		}

		public int getZoomLevel() {
			return this.mZoomLevel;
		}

		public int getIndex() {
			return this.mIndex;
		}

		public int getNbCol() {
			return this.mNbCol;
		}

		public int getNbRow() {
			return this.mNbRow;
		}

		public int getZoomLevelName() {
			return mZoomLevelName;
		}

		/**
		 * Returns null for an unknown index. getUrl would then throw on getNbRow.
		 */
		public static Zoom getZoomByIndex(int index) {
			Zoom result = null;
			for (Zoom zoom : values()) {
				if (zoom.getIndex() == index) {
					result = zoom;
					break;
				}
			}
			return result;
		}

	}

}
