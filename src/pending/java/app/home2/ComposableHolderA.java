package app.home2;

import u1.m_2;

public abstract class ComposableHolderA {
    public static final m_2 composableFirst;

    static {
        new m_2(-354776159, ComposableLambdas.DefaultLambda, false);
        new m_2(708447216, PlaceholderSection.INSTANCE, false);
        // The field wraps SecondLambda under its own fixed key.
        composableFirst = new m_2(-1699234947, ComposableLambdas.SecondLambda, false);
    }
}
