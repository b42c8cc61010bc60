// Stand-in for androidx.media3:media3-exoplayer-hls 1.4.1's HlsPlaylistParserFactory (the module is not served here):
// the type app.compat.CompatHelper's tracker factory takes; none of its members is called.
package androidx.media3.exoplayer.hls.playlist;

public interface HlsPlaylistParserFactory {
}
