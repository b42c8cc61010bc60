/*
 * Comparator whose a picks one of many orderings, each for a different element type. Every branch
 * casts both arguments to its expected type, so passing the wrong kind of element throws
 * ClassCastException; any a value not listed falls to the last branch. Branches that compare o2
 * against o1 give descending order.
 */
package androidx.media3.exoplayer.hls.playlist

import b3.h0_2
import b8.d_2
import j8.c_2
import java.io.File
import k0.i0_2
import k0.i1_2
import app.coroutine3.n0_2
import n8.b0_2
import yt.o_2
import app.view.f0_2
import app.view.q1_2

public class b_2(
    @JvmField public val a: Int,
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (a) {
            // Descending by a, then c, then d.
            13 -> {
                o1 as b0_2
                o2 as b0_2

                val m = o2.a.compareTo(o1.a)
                if (m != 0) return m

                val n = o2.c.compareTo(o1.c)
                if (n != 0) return n

                o2.d.compareTo(o1.d)
            }

            // Descending by b, then ascending by c and then d.
            12 -> {
                o1 as b0_2
                o2 as b0_2

                val m = o2.b.compareTo(o1.b)
                if (m != 0) return m

                val n = o1.c.compareTo(o2.c)
                if (n != 0) return n

                o1.d.compareTo(o2.d)
            }

            // Shorter arrays come first; arrays of equal length compare bytes as signed values,
            // e.g. [1, 2] against [1, 5] gives 2 - 5 = -3.
            5 -> {
                o1 as ByteArray
                o2 as ByteArray
                if (o1.size == o2.size) {
                    for (i in o1.indices) {
                        val av = o1[i]
                        val bv = o2[i]
                        if (av != bv) return (av - bv)
                    }
                    0
                } else {
                    o1.size - o2.size
                }
            }

            0 -> {
                o1 as HlsMediaPlaylist.ClientDefinedAttribute
                o2 as HlsMediaPlaylist.ClientDefinedAttribute
                HlsMediaPlaylist.Interstitial.a(o1, o2)
            }

            14 -> {
                // Orders by the integer before the first colon: "10:30" against "9:45" gives 1; a
                // non-numeric prefix throws NumberFormatException.
                val p1 = (o1 as String).split(":")
                val p2 = (o2 as String).split(":")
                p1[0].toInt() - p2[0].toInt()
            }

            9 -> {
                o1 as i0_2
                o2 as i0_2
                o1.index.compareTo(o2.index)
            }

            15 -> {
                o1 as File
                o2 as File
                // The most recently modified file comes first.
                o2.lastModified().compareTo(o1.lastModified())
            }

            7 -> {
                o1 as c_2
                o2 as c_2
                o1.b.compareTo(o2.b)
            }

            3 -> {
                o1 as File
                o2 as File
                // Names are sorted in reverse lexicographic order.
                o2.name.compareTo(o1.name)
            }

            4 -> {
                o1 as File
                o2 as File
                // Only the first pl characters of each name are compared; a name shorter than pl
                // makes substring throw.
                val pl = ci.b_2.f
                o1.name.substring(0, pl).compareTo(o2.name.substring(0, pl))
            }

            6 -> {
                o1 as j8.d_2
                o2 as j8.d_2
                o1.a.b.compareTo(o2.a.b)
            }

            1 -> {
                o1 as h0_2
                o2 as h0_2
                val aa = o1.Y.p.W
                val bb = o2.Y.p.W
                // Ties on W fall back to v().
                if (aa != bb) aa.compareTo(bb)
                else o1.v().compareTo(o2.v())
            }

            8 -> {
                o1 as i1_2
                o2 as i1_2
                o2.a.compareTo(o1.a)
            }

            2 -> {
                o1 as d_2
                o2 as d_2
                o2.b.compareTo(o1.b)
            }

            11 -> {
                o1 as o_2<*, *>
                o2 as o_2<*, *>
                // Orders by the span b minus a, smaller span first: a 3, b 10 (span 7) against a
                // 0, b 5 (span 5) gives 2, which places the second element first.
                val aa = (o1.b as Number).toInt() - (o1.a as Number).toInt()
                val bb = (o2.b as Number).toInt() - (o2.a as Number).toInt()
                aa - bb
            }

            10 -> {
                o1 as n0_2
                o2 as n0_2
                o1.b.compareTo(o2.b)
            }

            else -> {
                // Both values must be f0_2 as well as q1_2; they sort ascending by f0_2's a.
                o1 as q1_2
                o2 as q1_2
                (o1 as f0_2).a.compareTo((o2 as f0_2).a)
            }
        }
    }
}
