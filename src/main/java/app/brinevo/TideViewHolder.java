/*
 * Holds the views of one tide-day row, looked up by id once in the constructor so binding code can
 * set them without repeated findViewById calls. Each of the two low and two high tide slots has a
 * main text, a height text and a period text. The row also has four child layouts inside a
 * container, two coefficient circles, a section container, a day label and two spacer views. Every
 * field is final and assigned only here.
 */
package app.brinevo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.views.CircleTextView;

public final class TideViewHolder extends RecyclerView.ViewHolder {
    public final TextView lowTide1;
    public final TextView lowTide1Height;
    public final TextView lowTide1Period;
    public final TextView lowTide2;
    public final TextView lowTide2Height;
    public final TextView lowTide2Period;
    public final TextView highTide1;
    public final TextView highTide1Height;
    public final TextView highTide1Period;
    public final TextView highTide2;
    public final TextView highTide2Height;
    public final TextView highTide2Period;
    public final LinearLayout tideChild1;
    public final LinearLayout tideChild2;
    public final LinearLayout tideChild3;
    public final LinearLayout tideChild4;
    public final LinearLayout tideContainer;
    public final View margin50View;
    public final View margin20View;
    /**
     * Coefficients use the custom CircleTextView, so the layout's tide_coff views must be of that
     * class or the constructor's cast fails.
     */
    public final CircleTextView coefficient1;
    public final CircleTextView coefficient2;
    public final RelativeLayout sectionContainer;
    public final TextView dayText;

    /**
     * Passes the row up as itemView; an id missing from the inflated layout leaves its field null,
     * and a view of another type makes its cast throw.
     */
    public TideViewHolder(View view) {
        super(view);
        this.tideContainer = (LinearLayout) view.findViewById(R.id.tide_container);
        this.tideChild1 = (LinearLayout) view.findViewById(R.id.tide_child1);
        this.tideChild2 = (LinearLayout) view.findViewById(R.id.tide_child2);
        this.tideChild3 = (LinearLayout) view.findViewById(R.id.tide_child3);
        this.tideChild4 = (LinearLayout) view.findViewById(R.id.tide_child4);
        this.lowTide1 = (TextView) view.findViewById(R.id.bm1);
        this.lowTide1Period = (TextView) view.findViewById(R.id.bm1_period);
        this.lowTide1Height = (TextView) view.findViewById(R.id.bm1_height);
        this.lowTide2 = (TextView) view.findViewById(R.id.bm2);
        this.lowTide2Period = (TextView) view.findViewById(R.id.bm2_period);
        this.lowTide2Height = (TextView) view.findViewById(R.id.bm2_height);
        this.highTide1 = (TextView) view.findViewById(R.id.pm1);
        this.highTide1Period = (TextView) view.findViewById(R.id.pm1_period);
        this.highTide1Height = (TextView) view.findViewById(R.id.pm1_height);
        this.highTide2 = (TextView) view.findViewById(R.id.pm2);
        this.highTide2Period = (TextView) view.findViewById(R.id.pm2_period);
        this.highTide2Height = (TextView) view.findViewById(R.id.pm2_height);
        this.coefficient1 = (CircleTextView) view.findViewById(R.id.tide_coff_1);
        this.coefficient2 = (CircleTextView) view.findViewById(R.id.tide_coff_2);
        this.sectionContainer = (RelativeLayout) view.findViewById(R.id.tide_section_container);
        // Spacer views are kept as plain View, with no cast.
        this.margin50View = view.findViewById(R.id.margin_50_dp_view);
        this.margin20View = view.findViewById(R.id.margin_20_dp_view);
        this.dayText = (TextView) view.findViewById(R.id.day_textview);
    }
}
