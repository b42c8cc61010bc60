/*
 * Turns enum ordinals into the case numbers used by switches on ViewState and MraidCommand. Such a
 * switch reads map[constant.ordinal()] and branches on the stored value. ViewState ordinals 0 and
 * 2 map to 1 and 2, and MraidCommand ordinals 0 to 8 map to 1 to 9.
 */
package adview;

public abstract class EnumSwitchMaps {
    /**
     * Ordinals never assigned, such as ViewState ordinal 1, keep the value 0 and match no case
     * label.
     */
    public static final int[] $SwitchMap$adview$ViewState = new int[ViewState.values().length];
    public static final int[] $SwitchMap$adview$MraidCommand;

    static {
        try {
            $SwitchMap$adview$ViewState[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adview$ViewState[2] = 2;
        } catch (NoSuchFieldError e) {}
        // The indexes are literal, so MraidCommand needs at least nine constants and ViewState at
        // least three. Otherwise class initialization fails with an
        // ArrayIndexOutOfBoundsException.
        $SwitchMap$adview$MraidCommand = new int[MraidCommand.values().length];
        try {
            $SwitchMap$adview$MraidCommand[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adview$MraidCommand[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adview$MraidCommand[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adview$MraidCommand[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adview$MraidCommand[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adview$MraidCommand[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adview$MraidCommand[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adview$MraidCommand[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adview$MraidCommand[8] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
