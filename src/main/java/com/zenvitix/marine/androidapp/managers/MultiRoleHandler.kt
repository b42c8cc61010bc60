package com.zenvitix.marine.androidapp.managers

// No public member: the kinds whose lines stay as comments below name these library classes under R8 names.
/*
import app.dispatch.a1_2
import app.dispatch.m_2
import app.dispatch.y1_2
import ad.k_2
import app.ui.p_2
*/
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.EditText
/*
import androidx.leanback.widget.g0_2
import androidx.recyclerview.widget.j_2
import app.coroutine.s
import b3.c0_2
import b3.h0_2
import b3.l
import b3.o_2
import bv.q0_2
import app.lambdas.n0_2
import app.lambdas.u0_2
import c3.l0_2
import c3.m1_2
*/
import coil.request.NullRequestDataException
import com.google.ads.interactivemedia.v3.api.AdError
/*
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage.MsgChannel
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage.MsgType
import com.google.ads.interactivemedia.v3.impl.data.zzbz
import com.google.ads.interactivemedia.v3.internal.zzfa
import com.google.ads.interactivemedia.v3.internal.zztj
*/
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView
/*
import d7.q_2
import app.ads.v_2
import app.ui4.o5_2
import j4.n_2
*/
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
/*
import jw.y0_2
import jw.z_2
import k8.a0_2
import k8.b0_2
import k8.d0_2
import k8.f0_2
import app.coroutine3.v0_2
import mb.i_2
*/
import org.w3c.dom.Document
import org.xml.sax.InputSource
import org.xml.sax.SAXException
/*
import v.k0_2
import yt.j0_2
*/
import app.ads.TideFragment
import app.model.menu.TypeHeaderSource
import app.render.BaseRequestHandler
import com.soltebex.sdk.perf.vast.util.MNGVastAdData
import com.soltebex.sdk.perf.vast.util.MNGVastWrapperAd
import com.soltebex.sdk.perf.vast.util.MNGVastXmlWrapper

/**
 * Every constructor sets kind and fills primary and secondary with different types, and each
 * method casts those slots. A method only works on an instance built by the matching constructor;
 * otherwise it throws ClassCastException or NullPointerException.
 */
class MultiRoleHandler : TypeHeaderSource, WheelView.OnWheelItemSelectedListener {
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
    }

    constructor(primary: Any?, kind: Int, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kinds 11, 12 and 25 get dedicated slot contents. Every other kind gets an o1.e_2 of 16 slots
     * in primary and leaves secondary null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                secondary = HashMap<Any, Any>()
                primary = HashMap<Any, Any>()
            }
            // No public member: glide's key cache and digest pool (12, SafeKeyGenerator's private container), compose's scatter map (25) and LayoutNode vector (else) are library internals.
            /*
            12 -> {
                primary = jj.g_2(1000L)
                secondary = xd.d_2.a(10, xg.f_2())
            }
            25 -> {
                primary = k0_2()
                secondary = k0_2()
            }
            else -> {
                primary = o1.e_2(arrayOfNulls<h0_2>(16))
            }
            */
        }
    }

    // No line shows which class f9.d0_2 stands for.
    /*
    constructor(primary: f9.d0_2) {
        kind = 14
        this.primary = primary
        // Backed by IdentityHashMap, so membership is by reference (===), not equals(). Two equal
        // but distinct objects are both kept.
        val set: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        secondary = set
    }
    */

    // No line shows which class app.dispatch.a1_2 (the unused owner) stands for.
    /*
    constructor(owner: a1_2) {
        kind = 16
        primary = AtomicInteger(0)
        secondary = AtomicBoolean(false)
    }
    */

    // No public member: constraintlayout-core's PriorityGoalRow variable accessor is package-private.
    /*
    constructor(row: k4.f_2) {
        kind = 23
        secondary = row
    }
    */

    constructor(resources: Resources) {
        kind = 4
        primary = resources
        secondary = LinkedHashMap<Any, Any>()
    }

    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 6
        primary = cryptoInfo
        // One Pattern is created here so that the shown code allocates none later.
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    // No public member: emoji2's EditText watcher and editable factory (17), compose's draggable scope (18) and media3's PAT reader (24) are library internals; no line shows what ag.h_2 (2) stands for.
    /*
    constructor(editText: EditText) {
        kind = 17
        primary = editText
        val watcher = h6.i_2(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Lazy double-checked setup of the shared factory. Only the first EditText builds it, and
        // later ones reuse h6.a_2.b.
        if (h6.a_2.b == null) {
            synchronized(h6.a_2.a) {
                if (h6.a_2.b == null) {
                    val factory = h6.a_2()
                    try {
                        // Loading with initialize=false does not run the class's static
                        // initializers. A failed lookup is swallowed, and b is still set, so the
                        // lookup is never retried.
                        h6.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            h6.a_2::class.java.classLoader
                        )
                    } catch (e: Throwable) { }
                    h6.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(h6.a_2.b)
    }

    constructor(state: gc.e_2) {
        kind = 18
        secondary = state
        primary = o5_2(state, 1)
    }

    constructor(extractor: d0_2) {
        kind = 24
        secondary = extractor
        // The 4-byte buffer matches the 4-byte entries read in b().
        primary = b8.f_2(ByteArray(4), 4)
    }

    constructor(start: ag.h_2, end: ag.h_2) {
        kind = 2
        // Equal positions are allowed; only start.a > end.a is rejected.
        if (!(start.a <= end.a)) {
            throw IllegalArgumentException()
        }
        primary = start
        secondary = end
    }
    */

    constructor(floats: FloatArray) {
        kind = 5
        primary = floats
        // Scratch arrays: floats for matrix steps and two ints for getLocationInWindow.
        secondary = IntArray(2)
    }

    // No public member: coil's RequestService (26) is internal.
    /*
    constructor(imageLoader: bb.i_2, systemCallbacks: qb.k_2) {
        kind = 26
        primary = systemCallbacks
        val sdk = Build.VERSION.SDK_INT
        // If qb.a_2.a is set or SDK < 26, the result is d7.l0_2(false, 2). SDK 26 and 27 get
        // qb.j_2. SDK 28 and above get d7.l0_2(true, 2).
        secondary = if (sdk >= 26 && !qb.a_2.a) {
            if (sdk != 26 && sdk != 27) {
                d7.l0_2(true, 2)
            } else {
                qb.j_2()
            }
        } else {
            d7.l0_2(false, 2)
        }
    }
    */

    // No public member: media3's TsExtractor PatReader (24) is private and reads the extractor's private fields.
    /*
    override fun a(adjuster: x6.h0_2, output: q_2, idGenerator: f0_2) {}

    override fun b(data: x6.a0_2) {
        val extractor = secondary as d0_2
        val readers = extractor.h
        val bitArray = primary as b8.f_2
        // The first x() value must be 0 and the next must have bit 0x80 set; otherwise the data is
        // ignored.
        if (data.x() == 0 && (data.x() and 0x80) != 0) {
            data.K(6)
            // Each entry is 4 bytes, so 12 remaining bytes give 3 entries. Any trailing 1 to 3
            // bytes are not read.
            val count = data.a() / 4
            for (i in 0 until count) {
                data.h(0, 4, bitArray.b)
                bitArray.q(0)
                val programNumber = bitArray.i(16)
                bitArray.t(3)
                // Each entry is 16 bits of program number, 3 skipped bits, then 13 bits. A program
                // number of 0 skips those 13 bits and creates no reader.
                if (programNumber == 0) {
                    bitArray.t(13)
                } else {
                    val pid = bitArray.i(13)
                    // A PID already present is left alone, so duplicate entries neither replace
                    // the reader nor bump n twice.
                    if (readers.get(pid) == null) {
                        readers.put(pid, b0_2(j_2(extractor, pid)))
                        extractor.n++
                    }
                }
            }
            // Unless extractor.a is 2, the reader at key 0 is dropped after the table has been
            // read.
            if (extractor.a != 2) {
                readers.remove(0)
            }
        }
    }
    */

    // glide's own BitmapDrawableEncoder (a library class; its copy in the library is the one built); no line constructs this kind.
    /*
    override fun c(options: ad.h_2): Int {
        return 2
    }

    override fun d(o: Any?, file: File, options: ad.h_2): Boolean {
        val resource = o as cd.c0_2
        val encoder = secondary as jd.b_2
        // The resource must hold a BitmapDrawable; any other drawable throws ClassCastException.
        return encoder.d(jd.c_2((resource.get() as BitmapDrawable).bitmap, primary as dd.a_2), file, options)
    }
    */

    override fun onItemSelected(position: Int, item: Any?) {
        val wheelView = primary as WheelView
        val fragment = secondary as TideFragment
        val activity = fragment.tideActivity
        activity?.scrollState = position
        // The position is stored on the activity before the wheel may be reset to 0. The reset
        // only happens when fragment.E is false.
        if (!fragment.filterInitializedAndShown && wheelView.currentPosition != 0) {
            wheelView.setSelection(0)
        }
    }

    // No public member: compose ui's matrix-to-window helper (5) is internal.
    /*
    override fun f(view: View, matrix: FloatArray) {
        i2.h0_2.d(matrix)
        transformViewToRoot(view, matrix)
    }
    */

    // No public member: compose foundation's drag scope (18) is internal.
    /*
    override fun g(block: a0.h_2, continuation: n0_2): Any {
        val priority = y1_2.UserInput
        val state = secondary as gc.e_2
        val result = state.a(priority, j1.l(this, block, null), continuation)
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Any completed result is
        // replaced by j0_2.a.
        return if (result == eu.a_2.COROUTINE_SUSPENDED) result else j0_2.a
    }
    */

    override fun getCategory(): Int? {
        return primary as Int?
    }

    override fun getType(): Int? {
        return secondary as Int?
    }

    fun getBitmapDescriptor(resId: Int): BitmapDescriptor? {
        val cache = secondary as LinkedHashMap<Int, BitmapDescriptor>
        // Only non-null descriptors are cached, so a resource that yields none is loaded again on
        // every call. The map has no eviction here.
        val cached = cache[resId]
        return if (cached == null) {
            val res = primary as Resources
            val config = Bitmap.Config.ARGB_8888
            val drawable = res.getDrawable(resId, null)
            val descriptor = if (drawable != null) {
                // Intrinsic sizes are used as is. A drawable that reports -1 makes
                // Bitmap.createBitmap throw IllegalArgumentException.
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight
                val bitmap = drawableToBitmap(drawable, intrinsicWidth, intrinsicHeight, config)
                BitmapDescriptorFactory.fromBitmap(bitmap)
            } else {
                null
            }
            if (descriptor != null) {
                cache[resId] = descriptor
                descriptor
            } else {
                null
            }
        } else {
            cached
        }
    }

    private fun drawableToBitmap(
        drawable: Drawable,
        width: Int,
        height: Int,
        config: Bitmap.Config,
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap == null) {
                throw IllegalArgumentException("bitmap is null")
            } else if (drawable.bitmap.config == config) {
                // A bitmap with matching config and size is returned as is, so the caller shares
                // the drawable's own bitmap.
                return if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                    drawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                }
            }
        }
        // Otherwise draw the drawable onto a new bitmap
        val bounds = drawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom

        val bitmap = Bitmap.createBitmap(width, height, config)
        // The bounds must cover the target bitmap while drawing. The saved bounds are restored
        // because the drawable may be shown elsewhere.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(left, top, right, bottom)
        return bitmap
    }

    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    fun parseVastXml(xml: String) {
        val documentBuilderFactory = DocumentBuilderFactory.newInstance()
        // Coalescing merges CDATA into the adjacent text node, so firstChild.nodeValue holds the
        // whole text.
        documentBuilderFactory.isCoalescing = true
        // Keep external entities unresolved where the parser supports these features
        try {
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: ParserConfigurationException) {
        }
        val documentBuilder = documentBuilderFactory.newDocumentBuilder()
        primary = documentBuilder.parse(InputSource(StringReader(xml)))
        // Each call replaces the ad list and the document held in primary.
        secondary = ArrayList<MNGVastAdData>()
        val doc = primary as Document?
        if (doc != null) {
            val ads = doc.getElementsByTagName("Ad")
            if (ads != null) {
                for (i in 0 until ads.length) {
                    val list = secondary as ArrayList<MNGVastAdData>
                    val node = ads.item(i)
                    val ad = MNGVastAdData(node)
                    val sequence = BaseRequestHandler.getAttributeValue(node, "sequence")
                    // A missing, empty or non-numeric sequence attribute becomes 0.
                    var parsed: Int = 0
                    if (!TextUtils.isEmpty(sequence)) {
                        try {
                            parsed = Integer.parseInt(sequence)
                        } catch (e: NumberFormatException) {
                        }
                    }
                    ad.sequence = parsed
                    val inline = BaseRequestHandler.findFirstChild(node, "InLine", null, null)
                    val wrapper = BaseRequestHandler.findFirstChild(node, "Wrapper", null, null)
                    // InLine wins over Wrapper. An Ad with neither is still added, with c and d
                    // unset.
                    if (inline != null) {
                        ad.xmlElement = MNGVastXmlWrapper(inline)
                    } else if (wrapper != null) {
                        val wrapperAd = MNGVastWrapperAd(wrapper)
                        wrapperAd.adTagUrl = BaseRequestHandler.getTrimmedText(BaseRequestHandler.findFirstChild(wrapper, "VASTAdTagURI", null, null))
                        ad.extensionNode = wrapperAd
                    }
                    list.add(ad)
                }
            }
            val doc2 = primary as Document?
            if (doc2 != null) {
                val errors = doc2.getElementsByTagName("Error")
                if (errors != null) {
                    for (i in 0 until errors.length) {
                        val errorNode = errors.item(i)
                        if (errorNode != null) {
                            val errorText = if (errorNode.firstChild != null && errorNode.firstChild.nodeValue != null) errorNode.firstChild.nodeValue.trim() else null
                            if (errorText != null) {
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    // Kind 0 stands as RequestQueueManager (DataManager and RequestManager name it; one copy is built).
    /*
    fun <T> addToRequestQueue(request: om.a_2<T>, tag: String?) {
        request.p = ca.c_2(20000, 2.0f)
        request.H = secondary as HashMap<*, *>
        val queue = primary as nc.f_2
        request.i = queue
        synchronized(queue.c as HashSet<Any>) {
            (queue.c as HashSet<Any>).add(request)
        }
        // Sequence numbers come from incrementAndGet, so each request gets a distinct, increasing
        // value. The request is already in set c by then.
        request.g = (queue.b as AtomicInteger).incrementAndGet()
        request.a("add-to-queue")
        queue.h()
        if (!request.j) {
            (queue.e as PriorityBlockingQueue<Any>).add(request)
        } else {
            (queue.d as PriorityBlockingQueue<Any>).add(request)
        }
    }
    */

    fun acquireBlock(): Boolean {
        synchronized(this) {
            // Once the flag in secondary is set, no new holds are counted. Both methods lock this,
            // so the check and the increment cannot interleave with unblock().
            return if ((secondary as AtomicBoolean).get()) {
                false
            } else {
                (primary as AtomicInteger).incrementAndGet()
                true
            }
        }
    }

    // No public member: glide's SafeKeyGenerator (12) reads its private PoolableDigestContainer.
    /*
    fun computeDigestKey(key: ad.e_2): String {
        var safeKey: String? = null
        // The cache is locked only around lookup and store. Two threads that miss together both
        // compute the key and store the same value.
        synchronized(primary as jj.g_2) {
            safeKey = (primary as jj.g_2).a(key) as String?
        }
        if (safeKey == null) {
            val container = (secondary as wk.b_2).acquire() as ed.h_2
            // The pooled container is returned in finally, even when hashing throws.
            try {
                key.b(container.a)
                val digest = container.a.digest()
                val hexChars = wd.k_2.b
                synchronized(hexChars) {
                    for (i in digest.indices) {
                        val value = digest[i]
                        val index = i * 2
                        val hexDigits = wd.k_2.a
                        // Each byte gives two hex chars, high nibble first. For example, 0xAB
                        // (-85) masks to 171, so the indexes are 171 ushr 4 = 10 and 171 and 15 =
                        // 11.
                        hexChars[index] = hexDigits[(value.toInt() and 255) ushr 4]
                        hexChars[index + 1] = hexDigits[value.toInt() and 15]
                    }
                    safeKey = hexChars.concatToString()
                }
            } finally {
                (secondary as wk.b_2).a(container)
            }
        }
        synchronized(primary as jj.g_2) {
            (primary as jj.g_2).d(key, safeKey)
            return safeKey!!
        }
    }
    */

    // No public member: retrofit's OkHttpCall (its enqueue callback and parseResponse) is package-private.
    /*
    override fun onFailure(call: bv.j_2, e: IOException) {
        try {
            (primary as jw.g_2).y(secondary as z_2, e)
        } catch (e2: Throwable) {
            y0_2.q(e2)
            e2.printStackTrace()
        }
    }

    override fun onResponse(call: bv.j_2, response: q0_2) {
        val callback = primary as jw.g_2
        val adapter = secondary as z_2
        // If parsing throws, only the failure callback runs and the success callback is skipped.
        // Callback exceptions are logged and not rethrown.
        val parsed = try {
            adapter.c(response)
        } catch (e: Throwable) {
            y0_2.q(e)
            try {
                callback.y(adapter, e)
            } catch (e2: Throwable) {
                y0_2.q(e2)
                e2.printStackTrace()
            }
            return
        }

        try {
            callback.s(adapter, parsed)
        } catch (t: Throwable) {
            y0_2.q(t)
            t.printStackTrace()
        }
    }
    */

    // No public member: androidx.core's font request callback is internal; no line shows what i5.d_2 and j5.f_2 stand for.
    /*
    fun dispatchFontResult(result: j5.f_2) {
        val executor = secondary as i5.d_2
        val callback = primary as com.soltebex.sdk.perf.interstitial.a_2
        val code = result.b
        if (code == 0) {
            val typeface = result.a
            executor.execute(p_2(callback, 17, typeface, false))
        } else {
            executor.execute(g0_2(code, 7, callback))
        }
    }
    */

    // No public member: coil's RequestService (26) is internal.
    /*
    fun buildLoadRequest(request: i_2, size: nb.g_2): mb.l {
        var config: Bitmap.Config?
        val transforms = request.f
        config = request.d
        // This reduces to: transforms with a config outside qb.f_2.a, or a5.a_2.q(config) together
        // with !request.k or a size rejected by secondary. Either case forces ARGB_8888.
        if ((!transforms.isEmpty() && !zt.l.f(qb.f_2.a, config)) ||
            (a5.a_2.q(config) && ((a5.a_2.q(config) && !request.k) || !(secondary as qb.h_2).c(size)))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.a
        val original = nb.b_2.g
        // FIT is used whenever either dimension equals nb.b_2.g. Otherwise the request's own scale
        // applies.
        val scale = if (width == original || size.b == original) nb.f_2.FIT else request.w
        // Inexact sizing needs request.l, no transforms, and a config other than ALPHA_8.
        val allowInexactSize = request.l && request.f.isEmpty() && config != Bitmap.Config.ALPHA_8
        return mb.l(
            request.a,
            config,
            null,
            size,
            scale,
            qb.d_2.a(request),
            allowInexactSize,
            request.m,
            null,
            request.h,
            request.i,
            request.x,
            request.n,
            request.o,
            request.p
        )
    }
    */

    fun removeMarkerFromLists(marker: Marker) {
        val markers = primary as HashMap<Marker, Any?>
        val data = markers[marker]
        // An unknown marker yields null, so the second remove() drops any entry keyed by null.
        markers.remove(marker)
        (secondary as HashMap<Any?, Any?>).remove(data)
    }

    // No line shows which classes s2.b_2 and app.dispatch.m_2 stand for.
    /*
    fun release() {
        // secondary is cleared before W0(true), so only the first call after setup reaches W0.
        if ((secondary as s2.b_2?) != null) {
            secondary = null
            (primary as m_2).W0(true)
        }
    }
    */

    override fun toString(): String {
        when (kind) {
            8 -> return "AdErrorEvent: [error=${primary as AdError?}]"
            // No public member: constraintlayout-core's PriorityGoalRow accessor (23) is package-private.
            /*
            23 -> {
                val variable = primary as k4.g_2?
                var text = "[ "
                if (variable != null) {
                    for (i in 0..8) {
                        text = i6.a_2.o(c0.m1_2.j(text), (primary as k4.g_2).i[i], " ")
                    }
                }

                return n_2.c(text, "] ").append(primary as k4.g_2?).toString()
            }
            */
            else -> return super.toString()
        }
    }

    // No public member: compose ui's matrix-to-window helper (5) is internal.
    /*
    fun transformViewToRoot(view: View, matrix: FloatArray) {
        val temp = primary as FloatArray
        val parent = view.parent
        // Recursion handles ancestors first, so their terms enter matrix before this view's. The
        // top view uses its window location in place of left/top.
        if (parent is View) {
            transformViewToRoot(parent, matrix)
            var dx = -view.scrollX.toFloat()
            var dy = -view.scrollY.toFloat()
            i2.h0_2.d(temp)
            i2.h0_2.f(temp, dx, dy)
            l0_2.v(matrix, temp)
            dx = view.left.toFloat()
            dy = view.top.toFloat()
            i2.h0_2.d(temp)
            i2.h0_2.f(temp, dx, dy)
            l0_2.v(matrix, temp)
        } else {
            // primary and secondary are shared scratch arrays, so concurrent calls on one instance
            // would overwrite each other.
            val location = secondary as IntArray
            view.getLocationInWindow(location)
            var dx = -view.scrollX.toFloat()
            var dy = -view.scrollY.toFloat()
            i2.h0_2.d(temp)
            i2.h0_2.f(temp, dx, dy)
            l0_2.v(matrix, temp)
            dx = location[0].toFloat()
            dy = location[1].toFloat()
            i2.h0_2.d(temp)
            i2.h0_2.f(temp, dx, dy)
            l0_2.v(matrix, temp)
        }
        // A view's own transform is applied only when it is not the identity.
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            i2.c0_2.v(viewMatrix, temp)
            l0_2.v(matrix, temp)
        }
    }
    */

    fun unblock() {
        synchronized(this) {
            (primary as AtomicInteger).decrementAndGet()
            // The decrement happens before the check, so an unbalanced call leaves the count
            // negative when it throws.
            if ((primary as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    // No public member: coil's RequestService (26) is internal.
    /*
    fun applyBitmapConfig(options: mb.l): mb.l {
        var config = options.b
        var networkCachePolicy = options.o
        val isHardware = a5.a_2.q(config)
        var changed = false
        if (isHardware && !(secondary as qb.h_2).a()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        }
        // The online state is read under the callbacks' lock. When offline, network caching is
        // turned off for this request.
        if (options.o.a) {
            val callbacks = primary as qb.k_2
            val online = synchronized(callbacks) {
                callbacks.a()
                callbacks.e
            }
            if (!online) {
                networkCachePolicy = mb.b_2.DISABLED
                changed = true
            }
        }
        // The same options instance is returned when nothing changed, so callers can compare by
        // reference.
        return if (changed) {
            mb.l(
                options.a,
                config,
                options.c,
                options.d,
                options.e,
                options.f,
                options.g,
                options.h,
                options.i,
                options.j,
                options.k,
                options.l,
                options.m,
                options.n,
                networkCachePolicy
            )
        } else options
    }
    */

    // No public member: compose runtime's MultiValueMap (25) is internal.
    /*
    fun validateMultiValueEntry(key: v0_2) {
        val value = (secondary as k0_2).g(key)
        if (value != null) {
            if (value !is v.g0_2) {
                throw ClassCastException()
            }
            val values = value.a
            if (value.b > 0) {
                values[0]
                    ?: throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                throw ClassCastException()
            }
        }
    }
    */

    // IMA's internal native-XHR callback (zztj): an SDK-internal role, and the stand-in SDK makes no native requests.
    /*
    override fun zza(throwable: Throwable) {
        zzfa.b("Failure to make Native-layer network request", throwable)
    }

    override fun zzb(response: Any?) {
        val data = response as zzbz
        val message = com.google.ads.interactivemedia.v3.impl.b_2(MsgChannel.nativeXhr, MsgType.nativeResponse, primary as String, data)
        (secondary as com.google.ads.interactivemedia.v3.impl.t_2).b.c(message)
    }
    */

    companion object {
        // Kind 0 stands as RequestQueueManager (MeteoMarineApplication holds its queue and headers there; one copy is built).
        /*
        @JvmField
        var instance: MultiRoleHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MultiRoleHandler {
            // Synchronized lazy creation with kind 0 and a HashMap in secondary. primary stays
            // null.
            if (instance == null) {
                val created = MultiRoleHandler(0, false)
                created.secondary = HashMap<Any, Any>()
                instance = created
            }
            return instance!!
        }
        */

        // No public member: compose ui's LayoutNode and its node chain are internal.
        /*
        @JvmStatic
        fun invalidateNodeTree(node: h0_2) {
            // Only nodes with h0 > 0 are visited, and only their subtrees. g0 is cleared on every
            // visited node, even when the inner condition fails.
            if (node.h0 > 0) {
                if (node.Y.d == c0_2.Idle && !node.p() && !node.q() && !node.i0 && node.I()) {
                    val first = node.X.g as s
                    if ((first.d and 0x100) != 0) {
                        var head: s? = first
                        while (head != null) {
                            if ((head.c and 0x100) != 0) {
                                var current: s? = head
                                var stack: o1.e_2? = null
                                while (current != null) {
                                    if (current is o_2) {
                                        current.Z(l.t(current, 256))
                                    } else if ((current.c and 0x100) != 0 && current is b3.k_2) {
                                        var delegate: s? = current.G
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.c and 0x100) != 0) {
                                                matches += 1
                                                // A single matching delegate is followed in place
                                                // without the stack. Further matches push current
                                                // and each delegate onto a stack of 16 initial
                                                // slots.
                                                if (matches == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = o1.e_2(arrayOfNulls<s>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.b(current)
                                                        current = null
                                                    }
                                                    stack.b(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    current = l.e(stack)
                                }
                            }
                            if ((head.d and 0x100) == 0) {
                                break
                            }
                            head = head.f
                        }
                    }
                }
                node.g0 = false
                val children = node.z()
                val items = children.a
                val size = children.c
                for (i in 0 until size) {
                    invalidateNodeTree(items[i] as h0_2)
                }
            }
        }
        */

        // No public member: coil's RequestService (26) is internal.
        /*
        @JvmStatic
        fun createErrorResult(request: i_2, throwable: Throwable): mb.e_2 {
            return mb.e_2(null, request, throwable)
        }
        */
    }
}
