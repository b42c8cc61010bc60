/*
 * Renders a scrollable, zoomable tiled map as a custom View and turns touches into pan, pinch,
 * fling, double-tap zoom and tap callbacks. The scroll position lives in mOffsetX/mOffsetY as
 * non-positive offsets in zoom-scaled units, and the zoom level picks one of three tile grids.
 * onDraw converts both to screen pixels and draws each visible tile. A tile comes from the
 * composed cache, from its layer tiles, or from a cropped or stitched tile of a neighbouring grid.
 * The forecast picker, semaphore pins and legend are drawn on top. TilesProvider and
 * ComposeTilesCache are both handed mHandler, whose only handled message, what 1, redraws the
 * view; centering requests wait in mPointToCenter until the view has a size.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnDoubleTapListener;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.enums.UnitPreference;
import com.zenvitix.marine.androidapp.managers.UnitManager;
import com.zenvitix.marine.androidapp.utils.AppLog;
import com.zenvitix.marine.androidapp.util.tiles.ComposeTilesCache;
import com.zenvitix.marine.androidapp.util.tiles.Tile;
import com.zenvitix.marine.androidapp.util.tiles.TileCompose;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration.TileType;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration.Zoom;
import com.zenvitix.marine.androidapp.util.tiles.TilesProvider;
import com.zenvitix.marine.androidapp.helper.MapHelper;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;
import com.zenvitix.marine.core.model.bulletin.Forecast;
import com.zenvitix.marine.core.model.previous.ws.Map;
import com.zenvitix.marine.core.model.units.SpeedUnit;
import com.zenvitix.marine.core.utils.MathUtils;

import java.util.TimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both gesture listener interfaces itself, so the one GestureDetector built in the
 * constructor routes taps, scrolls, flings and double taps back to this view; onTouchEvent is the
 * only method feeding events to it.
 */
public class MapView extends View implements OnGestureListener, OnDoubleTapListener {

    private static final String TAG = "MapView";

    /**
     * Milliseconds used both for the zoom animation and for animated centering through
     * FlingRunnable.startUsingDistance.
     */
    private final static int ZOOM_ANIMATION_DURATION = 200;
    private final static int PICKER_DEFAULT_DIFF_ANGLE = 35;

    /**
     * Receives taps (a semaphore, an area or a forecast-picker point) and the one-shot
     * moved-after-centering call; may be null, and callers check it before use.
     */
    private OnMapClickListener mOnMapClick;
    /**
     * Told after each draw whether any visible tile was still missing, and asked to reset its
     * picker when this view clears its own.
     */
    private OnMapLoadingListener mOnMapClickLoadingListener;

    /**
     * Scroll position in offset units, which are screen pixels multiplied by getZoomFactor();
     * setOffsetX/Y keep both at or below 0, so column 0, row 0 never starts right of or below the
     * view origin.
     */
    private int mOffsetX = 0;
    private int mOffsetY = 0;
    /**
     * Screen point where the current pan or pinch started; onScroll measures finger movement from
     * it.
     */
    private int mTouchDownX = 0;
    private int mTouchDownY = 0;

    /**
     * Zoom level in the scale used by getZoomFactor: 1000 gives factor 1, 500 gives factor 2, so
     * lower levels show the map smaller.
     */
    private int mZoomLevel = 1000;
    /**
     * Level captured on the first two-finger scroll event; later pinch events add the spacing
     * change to this level rather than to the live one.
     */
    private int mZoomLevelBeforeDoubleTouch = 0;
    private int[] mXBeforeDoubleTouch = new int[]{0, 0};

    private GestureDetector mGestureDetector;

    private Paint mPaint = new Paint();

    /**
     * Finger spacing at the start of a pinch; -1 means no pinch baseline yet, and onDown resets it
     * to that.
     */
    private float mLastSpacingFinger = -1;

    private TilesProvider mTilesProvider;

    /**
     * Day offset handed to TilesProvider when fetching layers, while mCurrentDayInYear (the GMT
     * day of year for the same offset) and mCurrentTime go into every tile index.
     */
    private int mCurrentDayDiff;
    private int mCurrentDayInYear;
    private int mCurrentTime;

    /**
     * Tile grid currently drawn; setZoomLevel picks it from mZoomLevel and the three availability
     * flags below.
     */
    private Zoom mCurrentZoom = Zoom.Z1000;
    /**
     * Clamp bounds for mZoomLevel; setupMinZoomLevel later replaces the minimum with a value
     * derived from the view height.
     */
    private int mZoomMax = Zoom.Z1000.getZoomLevel();
    private int mZoomMin = Zoom.Z250.getZoomLevel();
    private boolean mZoom250Available = true;
    private boolean mZoom500Available = true;
    private boolean mZoom1000Available = true;

    /**
     * Set once setupMinZoomLevel has computed the minimum; setMinimumZoomSetted(false) makes the
     * next onDown compute it again.
     */
    private boolean mMinimumZoomSetted = false;

    /**
     * Tile size in pixels at zoom factor 1, first read from resources and changeable with
     * setTileSize; it also drives getTileFactor.
     */
    private int mTileWidth = 0;
    private int mTileHeight = 0;
    /**
     * Full map size in screen pixels at the current zoom and grid, recomputed in setZoomLevel and
     * onDraw and used by setOffsetX/Y to stop scrolling past the right and bottom edges.
     */
    private int mMaxHeight = 0;
    private int mMaxWidth = 0;

    /**
     * Offset snapshot taken in onDown; pans add finger movement to it and setZoomLevel rescales it
     * around the pivot, so it must track mOffsetX while a gesture runs.
     */
    private int mTouchOffsetX;
    private int mTouchOffsetY;

    /**
     * Number of drawable layers plus 4, multiplied by the count of visible tiles to size the
     * provider's cache.
     */
    private int mNbTileToDraw;
    /**
     * Layers of the map in drawing order; drawTile needs this to be non-null, which the
     * constructor ensures by selecting FOND.
     */
    private TileType[] mArrayTileType;
    /**
     * Entity number built into every tile index; set from outside with setNumEntite.
     */
    private int mNumEntite;
    /**
     * View size; -1 until onSizeChanged runs, which the centering methods check before computing
     * offsets.
     */
    private int mWidth = -1;
    private int mHeight = -1;

    /**
     * mWasDoubleTouch tracks whether the scroll in progress is a pinch, so onScroll can re-anchor
     * when the finger count changes. mWasDoubleTouchClick remembers that any event of the gesture
     * had several pointers, which turns the taps into zoom-out.
     */
    private boolean mWasDoubleTouch = false;
    private boolean mWasDoubleTouchClick = false;
    /**
     * One instance is reused for flings and for animated centering; stop() cancels whatever it is
     * running.
     */
    private FlingRunnable mFlingRunnable = new FlingRunnable();

    private ZoomAnimation mZoomAnimation;
    /**
     * Receives TileCompose requests from drawTile once every drawable layer of a cell is present.
     */
    private ComposeTilesCache mComposeTilesCache;

    /**
     * Reused by each drawTile call to gather layer bitmaps and their indexes for a composition
     * request; drawTile clears them before use.
     */
    private ArrayList<Bitmap> mArrayListBitmapTemp = new ArrayList<>();
    private ArrayList<Long> mArrayListIndexIfCompositionToDelete = new ArrayList<>();

    /**
     * Flags shared with the GC timer thread: onDraw sets mNeedToGC, one tick moves it to
     * mNeedToGCNextTime, and the following tick runs System.gc().
     */
    private boolean mNeedToGC = false;
    private boolean mNeedToGCNextTime = false;
    /**
     * Set by centering requests, so the next touch reports onMapMovedAfterTrigger once.
     */
    private boolean mNeedToCallOnMove = false;

    /**
     * When false, onDraw skips tiles, picker, pins and legend; set through setDrawingEnable.
     */
    private boolean mDrawingEnable = true;
    Paint paint = null;

    private Paint mPaintTextPopup;
    /**
     * Source rectangle shared by drawTile and getAltBitmap: getAltBitmap leaves in it the crop of
     * the bitmap it returns, and drawTile overwrites it only while it holds no fallback bitmap.
     */
    private Rect mRectOrg;
    private Rect mRectDest;
    private BitmapFactory.Options mBitmapFactoryOptions;

    /**
     * Bitmap config of the first stitched part that had a non-null config, reused for parts whose
     * getConfig() returns null.
     */
    private Bitmap.Config mConfigDefault;
    /**
     * Forecast at the picker; when non-null the picker shows a wind label and, if a wave height
     * exists, a swell label.
     */
    private Forecast mClickedForecast;

    /**
     * Point the picker belongs to; a non-null value makes onDraw draw the picker.
     */
    private Point mClickedPoint;
    /**
     * Signed map coordinates of a tapped picker as computed in onSingleTapConfirmed; both zero
     * means the picker is drawn at the view centre.
     */
    private int mNormalizedX;
    private int mNormalizedY;

    /**
     * Fixed-rate GC timer, created on the first draw and cancelled when the view is detached.
     */
    private Timer mTimerGC;

    /**
     * When true, the next resetForecastPicker call only clears this flag, so a picker placed by
     * setCenterTo survives the first reset that follows it.
     */
    private boolean isDefaultPicker;

    /**
     * Clickable areas for a NAV or ALERT layer, null otherwise; checked in order on single taps.
     */
    private List<Map> mListArea;

    /**
     * Pending centre request in map coordinates; kept until the view has a size, then cleared by
     * the refresh methods.
     */
    private Point mPointToCenter;

    /**
     * Bound to the looper of the thread that builds the view; TilesProvider and ComposeTilesCache
     * receive it, and a message with what 1 redraws the map.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    invalidate();
                    break;
            }
        }
    };

    /**
     * Sets up tile sources, gestures and paints, then selects the FOND layer at the Z500 level; in
     * a layout preview only a gray background is set and every other field stays unset.
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            setBackgroundColor(Color.GRAY);
            return;
        }

        mTilesProvider = TilesProvider.getInstance();
        mTilesProvider.init(mHandler, getResources());
        // Runs while mArrayTileType is still null, so setTileType leaves no areas or semaphores
        // and mNbTileToDraw at 4 until FOND is selected below.
        clearCacheMap();

        mGestureDetector = new GestureDetector(this);
        // With long press off, the detector never calls onLongPress and a held finger still ends
        // in scroll or tap handling.
        mGestureDetector.setIsLongpressEnabled(false);
        mGestureDetector.setOnDoubleTapListener(this);

        // getDimension returns pixels for the current density; the value is truncated to int.
        mTileWidth = (int) getResources().getDimension(R.dimen.tileWidth);
        mTileHeight = (int) getResources().getDimension(R.dimen.tileHeight);

        mZoomAnimation = new ZoomAnimation();

        mComposeTilesCache = new ComposeTilesCache(mTilesProvider.getTilesCache(), mHandler);

        mBitmapFactoryOptions = new BitmapFactory.Options();
        mBitmapFactoryOptions.inDither = true;
        mBitmapFactoryOptions.inDensity = getResources().getDisplayMetrics().densityDpi;

        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);

        mPaintTextPopup = new Paint();
        mPaintTextPopup.setColor(Color.WHITE);
        mPaintTextPopup.setTextSize(23);
        mPaintTextPopup.setAntiAlias(true);
        mRectOrg = new Rect(0, 0, 107, 141);
        mRectDest = new Rect();

        setBackgroundColor(Color.parseColor("#DDEBFF"));

        setTileType(TileType.FOND);
        // Goes through the public setZoomLevel(int), which pivots at (0, 0) and clamps between the
        // default Z250 and Z1000 levels.
        setZoomLevel(Zoom.Z500);
    }

    public void setCacheDuration(int cacheDuration, int cacheSize) {
        mTilesProvider.setCacheDuration(cacheDuration, cacheSize);
    }

    /**
     * Replaces the layer list: counts drawable layers into mNbTileToDraw, takes the clickable
     * areas of the last NAV or ALERT entry, reloads semaphores, starts a thread that runs
     * prepareMapRegion on each area, and clears the tile cache. A null array leaves no areas and
     * no semaphores.
     */
    public void setTileType(TileType... arrayTileType) {
        mArrayTileType = arrayTileType;
        mListArea = null;
        mNbTileToDraw = 4;

        if (arrayTileType != null) {
            for (TileType tileType : arrayTileType) {
                // When both NAV and ALERT are present, the one later in the array decides
                // mListArea.
                if (tileType.equals(TileType.NAV)) {
                    mListArea = MapHelper.getList(0);
                } else if (tileType.equals(TileType.ALERT)) {
                    mListArea = MapHelper.getList(1);
                }

                if (tileType.isTileToDraw()) {
                    mNbTileToDraw++;
                }
            }
        }
        refreshListSemaphore();

        if (mListArea != null) {
            // The thread works on this captured list, so a later setTileType that replaces
            // mListArea does not change what it prepares.
            final List<Map> listArea = mListArea;
            new Thread() {
                @Override
                public void run() {
                    for (Map map : listArea) {
                        map.prepareMapRegion();
                    }
                }
            }.start();
        }

        // Tiles cached for the previous layer set are dropped, so drawTile fetches again for the
        // new combination.
        mTilesProvider.clearCache();
        invalidate();
    }

    /**
     * false also disconnects the provider from this view and empties caches and queues; true only
     * redraws, and onDraw gives mHandler back to the provider when it finds none.
     */
    public void setDrawingEnable(boolean drawing) {
        mDrawingEnable = drawing;
        if (drawing) {
            invalidate();
        } else {
            resetMap();
        }
    }

    /**
     * Reapplying the current level recomputes the map size for the new tile size and clamps the
     * offsets again.
     */
    public void setTileSize(int width, int height) {
        mTileWidth = width;
        mTileHeight = height;
        setZoomLevel(mZoomLevel,0,0);
    }

    /**
     * Converts a day offset from today into a GMT day of year for tile indexes; offset 1 on the
     * last day of a year gives day 1, because Calendar.add rolls the year over.
     */
    public void setCurrentDayDiff(int currentDayDiff) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.add(Calendar.DAY_OF_YEAR, currentDayDiff);
        mCurrentDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        mCurrentDayDiff = currentDayDiff;
        invalidate();
    }

    /**
     * Accepts values like "12h": the h is removed and the rest parsed, so "12h" gives 12, and text
     * that does not parse leaves 0.
     */
    public void setCurrentTime(String currentTime) {
        int time = 0;
        try {
            time = Integer.parseInt(currentTime.replace("h", ""));
        } catch (NumberFormatException e) {
        }
        mCurrentTime = time;
        invalidate();
    }

    /**
     * Clears tiles and runs setTileType again with the current layers, which reloads areas and
     * semaphores and clears the cache a second time.
     */
    public void clearCacheMap() {
        mTilesProvider.clearCache();
        setTileType(mArrayTileType);
        invalidate();
    }

    /**
     * Marks that a draw finished and starts the 200 ms timer on first use. Each tick moves a
     * pending mark into mNeedToGCNextTime, and the tick after runs System.gc() and
     * System.runFinalization(), so collection follows a draw by 200 to 400 ms.
     */
    private void launchTimerGC() {
        mNeedToGC = true;

        if (mTimerGC == null) {
            mTimerGC = new Timer();
            mTimerGC.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The second stage is checked first, so a mark and its collection never happen
                    // on the same tick.
                    if (mNeedToGCNextTime) {
                        mNeedToGCNextTime = false;
                        mNeedToGC = false;
                        System.gc();
                        System.runFinalization();
                    }
                    if (mNeedToGC) {
                        mNeedToGC = false;
                        mNeedToGCNextTime = true;
                    }
                }
            }, 200, 200);
        }
    }

    /**
     * Clears the picker, detaches the provider from this view's handler, drops queued compositions
     * and cached tiles, and asks the provider for a cache of size 0.
     */
    private void resetMap() {
        resetForecastPicker();
        disconnectMapOfActivity();
        mComposeTilesCache.clearQueue();
        mTilesProvider.clearCache();
        mTilesProvider.setNeededCacheSize(0);
    }

    /**
     * Inits the provider with a null handler and null resources so its callbacks stop reaching
     * this view, then drops its queued requests.
     */
    public void disconnectMapOfActivity() {
        if (mTilesProvider != null) {
            mTilesProvider.init(null, null);
        }
        mTilesProvider.clearQueue();
    }

    /**
     * Stores the picker state and redraws; normalizedX and normalizedY both 0 draw the picker at
     * the view centre, otherwise onDraw converts them back to screen pixels.
     */
    public void drawPicker(Point clickedPoint, Forecast clickedForecast, int normalizedX, int normalizedY) {
        mClickedPoint = clickedPoint;
        mNormalizedX = normalizedX;
        mNormalizedY = normalizedY;
        this.mClickedForecast = clickedForecast;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawingEnable) {
            clearTimerGC();

            if (mTilesProvider != null) {
                mTilesProvider.startLogToUnqueue();

                // After drawing was disabled the provider has no handler; the first draw
                // afterwards hands mHandler back.
                if (mTilesProvider.getHandler() == null) {
                    mTilesProvider.init(mHandler, getResources());
                }
            }

            float zoomFactor = this.getZoomFactor();

            // On-screen tile size is the base size divided by the zoom factor and multiplied by 3
            // to the grid index; 256 px tiles at factor 2 on a grid of index 1 give 256 / 2 × 3 =
            // 384 px.
            double tileWidthByZoomInScreenSize = ((double) (mTileWidth) / zoomFactor * Math.pow(3.0, mCurrentZoom.getIndex()));
            double tileHeightByZoomInScreenSize = ((double) (mTileHeight) / zoomFactor * Math.pow(3.0, mCurrentZoom.getIndex()));

            mMaxHeight = (int) (mCurrentZoom.getNbRow() * tileHeightByZoomInScreenSize);
            mMaxWidth = (int) (mCurrentZoom.getNbCol() * tileWidthByZoomInScreenSize);

            // Screen-pixel position of column 0, row 0; dx then advances by one tile width per
            // column, so it always holds the current column's left edge.
            double dx = mOffsetX / (double) zoomFactor;
            double dy = mOffsetY / (double) zoomFactor;

            // Calcul le rectangle visible
            double left = -dx;
            // The visible rectangle in map pixels is the view shifted by minus the offset; with dx
            // -500 and a 1080 px wide view it spans 500 to 1580.
            double top = -dy;
            double right = left + mWidth;
            double bottom = top + mHeight;

            double posX;
            double posY = dy;
            int col, row;
            boolean needRefresh;


            // Integer division counts whole tiles only: a 1080 × 1920 view with 384 px tiles gives
            // 2 × 5 = 10, which times mNbTileToDraw sets the cache size.
            int nbTileVisible = (mWidth / (int) tileWidthByZoomInScreenSize) * (mHeight / (int) tileHeightByZoomInScreenSize);
            int nbCacheMax = nbTileVisible * mNbTileToDraw;

            if (mTilesProvider != null)
                mTilesProvider.setNeededCacheSize(nbCacheMax);

            boolean needInvalidate = false;
            // Each column is tested against left and right first, and rows only inside visible
            // columns; posY and dx still advance for skipped rows and columns so positions stay
            // aligned.
            for (col = 0; col < mCurrentZoom.getNbCol(); col++) {
                posX = col * tileWidthByZoomInScreenSize;
                if (posX < right && posX + tileWidthByZoomInScreenSize > left) {
                    posY = dy;
                    for (row = 0; row < mCurrentZoom.getNbRow(); row++) {
                        double tmpY = row * tileHeightByZoomInScreenSize;
                        if (tmpY + tileHeightByZoomInScreenSize > top && tmpY < bottom) {
                            // drawTile returns false while a cell shows a fallback or nothing,
                            // which marks the frame as still loading.
                            needRefresh = !drawTile(canvas, col, row, tileWidthByZoomInScreenSize, tileHeightByZoomInScreenSize, dx, posY);
                            if (!needInvalidate && needRefresh) {
                                needInvalidate = true;
                            }
                        }
                        posY += tileHeightByZoomInScreenSize;
                    }
                }
                dx += tileWidthByZoomInScreenSize;
            }

            // Called on every frame: onMapLoad while any visible tile is missing,
            // onMapLoadFinished once all are loaded.
            if (mOnMapClickLoadingListener != null) {
                if (needInvalidate) {
                    mOnMapClickLoadingListener.onMapLoad(this);
                } else {
                    mOnMapClickLoadingListener.onMapLoadFinished(this);
                }
            }

            // start timer GC
            launchTimerGC();
            if (mTilesProvider != null) {
                mTilesProvider.stopLogToUnqueue();
            }

            // The picker is placed from its stored map point with the current offset and zoom, so
            // it follows pans; the abs turns the signed values from onSingleTapConfirmed back into
            // screen pixels.
            if (mClickedPoint != null) {
                double mTileFactor = getTileFactor();

                boolean isCentering = mNormalizedX == 0 && mNormalizedY == 0;
                int x = 0;
                int y = 0;
                if (isCentering) {
                    x = mWidth / 2;
                    y = mHeight / 2;
                } else {
                    // Inverts the value stored on tap: with offset -400, zoom 2 and tile factor 2,
                    // a tap at x 100 stored -300, and (-300 × 2 + 400) / 2 = -100, whose absolute
                    // value is 100 again.
                    x = (int) ((mNormalizedX * mTileFactor - mOffsetX) / zoomFactor);
                    y = (int) ((mNormalizedY * mTileFactor - mOffsetY) / zoomFactor);
                }
                x = Math.abs(x);
                y = Math.abs(y);
                drawPickerCircle(canvas, x, y);
            }

            // Pins and legend come last, so they stay on top of tiles and picker.
            drawSemaphores(canvas, zoomFactor);
            drawLegend(canvas);
        }
    }

    /**
     * Decodes the circle resource on each call and centres it on (x, y); the wind label is added
     * whenever a forecast is set, the swell label only when getWaveHeight is not "-".
     */
    private void drawPickerCircle(Canvas canvas, int x, int y) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(getResources(), R.drawable.picker_circle);
        canvas.drawBitmap(bitmap, null, new Rect(x - bitmap.getWidth() / 2, y - bitmap.getHeight() / 2, (bitmap.getWidth() / 2) + x, (bitmap.getHeight() / 2) + y), null);
        if (mClickedForecast != null) {
            float angle = drawVent(canvas, x, y);
            if (!getWaveHeight(mClickedForecast).equals("-")) {
                drawHoule(canvas, angle, x, y);
            }
        }
    }

    /**
     * Angle in degrees for the wind arrow; a missing direction and the markers -999 and 999 all
     * give 0.
     */
    public double getWindDirectionOrientation(Forecast item) {
        if (item.getWindDirection() != null && item.getWindDirection().degreeValue() != -999 && item.getWindDirection().degreeValue() != 999) {
            return item.getWindDirection().degreeValue();
        }
        return 0;
    }

    /**
     * Arrow resource for a forecast: -1 when the direction is missing or -999 (drawVent then hides
     * the arrow), the variable image for 999, the plain arrow otherwise.
     */
    public int getWindDirectionImage(Forecast item) {
        int image = R.drawable.bulletin_img_direction_vent;

        if (item.getWindDirection() != null && item.getWindDirection().degreeValue() != -999) {
            if (item.getWindDirection().degreeValue() == 999) {
                image = R.drawable.bulletin_img_direction_vent_variable;
            }
        } else {
            image = -1;
        }
        return image;
    }

    /**
     * Formats a speed in the user's preferred unit, truncated to int for every unit but Beaufort;
     * 12.7 knots under NODE gives "12" plus the pluralised short name, and a null speed gives an
     * empty string.
     */
    public String getWindForce(SpeedUnit u, Context context) {
        if (null == u) {
            return "";
        }

        UnitPreference preference = UnitManager.getInstance().getSpeedUnitPreference();
        switch (preference) {
            case NODE:
                return (int) u.nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(context, u.nodeValue());
            case MILE_PER_HOUR:
                return (int) u.milePerHourValue() + " " + UnitPreference.MILE_PER_HOUR.getShortName(context);
            case KM_PER_HOUR:
                return (int) u.kilometerPerHourValue() + " " + UnitPreference.KM_PER_HOUR.getShortName(context);
            case BFT:
                return u.beaufortValue() + " " + UnitPreference.BFT.getShortName(context);
            case METER_PER_SEC:
                return (int) u.meterPerSecondValue() + " " + UnitPreference.METER_PER_SEC.getShortName(context);
            default:
                return (int) u.nodeValue() + " " + UnitPreference.NODE.getShortNameWithPlural(context, u.nodeValue());
        }
    }

    /**
     * Builds the wind label offscreen from forecast_picker_vent, renders it into a bitmap and
     * draws it rotated around the picker; returns the wind angle plus 90 degrees.
     */
    private float drawVent(Canvas canvas, int x, int y) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // Inflating into a detached RelativeLayout lets the label be measured and drawn without
        // joining the view hierarchy.
        View view = layoutInflater.inflate(R.layout.forecast_picker_vent, relativeLayout, true);

        ImageView iv = view.findViewById(R.id.picker_vent_direction);
        TextView tvWindForce = view.findViewById(R.id.picker_vent_direction_text);

        if (this.mClickedForecast != null) {
            iv.setRotation((float) (getWindDirectionOrientation(this.mClickedForecast)));
            if (getWindDirectionImage(this.mClickedForecast) == -1) {
                iv.setVisibility(View.INVISIBLE);
            } else {
                iv.setImageResource(getWindDirectionImage(this.mClickedForecast));
                iv.setVisibility(View.VISIBLE);
            }
            iv.setColorFilter(getResources().getColor(R.color.vert_bulletin_direction));
            tvWindForce.setText(getResources().getString(R.string.settings_section_wind) + " : " + getWindForce(this.mClickedForecast.getWindForce(), getContext()));
        } else {
            tvWindForce.setText(getResources().getString(R.string.settings_section_wind) + " : " + getWindForce(new SpeedUnit(0), getContext()));
        }

        // Text shrinks through the preset sizes 6 to 12 until it fits, in unit 2,
        // TypedValue.COMPLEX_UNIT_SP.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(tvWindForce, new int[]{6, 7, 8, 9, 10, 11, 12}, 2);

        float windDirectionAngle = 0;
        if (mClickedForecast != null) windDirectionAngle = mClickedForecast.getWindDirectionAngle();

        AppLog.e(TAG, "drawVent: " + windDirectionAngle);
        // The 90 degree shift turns the forecast angle into the canvas rotation used below; a
        // forecast angle of 0 becomes 90.
        windDirectionAngle = windDirectionAngle + 90;
        AppLog.e(TAG, "drawVent: " + windDirectionAngle);
        float flecheAngle = (float) ((windDirectionAngle * Math.PI) / 180);

        // Between 90 and 270 exclusive the rotated label would read upside down, so its text is
        // turned 180 degrees; exactly 90 and 270 are not flipped.
        if (windDirectionAngle > 90 && windDirectionAngle < 270) {
            tvWindForce.setRotation(180);
            iv.setRotation(90);
        }
        iv.setRotation(-90);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.picker_width), (int) getResources().getDimension(R.dimen.picker_width));
        relativeLayout.setLayoutParams(layoutParams);

        // UNSPECIFIED lets the layout take its natural size, which then sizes the bitmap.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        relativeLayout.measure(measureSpec, measureSpec);
        relativeLayout.layout(0, 0, relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight());

        Bitmap b = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        relativeLayout.draw(new Canvas(b));

        canvas.save();
        // The pivot lies one bitmap width and height from (x, y) along the angle: at 90 degrees
        // cos is 0 and sin 1, giving (x, y − height). The bitmap's top-left starts at the pivot,
        // raised by normal_margin.
        float transValX = (float) Math.cos(flecheAngle);
        float transValY = (float) Math.sin(flecheAngle);
        canvas.rotate(windDirectionAngle, x - ((int) (b.getWidth() * transValX)), y - ((int) (b.getHeight() * transValY)));

        canvas.drawBitmap(b, null, new Rect(x - ((int) (b.getWidth() * transValX)), y - ((int) (b.getHeight() * transValY)) - (int) getResources().getDimension(R.dimen.normal_margin), b.getWidth() + x - ((int) (b.getWidth() * transValX)), y - ((int) (b.getHeight() * transValY)) + b.getHeight() - (int) getResources().getDimension(R.dimen.normal_margin)), null);
        // save and restore keep the rotation from reaching later drawing on this canvas.
        canvas.restore();

        return windDirectionAngle;
    }

    /**
     * Wave height text in the preferred height unit, "-" when the forecast, its height or the -999
     * marker gives none. Values strictly between 0 and 10 go through MathUtils.arrondir with 1;
     * others go with 0 and are cut to int. Any unit other than FOOT uses meters.
     */
    public String getWaveHeight(Forecast item) {
        if (item != null && item.getWaveHeight() != null && item.getWaveHeight().meterValue() != -999) {
            UnitPreference preference = UnitManager.getInstance().getHeightUnitPreference();
            switch (preference) {
                case METER:
                    if (item.getWaveHeight().meterValue() < 10 && item.getWaveHeight().meterValue() > 0) {
                        return MathUtils.arrondir(item.getWaveHeight().meterValue(), 1) + getResources().getString(R.string.unit_meters_short);
                    } else {
                        return (int) MathUtils.arrondir(item.getWaveHeight().meterValue(), 0) + getResources().getString(R.string.unit_meters_short);
                    }
                case FOOT:
                    if (item.getWaveHeight().feetValue() < 10 && item.getWaveHeight().feetValue() > 0) {
                        return MathUtils.arrondir(item.getWaveHeight().feetValue(), 1) + getResources().getString(R.string.unit_foot);
                    } else {
                        return (int) MathUtils.arrondir(item.getWaveHeight().feetValue(), 0) + getResources().getString(R.string.unit_foot);
                    }
                default:
                    if (item.getWaveHeight().meterValue() < 10 && item.getWaveHeight().meterValue() > 0) {
                        return MathUtils.arrondir(item.getWaveHeight().meterValue(), 1) + getResources().getString(R.string.unit_meters_short);
                    } else {
                        return (int) MathUtils.arrondir(item.getWaveHeight().meterValue(), 0) + getResources().getString(R.string.unit_meters_short);
                    }
            }
        }
        return "-";
    }

    /**
     * Same offscreen rendering as drawVent for the swell label from forecast_picker_houle, using
     * the swell angle plus 90 for both the rotation and the flip test.
     */
    private void drawHoule(Canvas canvas, float vent, int x, int y) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        View view = layoutInflater.inflate(R.layout.forecast_picker_houle, relativeLayout, true);

        TextView tvWaveHeight = view.findViewById(R.id.picker_houle_direction_text);
        tvWaveHeight.setText(getResources().getString(R.string.total_sea_height) + " : " + getWaveHeight(this.mClickedForecast));

        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(tvWaveHeight, new int[]{6, 7, 8, 9, 10, 11, 12}, 2);

        float houleAngle = 0;
        if (mClickedForecast != null) houleAngle = mClickedForecast.getSwellDirectionAngle();

        AppLog.e(TAG, "drawHoule: " + houleAngle);
        houleAngle = houleAngle + 90;
        AppLog.e(TAG, "drawHoule: " + houleAngle);
        if (houleAngle > 90 && houleAngle < 270) {
            tvWaveHeight.setRotation(180);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.picker_width), (int) getResources().getDimension(R.dimen.picker_width));
        relativeLayout.setLayoutParams(layoutParams);

        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        relativeLayout.measure(measureSpec, measureSpec);
        relativeLayout.layout(0, 0, relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight());

        Bitmap b = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        relativeLayout.draw(new Canvas(b));

        canvas.save();
        float toradians = (float) ((houleAngle * Math.PI) / 180);
        float transValX = (float) Math.cos(toradians);
        float transValY = (float) Math.sin(toradians);

        AppLog.e(TAG, "drawhoule: " + (x - ((int) (b.getWidth() * transValX))) + "  " + (y - ((int) (b.getHeight() * transValY))) + " " + toradians + "    " + houleAngle);
        canvas.rotate(houleAngle, x - ((int) (b.getWidth() * transValX)), y - ((int) (b.getHeight() * transValY)));

        canvas.drawBitmap(b, null, new Rect(x - ((int) (b.getWidth() * transValX)), y - ((int) (b.getHeight() * transValY)) - (int) getResources().getDimension(R.dimen.normal_margin), b.getWidth() + x - ((int) (b.getWidth() * transValX)), y - ((int) (b.getHeight() * transValY)) + b.getHeight() - (int) getResources().getDimension(R.dimen.normal_margin)), null);
        canvas.restore();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetForecastPicker();
        mWidth = w;
        mHeight = h;
        refreshCenterIfNeeded(false);
    }

    /**
     * Draws one grid cell at screen position (posX, posY) and reports whether its final image was
     * shown. It tries the cached composed tile first. Failing that it takes a composed fallback
     * from a neighbouring grid and fetches each layer, using the neighbour's layer when a layer
     * and the fallback are both absent. Returns true only for a cached composed tile or, with a
     * single layer, when that layer's bitmap arrived.
     */
    private boolean drawTile(Canvas canvas, int col, int row, double tileWidth, double tileHeight, double posX, double posY) {
        long index;
        Bitmap tile;

        boolean tileLoaded = false;

        // Index of the composed image for this cell, day, time and entity; the same cell key with
        // each layer type indexes the layers.
        index = Tile.getIndex(TileType.COMPOSITION, mCurrentZoom.getIndex(), col, row, mCurrentDayInYear, mCurrentTime, mNumEntite);

        tile = mTilesProvider.getTileBitmapFromCache(index);
        if (tile == null) {
            int nbTiles = 0;
            ArrayList<Bitmap> arrayListBitmapTemp = null;

            // Layers are gathered for composition only when there are several; a single layer is
            // drawn directly and counts as loaded.
            if (mArrayTileType.length > 1) {
                mArrayListBitmapTemp.clear();
                arrayListBitmapTemp = mArrayListBitmapTemp;
            }

            mArrayListIndexIfCompositionToDelete.clear();

            // Fallback grid: Z500 borrows from Z250, while Z1000 and Z250 borrow from Z500; any
            // other grid has none.
            Zoom minZoom = null;
            float zoomDiff = 1;
            if (mCurrentZoom.equals(Zoom.Z500)) {
                minZoom = Zoom.Z250;
            } else if (mCurrentZoom.equals(Zoom.Z1000) || mCurrentZoom.equals(Zoom.Z250)) {
                minZoom = Zoom.Z500;
            }

            if (minZoom != null) {
                // Ratio of zoom levels, rounded when above 1 so the crop maths use a whole number;
                // below 1 it stays a fraction for stitching.
                zoomDiff = (float) mCurrentZoom.getZoomLevel() / minZoom.getZoomLevel();

                if (zoomDiff > 1) {
                    zoomDiff = Math.round(zoomDiff);
                }

                tile = getAltBitmap(TileType.COMPOSITION, zoomDiff, minZoom.getIndex(), col, row, (int) Math.round(tileWidth), (int) Math.round(tileHeight));
            }

            // The order of mArrayTileType is the drawing order, so later layers paint over earlier
            // ones.
            for (TileType tileType : mArrayTileType) {
                if (tileType.isTileToDraw()) {
                    nbTiles++;
                    long tileIndex = Tile.getIndex(tileType, mCurrentZoom.getIndex(), col, row, mCurrentDayInYear, mCurrentTime, mNumEntite);

                    Bitmap tileComposition = mTilesProvider.getTileBitmap(tileType, tileIndex, mCurrentZoom.getIndex(), row, col, mCurrentDayDiff, mCurrentTime, mNumEntite);
                    if (tileComposition != null) {
                        if (arrayListBitmapTemp != null) {
                            arrayListBitmapTemp.add(tileComposition);
                            mArrayListIndexIfCompositionToDelete.add(tileIndex);
                        } else {
                            tileLoaded = true;
                        }

                        // The source rect becomes the whole layer bitmap only while no composed
                        // fallback is held, because that fallback's crop still sits in mRectOrg.
                        if (tile == null) {
                            mRectOrg.set(0, 0, tileComposition.getWidth(), tileComposition.getHeight());
                        }
                    } else {
                        if (tile == null && minZoom != null) {
                            tileComposition = getAltBitmap(tileType, zoomDiff, minZoom.getIndex(), col, row, (int) Math.round(tileWidth), (int) Math.round(tileHeight));
                        }
                        // One missing layer cancels the composition request for this frame; a
                        // later draw tries again.
                        arrayListBitmapTemp = null;
                    }

                    // Layers are painted one by one only without a composed fallback; otherwise
                    // the fallback drawn after the loop covers the cell.
                    if (tile == null) {
                        if (tileComposition != null) {
                            mRectDest.set((int) Math.round(posX), (int) Math.round(posY), (int) Math.round(posX + tileWidth), (int) Math.round(posY + tileHeight));
                            if (!tileComposition.isRecycled()) {
                                try {
                                    canvas.drawBitmap(tileComposition, mRectOrg, mRectDest, mPaint);
                                } catch (IllegalArgumentException e) {
                                    AppLog.e(TAG, e.getMessage(), e);
                                }
                            }
                        }
                    }
                }
            }

            // With every drawable layer present, a composed bitmap is requested under index, along
            // with the layer indexes to combine.
            if (arrayListBitmapTemp != null && arrayListBitmapTemp.size() == nbTiles) {
                mComposeTilesCache.composeBitmap(new TileCompose(index, mArrayListIndexIfCompositionToDelete));
            }

        } else {
            mRectOrg.set(0, 0, tile.getWidth(), tile.getHeight());
            tileLoaded = true;
        }

        // Draws the cached composed tile, or the composed fallback with the crop getAltBitmap left
        // in mRectOrg.
        if (tile != null) {
            mRectDest.set((int) Math.round(posX), (int) Math.round(posY), (int) Math.round(posX + tileWidth), (int) Math.round(posY + tileHeight));
            canvas.drawBitmap(tile, mRectOrg, mRectDest, mPaint);
        }

        return tileLoaded;
    }

    /**
     * Builds a fallback bitmap for a cell from cached tiles of the grid with zoom index `index`,
     * reading only getTileBitmapFromCache, and sets mRectOrg to the part of the result to draw.
     * Returns null when nothing suitable is cached.
     */
    private Bitmap getAltBitmap(TileType tileType, float zoomDiff, int index, int col, int row, int width, int height) {

        // Cell of the other grid that holds this one; with zoomDiff 2, column 5 row 3 maps to
        // column 2 row 1.
        int altCol = (int) (col / zoomDiff);
        int altRow = (int) (row / zoomDiff);

        Bitmap tile = null;

        // When zoomDiff is above 1, one cached tile covers zoomDiff × zoomDiff cells, so only the
        // matching part is cropped: continuing the example, 5 % 2 = 1 and 3 % 2 = 1 select (128,
        // 128, 256, 256) of a 256 px tile.
        if (zoomDiff > 1) {
            long altIndex = Tile.getIndex(tileType, index, altCol, altRow, mCurrentDayInYear, mCurrentTime, mNumEntite);
            tile = mTilesProvider.getTileBitmapFromCache(altIndex);

            if (tile != null) {

                int newCol = (int) (col % zoomDiff);
                int newRow = (int) (row % zoomDiff);

                int tileWidth = (int) (tile.getWidth() * (1 / zoomDiff));
                int tileHeight = (int) (tile.getHeight() * (1 / zoomDiff));
                mRectOrg.set(tileWidth * newCol, tileHeight * newRow, tileWidth * (newCol + 1), tileHeight * (newRow + 1));
            }
        } else {
            // Otherwise several fallback tiles fill one cell: zoomDiff 1/3 gives nbParts 3, so a 3
            // × 3 block of cached tiles from altCol and altRow is drawn into thirds of the width
            // and height.
            int nbParts = Math.round(1 / zoomDiff);

            Canvas canvas = null;
            for (int x = 0; x < nbParts; x++) {
                for (int y = 0; y < nbParts; y++) {
                    long altIndex = Tile.getIndex(tileType, index, altCol + x, altRow + y, mCurrentDayInYear, mCurrentTime, mNumEntite);

                    Bitmap temp = mTilesProvider.getTileBitmapFromCache(altIndex);
                    // The first cached part fixes the bitmap config and creates the output; a null
                    // config falls back to mConfigDefault, and with neither the break abandons the
                    // rest of the current column of parts.
                    if (temp != null && canvas == null) {
                        Bitmap.Config config = temp.getConfig();
                        if (config != null) {
                            if (mConfigDefault == null) {
                                mConfigDefault = config;
                            }
                        } else {
                            config = mConfigDefault;
                            if (config == null) {
                                break;
                            }
                        }
                        tile = Bitmap.createBitmap(width, height, config);
                        canvas = new Canvas(tile);
                    } else if (temp == null && tileType.equals(TileType.COMPOSITION)) {
                        return null;
                    }

                    if (temp != null && canvas != null) {
                        canvas.drawBitmap(temp, null, new Rect((int) (x * (width / 3f)), (int) (y * (height / 3f)), (int) ((x + 1) * (width / 3f)), (int) ((y + 1) * (height / 3f))), null);
                    }

                }
            }
            // The stitched bitmap is already cell-sized, so its whole area is the source.
            mRectOrg.set(0, 0, width, height);
        }

        return tile;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        resetForecastPicker();
        if (event.getPointerCount() > 1) {
            mWasDoubleTouchClick = true;
        }

        if (mNeedToCallOnMove) {
            if (mOnMapClick != null) {
                mOnMapClick.onMapMovedAfterTrigger(this);
                // The flag is cleared only when a listener was present, so without one it stays
                // pending for a later listener.
                mNeedToCallOnMove = false;
            }
        }

        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Stores an offset clamped so the map's left edge stays at or left of the view's left and its
     * right edge no further left than the view's right. With mMaxWidth 3000, width 1000 and zoom
     * 2, -5000 (-2500 screen px) becomes -4000. A map narrower than the view is held at 0.
     */
    public void setOffsetX(int offset) {
        float zoomFactor = getZoomFactor();

        mOffsetX = offset;
        if (offset > 0) {
            mOffsetX = 0;
        } else if (offset != 0) {
            if (offset / zoomFactor < -((mMaxWidth - mWidth))) {
                mOffsetX = Math.min(0, -(int) ((mMaxWidth - mWidth) * zoomFactor));
            }
        }
    }

    /**
     * Same clamp vertically, against mMaxHeight and the view height.
     */
    public void setOffsetY(int offset) {
        float zoomFactor = getZoomFactor();

        mOffsetY = offset;
        if (offset > 0) {
            mOffsetY = 0;
        } else if (offset != 0) {
            if (offset / zoomFactor < -(mMaxHeight - mHeight)) {
                mOffsetY = Math.min(0, -(int) ((mMaxHeight - mHeight) * zoomFactor));
            }
        }
    }

    /**
     * Wraps map coordinates in a Point for the overload below.
     */
    public void setCenterTo(int x, int y, boolean mustAnimate) {
        Point point = new Point(x, y);

        setCenterTo(point, mustAnimate);
    }

    /**
     * A request for the point already pending is ignored; once the pending request has been
     * applied and cleared, the same point is accepted again. The listener hears the point with
     * normalized 0, 0, meaning a picker at the view centre.
     */
    public void setCenterTo(Point point, boolean mustAnimate) {
        if (mPointToCenter == null) {
            if (mOnMapClick != null) mOnMapClick.onMapClickForecastPicker(this, point, 0, 0);
            setCenterProperties(point, mustAnimate);
        } else if (point.x != mPointToCenter.x || point.y != mPointToCenter.y) {
            if (mOnMapClick != null) mOnMapClick.onMapClickForecastPicker(this, point, 0, 0);
            setCenterProperties(point, mustAnimate);
        }
    }

    /**
     * Zoom goes to the maximum before the offset is computed, because refreshCenterIfNeeded reads
     * the zoom factor and tile factor to put the point at the centre.
     */
    private void setCenterProperties(Point point, boolean mustAnimate) {
        isDefaultPicker = true;
        setZoomLevel(mZoomMax);
        mNeedToCallOnMove = true;
        mPointToCenter = point;
        mClickedPoint = point;
        mNormalizedX = 0;
        mNormalizedY = 0;
        // Cancels any fling so it cannot overwrite the new offset on its next frame.
        mFlingRunnable.stop();
        refreshCenterIfNeeded(mustAnimate);
    }

    /**
     * Centres on a point like setCenterTo, but keeps the current zoom and clicked point, records
     * the picker's normalized coordinates, and notifies no listener.
     */
    public void setCenterForPicker(Point point, boolean mustAnimate, int normalizedX, int normalizedY) {
        mNeedToCallOnMove = true;
        mPointToCenter = point;
        mNormalizedX = normalizedX;
        mNormalizedY = normalizedY;
        mFlingRunnable.stop();
        refreshCenterIfNeededForPicker(mustAnimate);
    }

    /**
     * Turns mPointToCenter into offsets that put it at the view centre, jumping or animating, then
     * drops the request; before the first layout it waits for onSizeChanged. Point x 500, tile
     * factor 2, zoom 1 and width 1000 give -1000 + 500 = -500, and the point's screen x is (1000 −
     * 500) / 1 = 500.
     */
    private void refreshCenterIfNeeded(boolean mustAnimate) {
        if (mPointToCenter != null && mWidth != -1) {
            float zoomFactor = getZoomFactor();

            int offsetX = (int) (getOffsetForX(-mPointToCenter.x) + (double) (mWidth) / 2 * zoomFactor);
            int offsetY = (int) (getOffsetForY(-mPointToCenter.y) + (double) (mHeight) / 2 * zoomFactor);

            if (mustAnimate) {
                // FlingRunnable scrolls by minus this distance divided by the zoom factor and
                // multiplies back each frame, so it ends at the target offset before clamping.
                int distanceX = mOffsetX - offsetX;
                int distanceY = mOffsetY - offsetY;
                mFlingRunnable.startUsingDistance(distanceX, distanceY);
            } else {
                setOffsetX(offsetX);
                setOffsetY(offsetY);
            }
            invalidate();

            mPointToCenter = null;
        }
    }

    /**
     * Same as refreshCenterIfNeeded, but postInvalidate may be called from any thread.
     */
    private void refreshCenterIfNeededForPicker(boolean mustAnimate) {
        if (mPointToCenter != null && mWidth != -1) {
            float zoomFactor = getZoomFactor();

            int offsetX = (int) (getOffsetForX(-mPointToCenter.x) + (double) (mWidth) / 2 * zoomFactor);
            int offsetY = (int) (getOffsetForY(-mPointToCenter.y) + (double) (mHeight) / 2 * zoomFactor);

            if (mustAnimate) {
                int distanceX = mOffsetX - offsetX;
                int distanceY = mOffsetY - offsetY;
                mFlingRunnable.startUsingDistance(distanceX, distanceY);
            } else {
                setOffsetX(offsetX);
                setOffsetY(offsetY);
            }
            postInvalidate();
            mPointToCenter = null;
        }
    }

    /**
     * All four helpers scale map coordinates to offset units by the tile factor; the plain and
     * NoWeight forms compute the same value.
     */
    private int getOffsetForXNoWeight(int x) {
        return (int) (x * getTileFactor());
    }

    private int getOffsetForYNoWeight(int y) {
        return (int) (y * getTileFactor());

    }

    private int getOffsetForX(int x) {
        return (int) (x * getTileFactor());
    }

    private int getOffsetForY(int y) {
        return (int) (y * getTileFactor());
    }

    /**
     * Clamps the current level again only when it now exceeds the new maximum.
     */
    public void setZoomLevelMax(int zoom) {
        mZoomMax = zoom;
        if (mZoomLevel > mZoomMax) {
            setZoomLevel(mZoomLevel,0,0);
        }
    }

    /**
     * With setZoom the current level is clamped again, pivoting on the pending centre point when
     * there is one.
     */
    public void setZoomLevelMin(int zoom, boolean setZoom) {
        mZoomMin = zoom;
        if (setZoom) {
            if (mPointToCenter == null) {
                setZoomLevel(mZoomLevel,0,0);
            } else {
                setZoomLevel(mZoomLevel, mPointToCenter.x, mPointToCenter.y);
            }
        }
    }

    /**
     * Animates from the current level to zoomLevelTo over ZOOM_ANIMATION_DURATION, keeping screen
     * point (x, y) fixed.
     */
    public void setZoomTo(int zoomLevelTo, int x, int y) {
        mZoomAnimation.startAnimation(mZoomLevel, zoomLevelTo, x, y);
        startAnimation(mZoomAnimation);
    }


    public void setZoomLevel(Zoom zoom) {
        setZoomLevel(zoom.getZoomLevel());
    }

    /**
     * Restricts which grids setZoomLevel may pick; null allows all three. If none of Z250, Z500 or
     * Z1000 was passed and exactly one zoom was, that zoom becomes the current grid directly. The
     * current level is then applied again.
     */
    public void setZoomLevelAvailable(Zoom... arrayZoom) {
        if (arrayZoom != null) {
            mZoom250Available = false;
            mZoom500Available = false;
            mZoom1000Available = false;
            for (Zoom zoom : arrayZoom) {
                if (zoom.equals(Zoom.Z250)) {
                    mZoom250Available = true;
                } else if (zoom.equals(Zoom.Z500)) {
                    mZoom500Available = true;
                } else if (zoom.equals(Zoom.Z1000)) {
                    mZoom1000Available = true;
                }
            }

            if (!mZoom250Available && !mZoom500Available && !mZoom1000Available) {
                if (arrayZoom.length == 1) {
                    mCurrentZoom = arrayZoom[0];
                }
            }
        } else {
            mZoom250Available = true;
            mZoom500Available = true;
            mZoom1000Available = true;
        }
        setZoomLevel(mZoomLevel,0,0);
    }

    /**
     * Clamps zoomLevel into [mZoomMin, mZoomMax], with the minimum checked first, then picks a
     * grid and recomputes the map size. It rescales the offset snapshot so screen point (atX, atY)
     * keeps its map position, and applies the result through setOffsetX/Y.
     */
    private void setZoomLevel(int zoomLevel, int atX, int atY) {
        float oldZoom = getZoomFactor();
        int oldZoomLevel = mZoomLevel;
        mZoomLevel = zoomLevel;
        if (zoomLevel < mZoomMin) {
            mZoomLevel = mZoomMin;
        } else if (zoomLevel > mZoomMax) {
            mZoomLevel = mZoomMax;
        }

        // Below the midpoint of the Z250 and Z500 levels Z250 is preferred, above the Z500/Z1000
        // midpoint Z1000, otherwise Z500; each falls back to the next available grid, and with
        // none available the grid is left as it is.
        if (mZoomLevel < (Zoom.Z250.getZoomLevel() + Zoom.Z500.getZoomLevel()) / 2) {
            if (mZoom250Available) {
                if (!mCurrentZoom.equals(Zoom.Z250)) {
                    mCurrentZoom = Zoom.Z250;
                }
            } else if (mZoom500Available) {
                if (!mCurrentZoom.equals(Zoom.Z500)) {
                    mCurrentZoom = Zoom.Z500;
                }
            } else if (mZoom1000Available) {
                if (!mCurrentZoom.equals(Zoom.Z1000)) {
                    mCurrentZoom = Zoom.Z1000;
                }
            }
        } else if (mZoomLevel > (Zoom.Z1000.getZoomLevel() + Zoom.Z500.getZoomLevel()) / 2) {
            if (mZoom1000Available) {
                if (!mCurrentZoom.equals(Zoom.Z1000)) {
                    mCurrentZoom = Zoom.Z1000;
                }
            } else if (mZoom500Available) {
                if (!mCurrentZoom.equals(Zoom.Z500)) {
                    mCurrentZoom = Zoom.Z500;
                }
            } else if (mZoom250Available) {
                if (!mCurrentZoom.equals(Zoom.Z250)) {
                    mCurrentZoom = Zoom.Z250;
                }
            }
        } else {
            if (mZoom500Available) {
                if (!mCurrentZoom.equals(Zoom.Z500)) {
                    mCurrentZoom = Zoom.Z500;
                }
            } else if (mZoom1000Available) {
                if (!mCurrentZoom.equals(Zoom.Z1000)) {
                    mCurrentZoom = Zoom.Z1000;
                }
            } else if (mZoom250Available) {
                if (!mCurrentZoom.equals(Zoom.Z250)) {
                    mCurrentZoom = Zoom.Z250;
                }
            }
        }

        float newZoom = getZoomFactor();
        double tileWidthByZoomInScreenSize = ((double) (mTileWidth) / newZoom * Math.pow(3.0, mCurrentZoom.getIndex()));
        double tileHeightByZoomInScreenSize = ((double) (mTileHeight) / newZoom * Math.pow(3.0, mCurrentZoom.getIndex()));

        // Same size formula as onDraw, so the offsets below are clamped against the new size
        // before the next frame.
        mMaxHeight = (int) (tileHeightByZoomInScreenSize * mCurrentZoom.getNbRow());
        mMaxWidth = (int) (tileWidthByZoomInScreenSize * mCurrentZoom.getNbCol());

        mTouchDownX = 0;
        mTouchDownY = 0;

        float x = atX;
        float y = atY;
        // Level 500 to 1000 (zoom 2 to 1) with snapshot -800 and pivot x 100: -800 / 2 = -400
        // screen px, (-400 − 100) / 0.5 + 100 = -900, times 1 gives -900. A map point at screen
        // 100 before, (1000 − 800) / 2, is at (1000 − 900) / 1 = 100 after.
        float currentZoom = ((float) (oldZoomLevel) / mZoomLevel);
        mTouchOffsetX = (int) (((((mTouchOffsetX / oldZoom) - x) / currentZoom) + x) * newZoom);
        mTouchOffsetY = (int) (((((mTouchOffsetY / oldZoom) - y) / currentZoom) + y) * newZoom);

        setOffsetX(mTouchOffsetX);
        setOffsetY(mTouchOffsetY);
    }

    @Override
    public boolean onDown(MotionEvent event) {

        resetForecastPicker();
        setupMinZoomLevel();
        mWasDoubleTouchClick = false;
        mFlingRunnable.stop();
        mLastSpacingFinger = -1;

        if (event.getPointerCount() > 1) {
            mTouchDownX = (int) ((event.getX(0) + event.getX(1)) / 2.0f);
            mTouchDownY = (int) ((event.getY(0) + event.getY(1)) / 2.0f);
        } else {
            mTouchDownX = (int) (event.getX());
            mTouchDownY = (int) (event.getY());
        }
        mTouchOffsetX = mOffsetX;
        mTouchOffsetY = mOffsetY;

        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        resetForecastPicker();
        mFlingRunnable.startUsingVelocity((int) velocityX, (int) velocityY);
        invalidate();

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        resetForecastPicker();
        float zoomFactor = getZoomFactor();
        if (e2.getPointerCount() > 1) {
            if (!mWasDoubleTouch) {
                mWasDoubleTouch = true;
                onDown(e2);
            }

            float spacingFinger = spacing(e2);

            int x = (int) ((e2.getX(0) + e2.getX(1)) / 2.0f);
            int y = (int) ((e2.getY(0) + e2.getY(1)) / 2.0f);

            // The first pinch event only records the baseline spacing and level, so zoom changes
            // are measured from where the fingers first were.
            if (mLastSpacingFinger == -1) {
                mLastSpacingFinger = spacingFinger;
                mZoomLevelBeforeDoubleTouch = mZoomLevel;
                mXBeforeDoubleTouch[0] = x;
                mXBeforeDoubleTouch[1] = y;
                return true;
            }

            // Each pixel of spacing change adds 2 / zoomFactor levels: from base 500 (factor 2),
            // spreading the fingers by 100 px asks for 500 + 100 / 1 = 600.
            int zoomLevel = (int) (mZoomLevelBeforeDoubleTouch + (spacingFinger - mLastSpacingFinger) / (zoomFactor / 2));

            setZoomLevel(zoomLevel, x, y);
            invalidate();
            return true;
        } else {
            if (mWasDoubleTouch) {
                mWasDoubleTouch = false;
                onDown(e2);
            }

            int x = (int) e2.getX();
            int y = (int) e2.getY();

            // Finger movement in screen pixels is scaled into offset units: dragging 50 px right
            // at factor 2 adds 100, which moves the map 50 px.
            int updatedOffsetX = (int) (mTouchOffsetX + ((x - mTouchDownX) * zoomFactor));
            setOffsetX(updatedOffsetX);

            int updatedOffsetY = (int) (mTouchOffsetY + ((y - mTouchDownY) * zoomFactor));
            setOffsetY(updatedOffsetY);

            invalidate();
            return true;
        }
    }

    /**
     * Distance between the first two pointers; 0 for a single pointer.
     */
    private float spacing(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt((x * x) + (y * y));
        } else {
            return 0;
        }
    }

    /**
     * Converts a touch to unsigned map coordinates: offset minus touch × zoom, divided by the tile
     * factor, made positive. Offset -400, zoom 2, tile factor 2 and x 100 give |(-400 − 200) / 2|
     * = 300.
     */
    private Point getPointNormalized(MotionEvent event) {
        double zoom = getZoomFactor();
        double tileFactor = getTileFactor();

        double x2 = mOffsetX - event.getX() * zoom;
        double offsetX = (float) x2 / tileFactor;

        double y2 = mOffsetY - event.getY() * zoom;
        double offsetY = (float) y2 / tileFactor;

        return new Point((int) Math.abs(offsetX), (int) Math.abs(offsetY));
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        resetForecastPicker();
        double zoom = getZoomFactor();
        double tileFactor = getTileFactor();

        if (event.getPointerCount() > 1 || mWasDoubleTouchClick) {
            zoomClick(event, false);
        } else {
            if (mOnMapClick != null) {
                Point point = getPointNormalized(event);
                int x = point.x;
                int y = point.y;

                // A tap on a semaphore's pin (TileType.SEMAPHORE) gives that semaphore.
                PointObservation semaphore = getSemaphoreAt(point);
                if (semaphore != null) {
                    mOnMapClick.onMapClick(this, semaphore);
                    return true;
                }

                if (mListArea != null) {
                    for (Map map : mListArea) {
                        if (map.contains(x, y)) {
                            mOnMapClick.onMapClick(this, map);
                            return true;
                        }
                    }
                    callMapClickForecastPicker(this, point, (int) ((float) (mOffsetX - event.getX() * zoom) / tileFactor), (int) ((float) (mOffsetY - event.getY() * zoom) / tileFactor));
                } else {
                    callMapClickForecastPicker(this, point, (int) ((float) (mOffsetX - event.getX() * zoom) / tileFactor), (int) ((float) (mOffsetY - event.getY() * zoom) / tileFactor));
                }
            }
        }
        return true;
    }

    /**
     * Zoom goes to the maximum before the listener is called; callers have already checked that
     * mOnMapClick is set.
     */
    private void callMapClickForecastPicker(MapView mapView, Point point, int normalizedPointX, int normalizedPointY) {
        setZoomLevel(mZoomMax);
        mOnMapClick.onMapClickForecastPicker(mapView, point, normalizedPointX, normalizedPointY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        resetForecastPicker();
        zoomClick(event, event.getPointerCount() == 1 && !mWasDoubleTouchClick);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Clears the tap-placed picker and tells the loading listener; right after setCenterTo it only
     * consumes isDefaultPicker, so that first reset keeps the centred picker.
     */
    public void resetForecastPicker() {
        if (!isDefaultPicker) {
            mClickedPoint = null;
            mNormalizedX = 0;
            mNormalizedY = 0;
            if (mOnMapClickLoadingListener != null) {
                mOnMapClickLoadingListener.resetForecastPicker();
            }
        } else {
            isDefaultPicker = false;
        }
    }

    /**
     * Steps one grid: Z250 in → Z500, Z500 in → Z1000 and out → Z250, Z1000 out → Z500. Zooming
     * out at Z250 or in at Z1000 animates to that same grid's level. The pivot is the touch point.
     */
    private void zoomClick(MotionEvent event, boolean zoomToIn) {
        if (mCurrentZoom.equals(Zoom.Z250)) {
            if (zoomToIn) {
                setZoomTo((Zoom.Z500).getZoomLevel(), (int) event.getX(), (int) event.getY());
            } else {
                setZoomTo((Zoom.Z250).getZoomLevel(), (int) event.getX(), (int) event.getY());
            }
        } else if (mCurrentZoom.equals(Zoom.Z500)) {
            setZoomTo((zoomToIn ? Zoom.Z1000 : Zoom.Z250).getZoomLevel(), (int) event.getX(), (int) event.getY());
        } else if (mCurrentZoom.equals(Zoom.Z1000)) {
            if (!zoomToIn) {
                setZoomTo((Zoom.Z500).getZoomLevel(), (int) event.getX(), (int) event.getY());
            } else {
                setZoomTo((Zoom.Z1000).getZoomLevel(), (int) event.getX(), (int) event.getY());
            }
        }
        invalidate();
    }

    /**
     * Sets the minimum level once so the map is at least as tall as the view on both the Z500 and
     * Z250 grids. A 1920 px view with 256 px tiles, 5 rows and index 1 gives 1920000 / 3840 = 500.
     * The larger value wins. It reads getHeight(), so it runs from onDown after layout.
     */
    public void setupMinZoomLevel() {
        if (!mMinimumZoomSetted) {
            int minZoom1 = (int) ((getHeight() * 1000) / ((mTileHeight * Zoom.Z500.getNbRow()) * Math.pow(3.0, Zoom.Z500.getIndex())));
            int minZoom2 = (int) ((getHeight() * 1000) / ((mTileHeight * Zoom.Z250.getNbRow()) * Math.pow(3.0, Zoom.Z250.getIndex())));
            if (minZoom1 > minZoom2) {
                setZoomLevelMin(minZoom1, false);
            } else {
                setZoomLevelMin(minZoom2, false);
            }
            mMinimumZoomSetted = true;
        }
    }

    public void setZoomLevel(int zoom) {
        setZoomLevel(zoom, 0, 0);
    }

    public void setOnMapClickListener(OnMapClickListener onMapClick) {
        mOnMapClick = onMapClick;
    }

    public void setOnMapLoadingListener(OnMapLoadingListener onMapClickLoadingListener) {
        this.mOnMapClickLoadingListener = onMapClickLoadingListener;
    }

    /*
     * The older screens: a legend drawn over the bottom-left corner of the map, and the semaphores
     * (TileType.SEMAPHORE has no tiles) drawn as pins at their x/y map coordinates, which can be tapped.
     */
    private View mLegendView;
    /**
     * Semaphores loaded by refreshListSemaphore; null when no SEMAPHORE layer is set.
     */
    private List<PointObservation> mListSemaphore;

    /** The view drawn over the bottom-left corner of the map; null: no legend. */
    public void setLegendView(View legendView) {
        mLegendView = legendView;
        invalidate();
    }

    /** Reloads the semaphores saved in the database when the map shows TileType.SEMAPHORE, and redraws. */
    public void refreshListSemaphore() {
        List<PointObservation> list = null;
        if (mArrayTileType != null) {
            for (TileType tileType : mArrayTileType) {
                if (TileType.SEMAPHORE.equals(tileType)) {
                    list = DatabaseHelper.getList(PointObservation.class);
                }
            }
        }
        mListSemaphore = list;
        invalidate();
    }

    /** Half the size of a semaphore pin, in screen px. */
    private int getSemaphorePinRadius() {
        // 12 dp converted to pixels: 24 px on a density-2 screen.
        return (int) (12 * getResources().getDisplayMetrics().density);
    }

    /** The semaphore whose pin covers the normalized map point, or null. */
    private PointObservation getSemaphoreAt(Point point) {
        List<PointObservation> list = mListSemaphore;
        if (list == null) return null;
        // Converts the pin radius from screen pixels to map units, so 24 px at zoom 2 and tile
        // factor 2 stays 24. The + 1 carries the right and bottom edges past point + radius under
        // Rect's exclusive convention. The first semaphore in list order that matches wins.
        int radius = (int) (getSemaphorePinRadius() * getZoomFactor() / getTileFactor());
        Rect area = new Rect(point.x - radius, point.y - radius, point.x + radius + 1, point.y + radius + 1);
        for (PointObservation semaphore : list) {
            if (semaphore.in(area)) return semaphore;
        }
        return null;
    }

    /**
     * Draws each semaphore's pin, the buoy pin when isBouee is true, and skips pins lying wholly
     * outside the view; both drawables are loaded on every call.
     */
    private void drawSemaphores(Canvas canvas, float zoomFactor) {
        List<PointObservation> list = mListSemaphore;
        if (list == null || list.isEmpty()) return;
        Drawable semaphorePin = ContextCompat.getDrawable(getContext(), R.drawable.carte_s_semaphores_pin);
        Drawable buoyPin = ContextCompat.getDrawable(getContext(), R.drawable.carte_s_bouees_pin);
        int radius = getSemaphorePinRadius();
        float tileFactor = getTileFactor();
        for (PointObservation semaphore : list) {
            Drawable pin = semaphore.isBouee() ? buoyPin : semaphorePin;
            if (pin == null) continue;
            // The inverse of getPointNormalized: screen px = (map coordinate × tileFactor + offset) / zoomFactor.
            int x = (int) ((semaphore.getX() * tileFactor + mOffsetX) / zoomFactor);
            int y = (int) ((semaphore.getY() * tileFactor + mOffsetY) / zoomFactor);
            if (x + radius < 0 || y + radius < 0 || x - radius > getWidth() || y - radius > getHeight()) continue;
            pin.setBounds(x - radius, y - radius, x + radius, y + radius);
            pin.draw(canvas);
        }
    }

    /**
     * Measures the legend at most the view's size, lays it out at its measured size and draws it
     * shifted down so its bottom meets the view's bottom edge; nothing is drawn when it is unset
     * or the view has no size.
     */
    private void drawLegend(Canvas canvas) {
        View legend = mLegendView;
        if (legend == null || getWidth() == 0 || getHeight() == 0) return;
        legend.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        legend.layout(0, 0, legend.getMeasuredWidth(), legend.getMeasuredHeight());
        canvas.save();
        canvas.translate(0, getHeight() - legend.getMeasuredHeight());
        legend.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * Called at the start of onDraw, so a draw in progress withdraws the previous draw's GC mark.
     */
    private void clearTimerGC() {
        mNeedToGC = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimerGC != null) {
            mTimerGC.cancel();
            mTimerGC = null;
        }
    }

    /**
     * Ratio between offset units and map coordinates; a tile width of 214 gives 2.
     */
    private float getTileFactor() {
        return (float) (mTileWidth) / 107;
    }

    /**
     * Offset units per screen pixel; level 250 gives 4 and level 1000 gives 1.
     */
    private float getZoomFactor() {
        return 1000f / mZoomLevel;
    }

    public Zoom getCurrentZoom() {
        return mCurrentZoom;
    }

    public int getNumEntite() {
        return mNumEntite;
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public int getTouchOffsetX() {
        return mTouchOffsetX;
    }

    public int getTouchOffsetY() {
        return mTouchOffsetY;
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }

    public int getZoomLevelMax() {
        return mZoomMax;
    }

    public boolean isMinimumZoomSetted() {
        return mMinimumZoomSetted;
    }

    /**
     * Sets the grid directly, without recomputing map size or clamping; onDraw recomputes the size
     * from it on the next frame.
     */
    public void setCurrentZoom(Zoom currentZoom) {
        this.mCurrentZoom = currentZoom;
    }

    public void setMinimumZoomSetted(boolean minimumZoomSetted) {
        this.mMinimumZoomSetted = minimumZoomSetted;
    }

    /**
     * Changes the entity used in tile indexes without redrawing.
     */
    public void setNumEntite(int numEntite) {
        this.mNumEntite = numEntite;
    }

    /**
     * Sets the snapshot that the next pan step or setZoomLevel works from.
     */
    public void setTouchOffsetX(int touchOffsetX) {
        this.mTouchOffsetX = touchOffsetX;
    }

    public void setTouchOffsetY(int touchOffsetY) {
        this.mTouchOffsetY = touchOffsetY;
    }


    /**
     * Tap callbacks; onMapClick receives a PointObservation for a semaphore or a Map for an area.
     */
    public interface OnMapClickListener {
        void onMapClick(MapView mapView, Object object);

        // The older screens (alerts, forecast and semaphore maps) open no forecast picker and ignore moves.
        default void onMapClickForecastPicker(MapView mapView, Point point, int normalizedPointX, int normalizedPointY) {
        }

        default void onMapMovedAfterTrigger(MapView mapView) {
        }
    }

    /**
     * Reported after every onDraw, so implementations are called once per frame.
     */
    public interface OnMapLoadingListener {
        void onMapLoad(MapView mapView);

        void onMapLoadFinished(MapView mapView);

        default void resetForecastPicker() {
        }
    }

    /**
     * Animates zoom by applying an intermediate level on each frame the framework runs, always
     * pivoting on the same screen point.
     */
    private class ZoomAnimation extends Animation {

        private int mFromZoom;
        private int mToZoom;
        private int mX;
        private int mY;

        private ZoomAnimation() {
            setDuration(ZOOM_ANIMATION_DURATION);
            setInterpolator(new DecelerateInterpolator());
        }

        /**
         * Stores the range and pivot and resets the start time; setZoomTo then attaches the
         * animation to the view.
         */
        private void startAnimation(int fromZoom, int toZoom, int x, int y) {
            mFromZoom = fromZoom;
            mToZoom = toZoom;
            mX = x;
            mY = y;
            this.startNow();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime <= 1f) {
                // Linear blend of the levels at the decelerated time: from 500 to 1000 at 0.5
                // gives 750.
                int zoom = (int) (mFromZoom + (mToZoom - mFromZoom) * interpolatedTime);
                setZoomLevel(zoom, mX, mY);
                invalidate();
            }
        }

    }

    /**
     * Moves the offsets with a Scroller for flings and animated centering. It works in screen
     * pixels from 0, converts to offset units on each frame, and posts itself to the view again
     * while the scroller runs.
     */
    private class FlingRunnable implements Runnable {
        private Scroller mScroller;
        private int mInitialX;
        private int mInitialY;

        public void startUsingVelocity(int initialVelocityX, int initialVelocityY) {
            if (initialVelocityX == 0 && initialVelocityY == 0) {
                return;
            }

            // The velocity is halved, which shortens flings.
            initialVelocityX /= 2;
            initialVelocityY /= 2;

            startCommon();

            mScroller = new Scroller(getContext());
            // Scroller bounds are unlimited; setOffsetX/Y do the clamping.
            mScroller.fling(0, 0, initialVelocityX, initialVelocityY, -Integer.MAX_VALUE, Integer.MAX_VALUE, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            post(FlingRunnable.this);
        }

        public void startUsingDistance(int distanceX, int distanceY) {
            if (distanceX == 0 && distanceY == 0) {
                return;
            }

            float zoomFactor = getZoomFactor();

            startCommon();

            mScroller = new Scroller(getContext());
            // The scroll distance in screen pixels is the negated offset distance divided by the
            // zoom factor, over ZOOM_ANIMATION_DURATION.
            mScroller.startScroll(0, 0, -(int) (distanceX / zoomFactor), -(int) (distanceY / zoomFactor), ZOOM_ANIMATION_DURATION);
            MapView.this.post(FlingRunnable.this);
        }

        /**
         * Takes the snapshot of the starting offsets, then stop() cancels the previous run's
         * pending frame.
         */
        private void startCommon() {
            mInitialX = mOffsetX;
            mInitialY = mOffsetY;
            stop();
        }

        /**
         * Removes pending frames and force-finishes the scroller; onDown and the centering methods
         * use it to halt motion.
         */
        public void stop() {
            MapView.this.removeCallbacks(this);
            endFling();
        }

        private void endFling() {
            if (mScroller != null) {
                mScroller.forceFinished(true);
            }
        }

        @Override
        public void run() {
            if (mScroller != null) {
                float zoomFactor = getZoomFactor();
                // The position is read before computeScrollOffset advances it, so each frame
                // applies the position reached on the previous frame, starting from 0.
                int currentX = (int) (mInitialX + mScroller.getCurrX() * zoomFactor);
                int currentY = (int) (mInitialY + mScroller.getCurrY() * zoomFactor);
                setOffsetX(currentX);
                setOffsetY(currentY);
                invalidate();

                if (mScroller.computeScrollOffset()) {
                    MapView.this.post(FlingRunnable.this);
                } else {
                    endFling();
                }
            }
        }
    }

}
