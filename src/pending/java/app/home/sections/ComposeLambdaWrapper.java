package app.home.sections;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coroutine.t_2;

import app.coroutine3.h_2;
import app.coroutine3.p_2;

import u1.m_2;

import yt.j0_2;

/**
 * Compose callback taking a composer and an Integer. Mode 0 renders top-aligned sections and any
 * other mode renders aligned sections.
 */
public final class ComposeLambdaWrapper implements Function2 {
    public final int mode;
    public final t_2 layout;
    public final List items;
    public final Function1 onClick;
    public final m_2 handler;
    public final Function1 onChange;
    public final int flags;

    public ComposeLambdaWrapper(final t_2 style, final List state, final Function1 onClickCb, final m_2 content, final Function1 onAction, final int padding, final int type) {
        this.mode = type;
        this.layout = style;
        this.items = state;
        this.onClick = onClickCb;
        this.handler = content;
        this.onChange = onAction;
        this.flags = padding;
    }

    @Override
    public final Object invoke(final Object composer, final Object value) {
        switch (this.mode) {
            case 0:
                p_2 currentComposer = (p_2) composer;
                ((Integer) value).getClass();
                // The low bit of flags is set before h_2.t. The result is passed as the changed
                // argument.
                int changed = h_2.t(this.flags | 1);
                HomeSectionsLayout.renderTopAlignedSections(this.layout, this.items, this.onClick, this.handler, this.onChange, currentComposer, changed);
                return j0_2.a;
            default:
                p_2 otherComposer = (p_2) composer;
                ((Integer) value).getClass();
                int otherChanged = h_2.t(this.flags | 1);
                HomeSectionsLayout.renderAlignedSections(this.layout, this.items, this.onClick, this.handler, this.onChange, otherComposer, otherChanged);
                return j0_2.a;
        }
    }
}
