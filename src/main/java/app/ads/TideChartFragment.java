package app.ads;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ads.view.TextMarkerView;
import app.view.ViewMapUtils;
import app.util.DateFormats;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.TideChartActivity;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.data.model.tide.DailyTide;
import com.zenvitix.marine.androidapp.data.model.tide.Etale;
import com.zenvitix.marine.androidapp.data.model.units.LengthUnit;
import com.zenvitix.marine.androidapp.views.CircleTextView;
import com.zenvitix.marine.androidapp.views.VerticalTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TideChartFragment extends BaseAdsFragment {

    public LineChart chart;
    /**
     * Read back from the saved state in onCreateView and passed to ViewMapUtils.formatTideTime for
     * each table row.
     */
    public Entity entity;
    public LinearLayout tideContainer;
    /**
     * The four table rows, filled in list order: the bm1, pm1, bm2 and pm2 views belong to rows
     * one to four, whatever tide type each etale has.
     */
    public LinearLayout tideChild1, tideChild2, tideChild3, tideChild4;
    public TextView copyrightText;
    public TextView pm2Height, pm2Period, pm2, bm2Height, bm2Period, bm2,
            pm1Height, pm1Period, pm1, bm1, bm1Period, bm1Height;
    public CircleTextView coeff2View, coeff1View;
    /**
     * Cast to TideChartActivity in onStart, so when set it must be that activity.
     */
    public TideChartHost host;

    /**
     * previousTide and nextTide only supply the anchors before the first and after the last etale
     * of dailyTide, and either may be null.
     */
    public DailyTide previousTide;
    public DailyTide dailyTide;
    public DailyTide nextTide;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_tide_chart, container, false);
        // Only entity is restored from saved state; the tides are read again from the arguments on
        // every creation.
        if (savedInstanceState != null) {
            entity = savedInstanceState.getParcelable("entity");
        }
        chart = view.findViewById(R.id.chart);
        VerticalTextView verticalTextView = view.findViewById(R.id.yaxis_label);
        tideContainer = view.findViewById(R.id.tide_container);
        copyrightText = view.findViewById(R.id.copyright_textview);
        coeff2View  = view.findViewById(R.id.tide_coff_2);
        coeff1View  = view.findViewById(R.id.tide_coff_1);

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

        if (getArguments() != null) {
            String copyright = getArguments().getString("copyRight");
            copyrightText.setText(copyright);

            previousTide = getArguments().getParcelable("previousTide");
            dailyTide = getArguments().getParcelable("dailyTide");
            nextTide = getArguments().getParcelable("nextTide");
            // dailyTide is required here: its etale list decides whether the table shows at all,
            // and it also drives the chart below.
            List<Etale> list = dailyTide.getEtaleList();

            try {
                if (list != null && !list.isEmpty()) {
                    // A value of -1 means no coefficient has been seen. Rows one and two feed
                    // coeff1 and rows three and four feed coeff2, and the last positive value
                    // wins. With coefficients 0, 85, 0, 90 on four etales, coeff1 is 85 and coeff2
                    // is 90.
                    int coeff1 = -1;
                    int coeff2 = -1;
                    int colorGreen = ContextCompat.getColor(getActivity(), R.color.basse_mer_text_color);
                    int colorBlue = ContextCompat.getColor(getActivity(), R.color.plaine_mer_text_color);
                    int i = 0;
                    for (Etale etale : list) {
                        boolean boolTide = etale.isHighTide();
                        // High tides get the plaine_mer label, the blue color and the
                        // bulletin_mer_haute icon; every other tide gets basse_mer, green and
                        // bulletin_mer_basse.
                        Drawable leftDrawable = ContextCompat.getDrawable(requireContext(),!boolTide ? R.drawable.bulletin_mer_basse : R.drawable.bulletin_mer_haute);
                        // Etales past the fourth are still counted in i but are not shown in the
                        // table.
                        if (i == 0) {
                            tideChild1.setVisibility(View.VISIBLE);
                            bm1.setText(!boolTide ? getActivity().getString(R.string.basse_mer) : getActivity().getString(R.string.plaine_mer));
                            bm1.setTextColor(!boolTide ? colorGreen : colorBlue);
                            bm1.setCompoundDrawablesWithIntrinsicBounds( leftDrawable, null, null, null);
                            bm1Period.setText(ViewMapUtils.formatTideTime(etale, entity));
                            bm1Height.setText(ViewMapUtils.formatTideHeight(etale));
                            coeff1 = etale.getCoeff() > 0 ? etale.getCoeff() : coeff1;
                        } else if (i == 1) {
                            tideChild2.setVisibility(View.VISIBLE);
                            pm1.setText(!boolTide ? getActivity().getString(R.string.basse_mer) : getActivity().getString(R.string.plaine_mer));
                            pm1.setTextColor(!boolTide ? colorGreen : colorBlue);
                            pm1.setCompoundDrawablesWithIntrinsicBounds( leftDrawable, null, null, null);
                            pm1Period.setText(ViewMapUtils.formatTideTime(etale, entity));
                            pm1Height.setText(ViewMapUtils.formatTideHeight(etale));
                            coeff1 = etale.getCoeff() > 0 ? etale.getCoeff() : coeff1;
                        } else if (i == 2) {
                            tideChild3.setVisibility(View.VISIBLE);
                            bm2.setText(!boolTide ? getActivity().getString(R.string.basse_mer) : getActivity().getString(R.string.plaine_mer));
                            bm2.setTextColor(!boolTide ? colorGreen : colorBlue);
                            bm2.setCompoundDrawablesWithIntrinsicBounds( leftDrawable, null, null, null);
                            bm2Period.setText(ViewMapUtils.formatTideTime(etale, entity));
                            bm2Height.setText(ViewMapUtils.formatTideHeight(etale));
                            coeff2 = etale.getCoeff() > 0 ? etale.getCoeff() : coeff2;
                        } else if (i == 3) {
                            tideChild4.setVisibility(View.VISIBLE);
                            pm2.setText(!boolTide ? getActivity().getString(R.string.basse_mer) : getActivity().getString(R.string.plaine_mer));
                            pm2.setTextColor(!boolTide ? colorGreen : colorBlue);
                            pm2.setCompoundDrawablesWithIntrinsicBounds( leftDrawable, null, null, null);
                            pm2Period.setText(ViewMapUtils.formatTideTime(etale, entity));
                            pm2Height.setText(ViewMapUtils.formatTideHeight(etale));
                            coeff2 = etale.getCoeff() > 0 ? etale.getCoeff() : coeff2;
                        }
                        i++;
                    }
                    // A circle with no positive coefficient is made INVISIBLE rather than GONE, so
                    // it keeps its space in the layout.
                    if(coeff1 > 0) {
                        showCoefficient(coeff1, coeff1View);
                    }else{
                        coeff1View.setVisibility(View.INVISIBLE);
                    }
                    if(coeff2 > 0) {
                        showCoefficient(coeff2, coeff2View);
                    }else{
                        coeff2View.setVisibility(View.INVISIBLE);
                    }
                    // i now holds the number of etales, and rows past that count are removed with
                    // GONE: two etales leave rows three and four out, and four or more keep every
                    // row.
                    if(i == 0) {
                        tideChild1.setVisibility(View.GONE);
                        tideChild2.setVisibility(View.GONE);
                        tideChild3.setVisibility(View.GONE);
                        tideChild4.setVisibility(View.GONE);
                    }else if(i == 1) {
                        tideChild2.setVisibility(View.GONE);
                        tideChild3.setVisibility(View.GONE);
                        tideChild4.setVisibility(View.GONE);
                    }else if(i == 2) {
                        tideChild3.setVisibility(View.GONE);
                        tideChild4.setVisibility(View.GONE);
                    }else if(i == 3) {
                        tideChild4.setVisibility(View.GONE);
                    }
                } else {
                    // An empty or missing etale list hides the whole table.
                    tideContainer.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.toString();
            }
        }

        chart.setDrawGridBackground(true);
        Description description = chart.getDescription();
        description.setText("");

        TextMarkerView mv = new TextMarkerView(getActivity(), R.layout.marker_tide_chart);
        // label is set to the tvContent view from the marker's own layout.
        mv.label = (TextView) mv.findViewById(R.id.tvContent);
        chart.setMarker(mv); // Set the marker to the chart

        Legend l = chart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        // Both axes start at 0 m, and the right axis is disabled, so heights are read on the left
        // axis, which the data set is tied to.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);


        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelRotationAngle(-90f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X values are hours as decimals from 0 up to just under 24, so a granularity of 1 gives
        // at most one label per hour.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);  //minimum axis-step (interval) is 1
        // Labels the x axis with the hour of the day
        xAxis.setValueFormatter((value, axis) -> {
            // The value is truncated to an int to pick its label; values outside 0 to 23 get an
            // empty label.
            int index = (int) value;
            return index >= 0 && index < HOURS.length ? HOURS[index] : "";
        });

        LineData data = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Etale> etaleList = new ArrayList<>();

        // The day is taken from the date part, before "T", of the first etale. The chart is
        // therefore left without data when dailyTide has no etale, as when the table above was hidden.
        if (dailyTide.getEtaleList() == null || dailyTide.getEtaleList().isEmpty()) {
            return view;
        }
        // For a first etale whose text has date part D before the "T", the two strings are D
        // followed by 00:00:00 and by 23:59:00, in the form DateFormats.getDateTimeFormat parses.
        String startDateStr = dailyTide.getEtaleList().get(0).getDateTideStr().split("T")[0] + " 00:00:00";
        String endDateStr = dailyTide.getEtaleList().get(0).getDateTideStr().split("T")[0] + " 23:59:00";

        // calendar5 is the sample clock: it starts at midnight of the day when parsing succeeds,
        // and otherwise stays at the current time.
        Calendar calendar5 = Calendar.getInstance();
        Date date = null;
        try {
            date = DateFormats.getDateTimeFormat().parse(startDateStr);
            calendar5.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Etale etaleStart = null;

        // The first interpolation anchor is the previous day's last etale when it has one.
        // Otherwise a tide of the opposite type is invented at 00:00. A first PM of 4.0 m gives a
        // BM of 2.0 m, and a first BM of 1.0 m gives a PM of 1.5 m.
        if (previousTide != null && previousTide.getEtaleList() != null && !previousTide.getEtaleList().isEmpty()) {
            etaleStart = previousTide.getEtaleList().get(previousTide.getEtaleList().size() - 1);
        } else {
            if (dailyTide.getEtaleList().get(0).getEtaleType().equals("PM")) {
                try {
                    double height = dailyTide.getEtaleList().get(0).getHeight().meterValue() - (dailyTide.getEtaleList().get(0).getHeight().meterValue() / 2);
                    etaleStart = new Etale(DateFormats.getDateTimeFormat().parse(startDateStr), DateFormats.getDateTimeFormat().parse(startDateStr), "BM", new LengthUnit(height), 0);
                } catch (ParseException e) {
                    e.toString();
                }
            } else {
                try {
                    double height = dailyTide.getEtaleList().get(0).getHeight().meterValue() + (dailyTide.getEtaleList().get(0).getHeight().meterValue() / 2);
                    etaleStart = new Etale(DateFormats.getDateTimeFormat().parse(startDateStr), DateFormats.getDateTimeFormat().parse(startDateStr), "PM", new LengthUnit(height), 0);
                } catch (ParseException e) {
                    e.toString();
                }
            }
        }
        // etaleList holds the start anchor, then all of the day's etales, then the end anchor, so
        // samples near midnight interpolate toward a tide on the other side of it.
        etaleList.add(etaleStart);
        etaleList.addAll(dailyTide.getEtaleList());
        Etale etaleEnd = null;
        // The end anchor mirrors the start: it is the next day's first etale, or else an invented
        // tide of the opposite type at 23:59 with half the last height added or taken away. A last
        // BM of 2.0 m gives a PM of 3.0 m.
        if (nextTide != null && nextTide.getEtaleList() != null && !nextTide.getEtaleList().isEmpty()) {
            etaleEnd = nextTide.getEtaleList().get(0);
        } else {
            if (dailyTide.getEtaleList().get(dailyTide.getEtaleList().size() - 1).getEtaleType().equals("PM")) {
                try {
                    double height = dailyTide.getEtaleList().get(dailyTide.getEtaleList().size() - 1).getHeight().meterValue() - (dailyTide.getEtaleList().get(dailyTide.getEtaleList().size() - 1).getHeight().meterValue() / 2);
                    etaleEnd = new Etale(DateFormats.getDateTimeFormat().parse(endDateStr), DateFormats.getDateTimeFormat().parse(endDateStr), "BM", new LengthUnit(height), 0);
                } catch (ParseException e) {
                    e.toString();
                }
            } else {
                try {
                    double height = dailyTide.getEtaleList().get(dailyTide.getEtaleList().size() - 1).getHeight().meterValue() + (dailyTide.getEtaleList().get(dailyTide.getEtaleList().size() - 1).getHeight().meterValue() / 2);
                    etaleEnd = new Etale(DateFormats.getDateTimeFormat().parse(endDateStr), DateFormats.getDateTimeFormat().parse(endDateStr), "PM", new LengthUnit(height), 0);
                } catch (ParseException e) {
                    e.toString();
                }
            }
        }
        etaleList.add(etaleEnd);

        // The indices of two consecutive entries of etaleList that bracket the current sample;
        // they always stay one apart.
        int indexTideDepart = 0;
        int indexTideArrivee = 1;
        // The clock moves before each sample, so the 287 samples, five minutes apart, cover 00:05
        // to 23:55.
        for (int i = 1; i < 288; i++) {
            calendar5.add(Calendar.MINUTE, 5);
            Calendar begin = Calendar.getInstance();
            begin.setTime(etaleList.get(indexTideDepart).getDateTide());
            Calendar end = Calendar.getInstance();
            end.setTime(etaleList.get(indexTideArrivee).getDateTide());
            // The pair is kept while the sample is after the earlier tide and no later than the
            // later one; otherwise it moves forward by a single entry for this sample.
            if (begin.before(calendar5) && calendar5.compareTo(end) <= 0) {
                // don't increase tide departure and arrival
            } else {
                indexTideDepart = indexTideDepart + 1;
                indexTideArrivee = indexTideArrivee + 1;
            }
            Etale etaleStartProduction = etaleList.get(indexTideDepart);
            Etale etaleEndProduction = etaleList.get(indexTideArrivee);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(etaleStartProduction.getDateTide());
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(etaleEndProduction.getDateTide());
            // duration is the minutes between the two tides, and minutesMaree below is the minutes
            // left until the later tide.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(calendar2.getTime().getTime() - calendar.getTime().getTime());
            Double duration = Double.valueOf(minutes);
            double height = etaleStartProduction.getHeightSerialization();
            double differenceHeight = height - etaleEndProduction.getHeightSerialization();

            Calendar calendar3 = (Calendar) calendar5.clone();
            long minutesMaree = TimeUnit.MILLISECONDS.toMinutes(calendar2.getTime().getTime() - calendar3.getTime().getTime());
            // Cosine interpolation between the two surrounding tides
            double division = ((Math.cos((1.0 - (Double.valueOf(minutesMaree) / duration)) * Math.PI) + 1.0) / 2.0);
            // With r = minutesMaree / duration, division falls from 1 at the earlier tide to 0 at
            // the later one, so the height moves from the earlier height to the later. From 1.0 m
            // at 00:00 to 5.0 m at 06:00, a sample at 03:00 has r = 0.5, division 0.5 and
            // difference -4.0, so the height is -0.5 × -4.0 + 1.0 = 3.0 m.
            double maresHeight = -(1.0 - division) * differenceHeight + height;

            DateFormat dateFormat = new SimpleDateFormat("HH");
            DateFormat dateFormat2 = new SimpleDateFormat("mm");

            // The "HH.mm" text is read as a float and split again to get the minutes as a fraction
            // of an hour. For 07:30, "07.30" becomes 7.3, so the hour is 7 and the minute part
            // 0.3; times 100 / 60 that gives 0.5, and x is 7.5. For 07:05 the float prints as
            // 7.05, giving 5/60 of an hour.
            Float dateFloat = Float.valueOf(dateFormat.format(calendar5.getTime()) + "." + dateFormat2.format(calendar5.getTime()));
            Float heure = Float.valueOf(String.valueOf(dateFloat).split("\\.")[0]);
            Float minute = Float.valueOf("0." + String.valueOf(dateFloat).split("\\.")[1]);
            Float minuteGraphique = minute * 100 / 60f;

            float valeurFloat = heure + minuteGraphique;
            entries.add(new Entry(valeurFloat, (float)maresHeight));
        }

        LineDataSet set = createSet(entries);
        data.addDataSet(set);

        float temp = 0.25f;
        // The x axis ends a quarter hour past the last point, at about 24.17 for a last sample at
        // 23:55.
        float max = data.getXMax() + temp;

        xAxis.setAxisMaximum(max);
        chart.setData(data);
        chart.invalidate();
        return view;
    }

    /**
     * Colors the circle by coefficient band (up to 40, 41 to 60, 61 to 80, 81 to 100, and 101
     * upward), darker with each band, with black text on the two lighter bands and white on the
     * rest. A value of 0 or less gets its text but keeps the circle's existing colors;
     * onCreateView calls this only for positive values.
     */
    public final void showCoefficient(int coefficient, CircleTextView coeffView) {

        coeffView.setVisibility(View.VISIBLE);
        coeffView.setText(coefficient + "");

        // Set the text background and color based on the coefficient
        if (coefficient > 0 && coefficient <= 40) {
            coeffView.setSolidColor("#E9F2F9"); // Light blue background
            coeffView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            coeffView.setStrokeWidth(0);
        } else if (coefficient >= 41 && coefficient <= 60) {
            coeffView.setSolidColor("#8CC0E3"); // Medium blue background
            coeffView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
            coeffView.setStrokeWidth(0);
        } else if (coefficient >= 61 && coefficient <= 80) {
            coeffView.setSolidColor("#2A86C6"); // Stronger blue background
            coeffView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            coeffView.setStrokeWidth(0);
        } else if (coefficient >= 81 && coefficient <= 100) {
            coeffView.setSolidColor("#0062A9"); // Darker blue background
            coeffView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            coeffView.setStrokeWidth(0);
        } else if (coefficient >= 101) {
            coeffView.setSolidColor("#004374"); // Very dark blue background
            coeffView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            coeffView.setStrokeWidth(0);
        }
    }


    /**
     * Draws the points as a filled smooth curve with no circles or value labels, tied to the left
     * axis.
     */
    private LineDataSet createSet(ArrayList<Entry> entries) {

        LineDataSet realtimeChart = new LineDataSet(entries, "");
        realtimeChart.setDrawValues(false);
        realtimeChart.setLineWidth(2.5f);
        realtimeChart.setFillColor(Color.rgb(204, 229, 255));
        realtimeChart.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        realtimeChart.setDrawFilled(true);
        realtimeChart.setDrawCircles(false);
        realtimeChart.setDrawCircleHole(false);
        realtimeChart.setAxisDependency(YAxis.AxisDependency.LEFT);

        return realtimeChart;
    }

    /**
     * Labels for the x axis: the entry at index h is the hour h, from 0 to 23.
     */
    public final String[] HOURS = new String[]{
            "00:00", "01:00", "02:00",
            "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00",
            "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"
    };

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // entity is the only state saved, and onCreateView reads it back under the same "entity"
        // key.
        outState.putParcelable("entity", entity);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each time the fragment starts it is put under key 0 in the activity's viewCache,
        // replacing whatever that key held.
        if (host != null) {
            ((TideChartActivity) host).viewCache.put(0, this);
        }
    }
}
