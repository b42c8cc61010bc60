package app.home2;

import u1.m_2;

public abstract class ComposableHolderB {
    public static final m_2 composableLambda;

    static {
        // ThirdLambda is wrapped once at class load, and every reader shares this instance.
        composableLambda = new m_2(1050570485, ComposableLambdas.ThirdLambda, false);
    }
}
