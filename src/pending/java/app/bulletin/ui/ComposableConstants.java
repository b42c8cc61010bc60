package app.bulletin.ui;

import u1.m_2;

public abstract class ComposableConstants {

    public static final m_2 skippableLambda;

    static {
        ComposableSkipLambda skipLambda = ComposableSkipLambda.INSTANCE;
        new m_2(-1577479833, skipLambda, false);
        // Built once when the class loads; every read of skippableLambda returns this same object.
        skippableLambda = new m_2(-1603047761, DayItemRenderer.INSTANCE, false);
    }
}
