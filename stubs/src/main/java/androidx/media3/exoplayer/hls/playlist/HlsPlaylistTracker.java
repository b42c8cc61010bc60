// Stand-in for androidx.media3:media3-exoplayer-hls 1.4.1's HlsPlaylistTracker (the module is not served here):
// the tracker type and its Factory, which app.compat.CompatHelper implements.
package androidx.media3.exoplayer.hls.playlist;

import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public interface HlsPlaylistTracker {
    interface Factory {
        HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                HlsPlaylistParserFactory playlistParserFactory, CmcdConfiguration cmcdConfiguration);
    }
}
