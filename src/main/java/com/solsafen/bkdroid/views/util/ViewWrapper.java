/*
 * Wraps one possibly null view behind fluent setters that each return the wrapper for chaining.
 * Generic View calls are skipped when the view is null. Calls meant for TextView, ImageView,
 * ProgressBar, Checkable or CompoundButton are skipped when the view is not of that type, which
 * also covers null, so one chain can run on any view without checks. Equality, hash code and text
 * follow the wrapped view.
 */
package com.solsafen.bkdroid.views.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ViewWrapper {

    private static final String TAG = ViewWrapper.class.getSimpleName();

    /**
     * May be null; every method checks it before use, and it is set only in the constructor.
     */
    private View mView;

    public ViewWrapper(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    /**
     * Intercepter les méthode du TextView
     */
    public ViewWrapper setText(int resid) {
        // Any TextView subclass, such as Button or EditText, passes this check; other views ignore
        // the call.
        if (mView instanceof TextView) {
            ((TextView) mView).setText(resid);
        }
        return this;
    }

    public ViewWrapper setText(String text) {
        if (mView instanceof TextView) {
            ((TextView) mView).setText(text);
        }
        return this;
    }

    /**
     * Intercepter les méthode du View
     */
    public ViewWrapper setOnClickListener(View.OnClickListener listener) {
        if (mView != null) {
            mView.setOnClickListener(listener);
        }
        return this;
    }

    public ViewWrapper setOnLongClickListener(View.OnLongClickListener listener) {
        if (mView != null) {
            mView.setOnLongClickListener(listener);
        }
        return this;
    }

    public ViewWrapper setOnTouchListener(View.OnTouchListener listener) {
        if (mView != null) {
            mView.setOnTouchListener(listener);
        }
        return this;
    }

    public ViewWrapper setOnKeyListener(View.OnKeyListener listener) {
        if (mView != null) {
            mView.setOnKeyListener(listener);
        }
        return this;
    }

    public ViewWrapper setSelected(boolean select) {
        if (mView != null) {
            mView.setSelected(select);
        }
        return this;
    }

    public ViewWrapper setSelected() {
        return setSelected(true);
    }

    public ViewWrapper setUnselected() {
        return setSelected(false);
    }

    public ViewWrapper setProgress(int progress) {
        if (mView instanceof ProgressBar) {
            ((ProgressBar) mView).setProgress(progress);
        }
        return this;
    }

    /**
     * Treats progressPerCent as a fraction of the bar's max, not as a 0 to 100 percentage.
     */
    public ViewWrapper setProgress(double progressPerCent) {
        if (mView instanceof ProgressBar) {
            ProgressBar pb = (ProgressBar) mView;
            int max = pb.getMax();
            // Math.round returns a long, hence the cast. Example: max 200 and 0.375 give 75; max
            // 100 and 0.333 give 33.3, rounded to 33; 1.0 gives max.
            int progress = (int) Math.round(max * progressPerCent);
            pb.setProgress(progress);
        }
        return this;
    }

    /**
     * Intercepter les méthode du View
     */
    public ViewWrapper setVisibility(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE; each of the three shorthands below
        // passes one of them.
        if (mView != null) {
            mView.setVisibility(visibility);
        }
        return this;
    }

    public ViewWrapper setVisible() {
        return setVisibility(View.VISIBLE);
    }

    public ViewWrapper setInvisible() {
        return setVisibility(View.INVISIBLE);
    }

    public ViewWrapper setVisibilityGone() {
        return setVisibility(View.GONE);
    }

    /**
     * Intercepter les méthode du ImageView
     */
    public ViewWrapper setImageResource(int resId) {
        // Only ImageView and its subclasses accept an image here; other views ignore it silently.
        if (mView instanceof ImageView) {
            ((ImageView) mView).setImageResource(resId);
        }
        return this;
    }

    public ViewWrapper setImageURI(Uri uri) {
        if (mView instanceof ImageView) {
            ((ImageView) mView).setImageURI(uri);
        }
        return this;
    }

    public ViewWrapper setImageDrawable(Drawable drawable) {
        if (mView instanceof ImageView) {
            ((ImageView) mView).setImageDrawable(drawable);
        }
        return this;
    }

    public ViewWrapper setImageBitmap(Bitmap bm) {
        if (mView instanceof ImageView) {
            ((ImageView) mView).setImageBitmap(bm);
        }
        return this;
    }

    /**
     * Intercepter les méthode du View
     */
    public ViewWrapper setBackgroundColor(int color) {
        if (mView != null) {
            mView.setBackgroundColor(color);
        }
        return this;
    }

    public ViewWrapper setBackgroundResource(int resid) {
        if (mView != null) {
            mView.setBackgroundResource(resid);
        }
        return this;
    }

    public ViewWrapper setBackgroundDrawable(Drawable d) {
        if (mView != null) {
            mView.setBackgroundDrawable(d);
        }
        return this;
    }

    public ViewWrapper setPadding(int left, int top, int right, int bottom) {
        if (mView != null) {
            mView.setPadding(left, top, right, bottom);
        }
        return this;
    }

    /**
     * Intercepter les méthode du View
     */
    public ViewGroup.LayoutParams getLayoutParams() {
        // Unlike the setters, this returns null rather than the wrapper when there is no view, so
        // its result cannot be chained.
        if (mView != null) {
            return mView.getLayoutParams();
        }
        return null;
    }

    public ViewWrapper setLayoutParams(ViewGroup.LayoutParams params) {
        if (mView != null) {
            mView.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Intercepter les méthode du TextView
     */
    public ViewWrapper setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Explicit drawables must already have bounds set for setCompoundDrawables to draw them.
        // The intrinsic-bounds variants below size them automatically, and their int form takes
        // resource ids, where 0 means none.
        if(mView instanceof TextView) {
            ((TextView)mView).setCompoundDrawables(left, top, right, bottom);
        }
        return this;
    }

    public ViewWrapper setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        if(mView instanceof TextView) {
            ((TextView)mView).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
        return this;
    }

    public ViewWrapper setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if(mView instanceof TextView) {
            ((TextView)mView).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
        return this;
    }

    /**
     * Intercepter les méthode du view implement Checkable
     */
    public ViewWrapper setChecked(boolean checked) {
        // Checkable is an interface, so this covers CheckBox, RadioButton, Switch and any custom
        // view that implements it.
        if(mView instanceof Checkable) {
            ((Checkable)mView).setChecked(checked);
        }
        return this;
    }

    public boolean isChecked() {
        // A view that is not Checkable, or no view at all, reads as unchecked.
        return mView instanceof Checkable ? ((Checkable)mView).isChecked() : false;
    }

    public ViewWrapper toggle() {
        if(mView instanceof Checkable) {
            ((Checkable)mView).toggle();
        }
        return this;
    }
    
    /**
     * Intercepter les méthode du CompoundButton
     */
    public ViewWrapper setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Narrower than Checkable: a custom Checkable view that is not a CompoundButton never gets
        // this listener.
        if(mView instanceof CompoundButton) {
            ((CompoundButton)mView).setOnCheckedChangeListener(listener);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the wrapped views, so two wrappers of the same view are equal, and a wrapper
        // also equals that bare view. With no view the result is false for any argument, the
        // wrapper itself included.
        if (mView != null) {
            if (o instanceof ViewWrapper) {
                return mView.equals(((ViewWrapper) o).getView());
            }
            if (o instanceof View) {
                return mView.equals(o);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals for a non-null view; with no view it falls back to identity hashing.
        return mView != null ? mView.hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        // Delegates to the view, so logging a wrapper prints the view itself.
        return mView != null ? mView.toString() : super.toString();
    }
}
