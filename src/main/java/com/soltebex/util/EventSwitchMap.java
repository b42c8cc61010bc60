package com.soltebex.util;

/**
 * Storage of the frequency-capping state of each placement (current capping and the last one).
 */
public interface EventSwitchMap {
    String getCurrentCapping(String placement);

    String getCurrentCappingLast(String placement);

    void setCurrentCapping(String placement, String capping);

    void setCurrentCappingLast(String placement, String cappingLast);
}
