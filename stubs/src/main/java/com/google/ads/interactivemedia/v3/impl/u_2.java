// Stand-in for the IMA SDK's internal viewability tracker base com.google.ads.interactivemedia.v3.impl.u_2 (an R8 name;
// the SDK is served by no registry): the type app.ui.DispatchRunnable (kind 10) stores on the loader.
package com.google.ads.interactivemedia.v3.impl;

public abstract class u_2 {
}
