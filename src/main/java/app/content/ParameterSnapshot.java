package app.content;

import androidx.compose.runtime.MutableState;

/**
 * Holds seven values read once. caseIndex records which constructor built it, 1 for plain values
 * and 0 for state reads; every getter returns the same field either way.
 */
public final class ParameterSnapshot {
    public final String title;
    public final String code;
    public final String subtitle;
    public final String label;
    public final String icon;
    public final Integer count;
    public final String footer;

    public ParameterSnapshot(String title, String code, String subtitle, String label, String icon, Integer count, String footer) {
        this.caseIndex = 1;
        this.title = title;
        this.code = code;
        this.subtitle = subtitle;
        this.label = label;
        this.icon = icon;
        this.count = count;
        this.footer = footer;
    }

    /**
     * Each state is read once, so later changes to it do not show here. A state holding another
     * type throws ClassCastException; null values pass through.
     */
    public ParameterSnapshot(MutableState titleState, MutableState codeState, MutableState subtitleState, MutableState labelState, MutableState iconState, MutableState countState, MutableState footerState) {
        this.caseIndex = 0;
        this.title = (String) titleState.getValue();
        this.code = (String) codeState.getValue();
        this.subtitle = (String) subtitleState.getValue();
        this.label = (String) labelState.getValue();
        this.icon = (String) iconState.getValue();
        this.count = (Integer) countState.getValue();
        this.footer = (String) footerState.getValue();
    }

    public final String getTitle() {
        switch (this.caseIndex) {
            case 0:
                return this.title;
            default:
                return this.title;
        }
    }

    public final String getSubtitle() {
        switch (this.caseIndex) {
            case 0:
                return this.subtitle;
            default:
                return this.subtitle;
        }
    }

    public final String getCode() {
        switch (this.caseIndex) {
            case 0:
                return this.code;
            default:
                return this.code;
        }
    }

    public final String getIcon() {
        switch (this.caseIndex) {
            case 0:
                return this.icon;
            default:
                return this.icon;
        }
    }

    public final Integer getCount() {
        switch (this.caseIndex) {
            case 0:
                return this.count;
            default:
                return this.count;
        }
    }

    public final String getFooter() {
        switch (this.caseIndex) {
            case 0:
                return this.footer;
            default:
                return this.footer;
        }
    }

    public final String getLabel() {
        switch (this.caseIndex) {
            case 0:
                return this.label;
            default:
                return this.label;
        }
    }

    public final int caseIndex;
}
