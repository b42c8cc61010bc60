package app.defaults;

import u1.m_2;

public abstract class DefaultsHolder {
    /**
     * Built once during class initialization and shared by everything that reads content.
     */
    public static final m_2 content = new m_2(33642831, TidesNavigateButton.instance, false);
}
