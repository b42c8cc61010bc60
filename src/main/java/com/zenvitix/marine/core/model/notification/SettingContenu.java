/*
 * Holds the settings payload mapped by Jackson: interactive map settings under "interactiveMap"
 * and version information under "newVersion".
 */
package com.zenvitix.marine.core.model.notification;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SettingContenu{
    @JsonProperty("interactiveMap")
    private SettingsInteractiveMap interactiveMapSettings;

    @JsonProperty("newVersion")
    private NewVersion newVersion;



    /**
     * Has no setter; Jackson fills it through the annotated field.
     */
    public SettingsInteractiveMap getInteractiveMapSettings() {
        return interactiveMapSettings;
    }

    public NewVersion getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(NewVersion newVersion) {
        this.newVersion = newVersion;
    }
}
