package app.compose.generated;

/**
 * Reading either field initializes both, wrapping RowSlotRenderer.FOURTH and then FIFTH.
 */
public abstract class PreviewLambdas {

    public static final u1.m_2 fourthRowContent;

    public static final u1.m_2 fifthRowContent;

    static {
        RowSlotRenderer fourthRowSlot = RowSlotRenderer.FOURTH;

        fourthRowContent = new u1.m_2(-1037253874, fourthRowSlot, false);

        RowSlotRenderer fifthRowSlot = RowSlotRenderer.FIFTH;

        fifthRowContent = new u1.m_2(1702846838, fifthRowSlot, false);
    }
}
