package transition;

import android.graphics.drawable.Drawable;

import app.image.ConfigAccess;

import kotlin.NoWhenBranchMatchedException;

import result.ErrorState;
import result.EventSwitchMap;
import result.StateHolder;

public final class ImmediateTransition implements Transition {
    public final ConfigAccess target;
    public final StateHolder source;

    public ImmediateTransition(ConfigAccess target, StateHolder source) {
        this.target = target;
        this.source = source;

    }

    @Override
    public void start() {
        Drawable drawable;
        // The drawable is read from the two supported result types. Any other StateHolder throws
        // NoWhenBranchMatchedException instead of being shown.
        if(source instanceof ErrorState) {
            drawable = ((ErrorState) source).drawable;
        } else if (source instanceof EventSwitchMap) {
            drawable = ((EventSwitchMap) source).drawable;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
















}
