package app.compose.generated;

/**
 * Built once during class initialization, so every reader gets the same three instances. Each one
 * wraps a shared singleton rather than a fresh lambda.
 */
public abstract class ThemeLambdas {

    public static final u1.m_2 emptyContent;

    public static final u1.m_2 dayHandlerContent;

    public static final u1.m_2 rowSlotContent;

    static {
        ComposableLambdaSingletons composableLambdaSingletons0 = ComposableLambdaSingletons.lambdaZero;

        emptyContent = new u1.m_2(1157523122, composableLambdaSingletons0, false);

        NoOpDayHandler dayHandler = NoOpDayHandler.FIRST;

        dayHandlerContent = new u1.m_2(866045539, dayHandler, false);

        RowSlotRenderer rowSlotRenderer0 = RowSlotRenderer.FIRST;

        rowSlotContent = new u1.m_2(-928676993, rowSlotRenderer0, false);
    }
}
