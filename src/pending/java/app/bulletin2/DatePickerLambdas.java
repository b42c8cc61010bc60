package app.bulletin2;

import u1.m_2;

public abstract class DatePickerLambdas {
    public static final m_2 primaryLambda;
    public static final m_2 secondaryLambda;

    static {
        new m_2(1482971897, ZoneNavButton.EMPTY, false);
        // The fields hold the PREVIOUS and NEXT button lambdas, each wrapped with its own fixed
        // key.
        primaryLambda = new m_2(-1594842712, ZoneNavButton.PREVIOUS, false);
        secondaryLambda = new m_2(-199390625, ZoneNavButton.NEXT, false);
    }
}
