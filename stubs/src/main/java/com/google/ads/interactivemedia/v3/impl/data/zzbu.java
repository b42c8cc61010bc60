// Stand-in for the IMA SDK's internal configuration com.google.ads.interactivemedia.v3.impl.data.zzbu (the SDK is served
// by no registry): the fields app.ui.DispatchRunnable (kind 10) reads.
package com.google.ads.interactivemedia.v3.impl.data;

import java.util.List;

public final class zzbu {
    public boolean enableInstrumentation;
    public Integer espAdapterTimeoutMs;
    public List<Object> espAdapters;
    public Integer platformSignalCollectorTimeoutMs;
    public ConsentSettingsConfig consentSettingsConfig;
    public boolean disableJsIdLessEvaluation;
    public boolean enableOmidJsManagedSessions;

    public static final class ConsentSettingsConfig {
        public List<Object> consentKeyTypes;
    }
}
