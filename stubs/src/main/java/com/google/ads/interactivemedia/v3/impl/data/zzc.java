// Stand-in for the IMA SDK's internal com.google.ads.interactivemedia.v3.impl.data.zzc (the SDK is served by no
// registry): the data an ad event carries, which app.lambdas.CommonUtils passes on without reading.
package com.google.ads.interactivemedia.v3.impl.data;

public class zzc {
}
