package app.compose.generated;

/**
 * Only three of the twelve u1.m_2 objects are reachable; the other nine are built and dropped.
 * Reading any field runs the whole block, which also initializes ComposableLambdaSingletons,
 * NoOpDayHandler and RowSlotRenderer.
 */
public abstract class ScreenLambdas {

    public static final u1.m_2 emptyContent;

    public static final u1.m_2 sixthDayContent;

    public static final u1.m_2 seventhDayContent;

    // Lambdas that are not stored in a field are only constructed.
    static {
        ComposableLambdaSingletons composableLambdaSingletons0 = ComposableLambdaSingletons.lambdaOne;

        new u1.m_2(307749358, composableLambdaSingletons0, false);

        ComposableLambdaSingletons composableLambdaSingletons1 = ComposableLambdaSingletons.lambdaTwo;

        emptyContent = new u1.m_2(658874108, composableLambdaSingletons1, false);

        NoOpDayHandler fifthDayHandler = NoOpDayHandler.FIFTH;

        new u1.m_2(1467588509, fifthDayHandler, false);

        NoOpDayHandler sixthDayHandler = NoOpDayHandler.SIXTH;

        sixthDayContent = new u1.m_2(692330080, sixthDayHandler, false);

        NoOpDayHandler seventhDayHandler = NoOpDayHandler.SEVENTH;

        seventhDayContent = new u1.m_2(1818713259, seventhDayHandler, false);

        RowSlotRenderer secondRowSlot = RowSlotRenderer.SECOND;

        new u1.m_2(-1982669547, secondRowSlot, false);

        RowSlotRenderer thirdRowSlot = RowSlotRenderer.THIRD;

        new u1.m_2(1627408195, thirdRowSlot, false);

        ComposableLambdaSingletons composableLambdaSingletons2 = ComposableLambdaSingletons.lambdaThree;

        new u1.m_2(1662226240, composableLambdaSingletons2, false);

        ComposableLambdaSingletons composableLambdaSingletons3 = ComposableLambdaSingletons.lambdaFour;

        new u1.m_2(-1231329038, composableLambdaSingletons3, false);

        NoOpDayHandler secondDayHandler = NoOpDayHandler.SECOND;

        new u1.m_2(-2073423200, secondDayHandler, false);

        NoOpDayHandler thirdDayHandler = NoOpDayHandler.THIRD;

        new u1.m_2(-1524976843, thirdDayHandler, false);

        NoOpDayHandler fourthDayHandler = NoOpDayHandler.FOURTH;

        new u1.m_2(-138425682, fourthDayHandler, false);
    }
}
