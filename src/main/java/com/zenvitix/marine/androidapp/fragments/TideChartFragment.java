package com.zenvitix.marine.androidapp.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.androidapp.utils.AppLog;
import com.zenvitix.marine.androidapp.views.CircleTextView;
import com.zenvitix.marine.androidapp.views.TideChartMarkerView;
import com.zenvitix.marine.androidapp.views.VerticalTextView;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.tide.DailyTide;
import com.zenvitix.marine.core.model.tide.Etale;
import com.zenvitix.marine.core.model.units.LengthUnit;
import com.zenvitix.marine.core.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TideChartFragment extends AbstractFragment {

    private static final String TAG = "TideChartFragment";
    public static final String TAG_POSITION = "position";
    public static final String TAG_DAILY_TIDE = "dailyTide";
    public static final String TAG_NEXT_TIDE = "nextTide";
    public static final String TAG_PREVIOUS_TIDE = "previousTide";

    /**
     * Read from the arguments in loadDataFromArguments. dailyTide feeds both the list and the
     * chart, while previousTide and nextTide only give the curve its end points across midnight.
     */
    private DailyTide previousTide;
    private DailyTide dailyTide;
    private DailyTide nextTide;

    /**
     * Set only through setListener; onStart skips the callback while it is null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Page index returned through onFragmentLoaded; it stays 0 when there are no arguments.
     */
    private int mPosition = 0;

    private LineChart lineChart;
    private VerticalTextView yAxisTextView;
    private LinearLayout tideContainer;
    private TextView mCopyrightView;
    private LinearLayout tideChild1;
    private LinearLayout tideChild2;
    private LinearLayout tideChild3;
    private LinearLayout tideChild4;
    private CircleTextView coeff1TextView;
    private CircleTextView coeff2TextView;

    private TextView bm1;
    private TextView bm2;
    private TextView pm1;
    private TextView pm2;

    private TextView bm1Height;
    private TextView bm2Height;
    private TextView pm1Height;
    private TextView pm2Height;

    private TextView bm1Period;
    private TextView bm2Period;
    private TextView pm1Period;
    private TextView pm2Period;

    private String copyRightText;
    private Entity entity;


    /**
     * Whole-hour labels for the x axis. The formatter casts the value to int and wraps it modulo
     * 24, so x = 24 shows "00:00" again.
     */
    protected String[] mHours = new String[]{
            "00:00", "01:00", "02:00", "03:00", "04:00", "05:00",
            "06:00", "07:00", "08:00", "09:00", "10:00", "11:00",
            "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"
    };

    public static TideChartFragment newInstance(DailyTide previousTide, DailyTide dailyTide,
                                                DailyTide nextTide, int position,Entity entity, String copyRight) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(TAG_PREVIOUS_TIDE, previousTide);
        bundle.putParcelable(TAG_DAILY_TIDE, dailyTide);
        bundle.putParcelable(TAG_NEXT_TIDE, nextTide);
        bundle.putInt(TAG_POSITION, position);
        bundle.putString("copyRight", copyRight);

        TideChartFragment fragment = new TideChartFragment();
        fragment.setArguments(bundle);
        fragment.setEntity(entity);

        return fragment;
    }

    public void setEntity(Entity entity){
        this.entity = entity;
    }

    /**
     * Host callbacks. This class calls only onFragmentLoaded, from onStart; the two ad methods
     * have no caller here.
     */
    public interface OnFragmentInteractionListener extends
            AbstractFragment.OnFragmentInteractionListener {
        void onFragmentLoaded(int pos, TideChartFragment fragment);

        void onTopAdShouldBeHide();

        void onTopAdShouldBeShown();
    }

    public void setListener(OnFragmentInteractionListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tide_chart, container, false);
        // Restores the entity that onSaveInstanceState wrote. populateTideData passes it to
        // getTidePeriod when formatting each row's time.
        if(savedInstanceState != null) {
            this.setEntity(savedInstanceState.getParcelable("entity"));
        }
        // The order matters: initView must bind the views before loadDataFromArguments writes text
        // into them, and loadDataFromArguments must set dailyTide and its neighbours before
        // loadChart reads them in getLineEntriesData.
        initView(view);
        loadDataFromArguments();
        loadChart();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("entity", this.entity);
    }


    private void loadChart() {

        lineChart.setDrawGridBackground(true);
        lineChart.getDescription().setText("");

        TideChartMarkerView mv = new TideChartMarkerView(getActivity(), R.layout.marker_tide_chart);
        lineChart.setMarker(mv);

        lineChart.getLegend().setEnabled(false);

        YAxis rightYAxis = lineChart.getAxisRight();
        // Both Y axes start at 0, so the filled curve rests on a zero baseline. Only the left axis
        // is shown, and generateLineData binds the data set to it.
        rightYAxis.setAxisMinimum(0f);
        rightYAxis.setEnabled(false);

        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setAxisMinimum(0f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setLabelRotationAngle(-90f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        // x values are decimal hours, for example 14.5 for 14:30. Granularity 1 keeps the labels
        // on whole hours, where the int cast in the formatter picks the matching mHours entry.
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mHours[(int) value % mHours.length];
            }
        });

        LineData xAxisData = generateLineData();

        // Pads the axis a quarter hour past the last sample. The last sample is 23:55, x ≈ 23.92,
        // so the maximum is about 24.17.
        xAxis.setAxisMaximum(xAxisData.getXMax() + 0.25f);

        lineChart.setData(xAxisData);
        lineChart.invalidate();
    }

    private void loadDataFromArguments() {
        if (getArguments() != null) {
            this.copyRightText = getArguments().getString("copyRight");
            mPosition = getArguments().getInt(TAG_POSITION);
            mCopyrightView.setText(this.copyRightText);

            previousTide = getArguments().getParcelable(TAG_PREVIOUS_TIDE);
            dailyTide = getArguments().getParcelable(TAG_DAILY_TIDE);
            nextTide = getArguments().getParcelable(TAG_NEXT_TIDE);

            // Fills the list from the same dailyTide that loadChart plots next.
            populateTideData(dailyTide.getEtaleList());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Called on every start, so the host can get the same position more than once for one
        // page.
        if (mListener != null) {
            mListener.onFragmentLoaded(mPosition, this);
        }
    }


    private void initView(View view) {
        lineChart = view.findViewById(R.id.chart);
        yAxisTextView = view.findViewById(R.id.yaxis_label);
        tideContainer = view.findViewById(R.id.tide_container);
        mCopyrightView = view.findViewById(R.id.copyright_textview);

        coeff2TextView = view.findViewById(R.id.tide_coff_2);
        coeff1TextView = view.findViewById(R.id.tide_coff_1);

        tideChild4 = view.findViewById(R.id.tide_child4);
        pm2Height = view.findViewById(R.id.pm2_height);
        pm2Period = view.findViewById(R.id.pm2_period);
        pm2 = view.findViewById(R.id.pm2);

        tideChild3 = view.findViewById(R.id.tide_child3);
        bm2Height = view.findViewById(R.id.bm2_height);
        bm2Period = view.findViewById(R.id.bm2_period);
        bm2 = view.findViewById(R.id.bm2);

        tideChild2 = view.findViewById(R.id.tide_child2);

        pm1Height = view.findViewById(R.id.pm1_height);
        pm1Period = view.findViewById(R.id.pm1_period);
        pm1 = view.findViewById(R.id.pm1);

        tideChild1 = view.findViewById(R.id.tide_child1);
        bm1 = view.findViewById(R.id.bm1);
        bm1Period = view.findViewById(R.id.bm1_period);
        bm1Height = view.findViewById(R.id.bm1_height);
    }

    /**
     * Maps the day's tides in order onto four fixed rows: label, colour, icon, time and height. It
     * collects coefficients for two badges, then hides the rows left unused.
     */
    private void populateTideData(List<Etale> coeffList) {
        try {

            BulletinContentDescription descriptionHelper = new BulletinContentDescription();

            // A null or empty list hides the whole container and leaves the rows and badges as
            // they were.
            if (coeffList == null || coeffList.isEmpty()) {
                tideContainer.setVisibility(View.GONE);
            } else {
                int coff1 = -1;
                int coff2 = -1;
                int idx = 0;

                int bleuIntColor = ContextCompat.getColor(getActivity(), R.color.basse_mer_text_color);
                int rougeIntColor = ContextCompat.getColor(getActivity(), R.color.plaine_mer_text_color);

                for (Etale etale : coeffList) {
                    // Any tide not reported as high counts as low. That choice sets the row's
                    // label text, its colour and its icon together.
                    boolean isBasseMer = etale.isHighTide() ? false : true;
                    Drawable icon = null;
                    if(isBasseMer) {
                        icon = ContextCompat.getDrawable(this.requireContext(), R.drawable.bulletin_mer_basse);
                    } else {
                        icon = ContextCompat.getDrawable(this.requireContext(), R.drawable.bulletin_mer_haute);
                    }

                    // Row n shows tide n whatever the row's field names suggest. A fifth or later
                    // tide gets no row, though idx still counts it.
                    if (idx == 0) {
                        tideChild1.setVisibility(View.VISIBLE);
                        bm1.setText(isBasseMer ? getActivity().getString(R.string.basse_mer) : getActivity().getString(R.string.plaine_mer));
                        bm1.setTextColor(isBasseMer ? bleuIntColor : rougeIntColor);
                        bm1.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                        bm1Period.setText(descriptionHelper.getTidePeriod(etale, this.entity));
                        bm1Height.setText(descriptionHelper.getTideHeight(etale));
                        // Badge 1 takes its coefficient from the first two tides and badge 2 from
                        // the third and fourth. Inside each pair, a later positive value replaces
                        // an earlier one, and zero or negative values are ignored.
                        if (etale.getCoeff() > 0) {
                            coff1 = etale.getCoeff();
                        }

                    } else if (idx == 1) {
                        tideChild2.setVisibility(View.VISIBLE);
                        pm1.setText(isBasseMer ? getActivity().getString(R.string.basse_mer) : getActivity().getString(R.string.plaine_mer));
                        pm1.setTextColor(isBasseMer ? bleuIntColor : rougeIntColor);
                        pm1.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                        pm1Period.setText(descriptionHelper.getTidePeriod(etale, this.entity));
                        pm1Height.setText(descriptionHelper.getTideHeight(etale));
                        if (etale.getCoeff() > 0) {
                            coff1 = etale.getCoeff();
                        }

                    } else if (idx == 2) {
                        tideChild3.setVisibility(View.VISIBLE);
                        bm2.setText(isBasseMer ? getActivity().getString(R.string.basse_mer) : getActivity().getString(R.string.plaine_mer));
                        bm2.setTextColor(isBasseMer ? bleuIntColor : rougeIntColor);
                        bm2.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                        bm2Period.setText(descriptionHelper.getTidePeriod(etale, this.entity));
                        bm2Height.setText(descriptionHelper.getTideHeight(etale));
                        if (etale.getCoeff() > 0) {
                            coff2 = etale.getCoeff();
                        }

                    } else if (idx == 3) {
                        tideChild4.setVisibility(View.VISIBLE);
                        pm2.setText(isBasseMer ? getActivity().getString(R.string.basse_mer) : getActivity().getString(R.string.plaine_mer));
                        pm2.setTextColor(isBasseMer ? bleuIntColor : rougeIntColor);
                        pm2.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                        pm2Period.setText(descriptionHelper.getTidePeriod(etale, this.entity));
                        pm2Height.setText(descriptionHelper.getTideHeight(etale));
                        if (etale.getCoeff() > 0) {
                            coff2 = etale.getCoeff();
                        }

                    }

                    idx++;
                }

                // A badge with no positive coefficient becomes INVISIBLE, not GONE, so it keeps
                // its space in the layout.
                if (coff1 > 0) {
                    renderCoff(coff1, coeff1TextView);
                } else {
                    coeff1TextView.setVisibility(View.INVISIBLE);
                }
                if (coff2 > 0) {
                    renderCoff(coff2, coeff2TextView);
                } else {
                    coeff2TextView.setVisibility(View.INVISIBLE);
                }

                // Hide views based on the idx value
                if (idx == 0) {
                    // idx now equals the number of tides seen, and the rows after that count are
                    // hidden. For example, three tides hide only the fourth row; with four or
                    // more, no row is hidden here.
                    tideChild1.setVisibility(View.GONE);
                    tideChild2.setVisibility(View.GONE);
                    tideChild3.setVisibility(View.GONE);
                    tideChild4.setVisibility(View.GONE);
                } else if (idx == 1) {
                    tideChild2.setVisibility(View.GONE);
                    tideChild3.setVisibility(View.GONE);
                    tideChild4.setVisibility(View.GONE);
                } else if (idx == 2) {
                    tideChild3.setVisibility(View.GONE);
                    tideChild4.setVisibility(View.GONE);
                } else if (idx == 3) {
                    tideChild4.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // Any exception, for example from the helper's formatting, is only logged. Rows
            // already filled stay as they are and the rest keep their layout state.
            AppLog.e(TAG, e.toString());
        }


    }

    /**
     * Shows the coefficient as text and picks a fill colour by band: 1–40, 41–60, 61–80, 81–100
     * and 101 and above. The first two bands get black text and the others white. For example, 75
     * falls in the 61–80 band with white text. A value of 0 or below matches no band and only sets
     * the text, but populateTideData calls this only for positive values.
     */
    private void renderCoff(int coff, CircleTextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText("" + coff);

        if (coff > 0 && coff <= 40) {
            textView.setSolidColor("#E9F2F9");
            textView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            textView.setStrokeWidth(0);
        } else if (coff >= 41 && coff <= 60) {
            textView.setSolidColor("#8CC0E3");
            textView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            textView.setStrokeWidth(0);
        } else if (coff >= 61 && coff <= 80) {
            textView.setSolidColor("#2A86C6");
            textView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            textView.setStrokeWidth(0);
        } else if (coff >= 81 && coff <= 100) {
            textView.setSolidColor("#0062A9");
            textView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            textView.setStrokeWidth(0);
        } else if (coff >= 101) {
            textView.setSolidColor("#004374");
            textView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            textView.setStrokeWidth(0);
        }
    }

    /**
     * Wraps the interpolated points in one smooth, filled data set without point circles or value
     * labels.
     */
    private LineData generateLineData() {

        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<Entry>();

        entries = getLineEntriesData(entries);

        LineDataSet set = new LineDataSet(entries, "");

        set.setDrawValues(false);
        set.setLineWidth(2.5f);
        set.setFillColor(Color.rgb(204, 229, 255));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawFilled(true);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        d.addDataSet(set);

        return d;

    }

    private ArrayList<Entry> getLineEntriesData(ArrayList<Entry> entries) {
        List<Etale> newEtale = new ArrayList<>();

        //Create fake midnight tide for render my first tide.------------
        Etale firstFackEtale;
        // The day is the text before "T" in the first tide's date, so the chart covers that
        // calendar day. With no tide the curve stays empty.
        if (dailyTide.getEtaleList() == null || dailyTide.getEtaleList().isEmpty()) {
            return entries;
        }
        // Both bounds use the first tide's date prefix. The end bound is 23:59, not midnight, so
        // it stays inside the same day.
        String initialDate = dailyTide.getEtaleList().get(0).getDateTideStr().split("T")[0] + " 00:00:00";
        String finalDate = dailyTide.getEtaleList().get(0).getDateTideStr().split("T")[0] + " 23:59:00";

        // cal is the sampling clock. It starts at this day's midnight and the loop moves it
        // forward before each point, so no point sits at 00:00.
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(DateUtils.stringToDateFormat().parse(initialDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Left boundary. When the previous day has tides, its last tide is used, so the curve runs
        // across midnight. Otherwise a tide of the opposite type is invented at 00:00: half the
        // first height when the first is "PM", one and a half times it otherwise. Example: a first
        // PM at 4.0 m gives a BM of 2.0 m, and a first BM at 1.0 m gives a PM of 1.5 m.
        if (previousTide != null && previousTide.getEtaleList() != null && !previousTide.getEtaleList().isEmpty()) {
            firstFackEtale = previousTide.getEtaleList().get(previousTide.getEtaleList().size() - 1);
        } else if (dailyTide.getEtaleList().get(0).getEtaleType().equals("PM")) {
            Etale etaleToAdd;
            try {
                double tempDbl = dailyTide.getEtaleList().get(0).getHeight().meterValue();
                etaleToAdd = new Etale(DateUtils.stringToDateFormat().parse(initialDate),
                        DateUtils.stringToDateFormat().parse(initialDate),
                        "BM",
                        new LengthUnit(tempDbl - (tempDbl / 2)), 0);
                firstFackEtale = etaleToAdd;
            } catch (ParseException pe) {
                AppLog.e(TAG, pe.toString());
                firstFackEtale = null;
            }
        } else {
            Etale etaleToAdd;
            try {
                double tempDbl = dailyTide.getEtaleList().get(0).getHeight().meterValue();
                etaleToAdd = new Etale(DateUtils.stringToDateFormat().parse(initialDate),
                        DateUtils.stringToDateFormat().parse(initialDate),
                        "PM",
                        new LengthUnit(tempDbl + (tempDbl / 2)), 0);
                firstFackEtale = etaleToAdd;
            } catch (ParseException pe) {
                AppLog.e(TAG, pe.toString());
                firstFackEtale = null;
            }
        }
        // newEtale holds the left boundary, the day's tides in order, then the right boundary, so
        // it has at least three entries.
        newEtale.add(firstFackEtale);

        for (Etale et : dailyTide.getEtaleList()) {
            newEtale.add(et);
        }

        //Create fake midnight tide to render my last tide.------------
        Etale lastFackEtale;

        // Right boundary, mirroring the left: the next day's first tide, or an opposite-type tide
        // invented at 23:59. A last PM of 3.0 m gives a BM of 1.5 m; any other last tide of 1.0 m
        // gives a PM of 1.5 m.
        if (nextTide != null && nextTide.getEtaleList() != null && !nextTide.getEtaleList().isEmpty()) {
            lastFackEtale = nextTide.getEtaleList().get(0);
        } else if (dailyTide.getEtaleList().get(dailyTide.getEtaleList().size() - 1).getEtaleType().equals("PM")) {
            Etale etaleToAdd;
            try {
                double tempDbl = dailyTide.getEtaleList().get(dailyTide.getEtaleList().size() - 1).getHeight().meterValue();
                etaleToAdd = new Etale(DateUtils.stringToDateFormat().parse(finalDate),
                        DateUtils.stringToDateFormat().parse(finalDate),
                        "BM",
                        new LengthUnit(tempDbl - (tempDbl / 2)), 0);
                lastFackEtale = etaleToAdd;
            } catch (ParseException pe) {
                AppLog.e(TAG, pe.toString());
                lastFackEtale = null;
            }

        } else {
            Etale etaleToAdd;
            try {
                double tempDbl = dailyTide.getEtaleList().get(dailyTide.getEtaleList().size() - 1).getHeight().meterValue();
                etaleToAdd = new Etale(DateUtils.stringToDateFormat().parse(finalDate),
                        DateUtils.stringToDateFormat().parse(finalDate),
                        "PM",
                        new LengthUnit(tempDbl + (tempDbl / 2)), 0);
                lastFackEtale = etaleToAdd;
            } catch (ParseException pe) {
                AppLog.e(TAG, pe.toString());
                lastFackEtale = null;
            }
        }
        newEtale.add(lastFackEtale);


        // first and end index the pair of consecutive tides around the current sample. They start
        // on the left boundary and the day's first tide.
        int first = 0;
        int end = 1;
        int size = 1;
        // size starts at 1, so the loop runs 287 times at 5-minute steps, giving samples from
        // 00:05 to 23:55.
        while (size < 288) {

            // Calendar for Step 5 minutes.
            cal.add(Calendar.MINUTE, 5);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newEtale.get(first).getDateTide());

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(newEtale.get(end).getDateTide());

            // Move to the next pair of tides once the current time leaves the interval
            if (!calendar.before(cal) || cal.compareTo(calendar2) > 0) {
                // The pair moves forward one tide per sample at most. This keeps up as long as
                // consecutive tides are more than 5 minutes apart.
                first++;
                end++;
            }

            Etale e1 = newEtale.get(first);
            Etale e2 = newEtale.get(end);

            Calendar d1 = Calendar.getInstance();
            d1.setTime(e1.getDateTide());

            Calendar d2 = Calendar.getInstance();
            d2.setTime(e2.getDateTide());

            // tempMin is the pair's gap in whole minutes, truncated by toMinutes; tempMin2 is the
            // time left from the sample to e2.
            long mils = d2.getTime().getTime() - d1.getTime().getTime();
            double tempMin = TimeUnit.MILLISECONDS.toMinutes(mils);
            double val1 = e1.getHeightSerialization();
            double val2 = e2.getHeightSerialization();
            double height = val1 - val2;

            Calendar calx = (Calendar) cal.clone();

            long mils2 = d2.getTime().getTime() - calx.getTime().getTime();
            double tempMin2 = TimeUnit.MILLISECONDS.toMinutes(mils2);
            // The ratio is 1 at e1 and 0 at e2, so the cosine formula gives val1 at e1 and val2 at
            // e2. Example: val1 = 1.0 and val2 = 5.0 halfway through give cos(π/2) = 0, and 1.0 −
            // (−4.0 × 0.5) = 3.0.
            double pinssonPuiss = (tempMin2 / tempMin);

            // Cosine interpolation between the two tide heights
            double height_ = val1 - (height * (1 - ((Math.cos(Math.PI * (1 - pinssonPuiss)) + 1) / 2)));

            // Hour and minute of the sample in the default time zone, the same zone
            // Calendar.getInstance uses.
            SimpleDateFormat dLocalHH = new SimpleDateFormat("HH");
            SimpleDateFormat dLocalMM = new SimpleDateFormat("mm");

            String hourOfDayStr = dLocalHH.format(cal.getTime());
            String minuteOfDayStr = dLocalMM.format(cal.getTime());

            // Turns "HH.mm" into decimal hours through the float's string form. 14:30 becomes
            // 14.3, so the fraction 0.3 × 100 / 60 = 0.5 and x = 14.5. 09:05 becomes 9.05, giving
            // 0.05 × 100 / 60 ≈ 0.083 and x ≈ 9.083.
            float hmTime = Float.valueOf(hourOfDayStr + "." + minuteOfDayStr);
            float hmV = Float.valueOf(String.valueOf(hmTime).split("\\.")[0]);
            float minTemp = Float.valueOf("0." + String.valueOf(hmTime).split("\\.")[1]);
            float minTempToCalc = minTemp * 100 / 60;
            float hmTimeToCalc = hmV + minTempToCalc;

            // One chart point: x in decimal hours, matching the axis formatter, and y the
            // interpolated height.
            entries.add(new Entry(hmTimeToCalc, (float) height_));

            size++;

        }

        return entries;
    }

}
