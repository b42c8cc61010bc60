/*
 * Wraps one untyped value whose meaning depends on the constructor, and offers separate operations
 * that each cast it to the type they need, so a caller must only use the methods matching the kind
 * it built with. fetchResponse downloads a page once and hands the body to the subclass's
 * parseResponse; on later calls it defers to getResult. containsSource walks a composition's
 * source-information tree and records frames into the list held by value. measure memoises
 * placeables per item index, and release fills a bounded pool. The companion holds stateless DOM
 * helpers for reading child elements, attributes and text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.render

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GroupSourceInformation
import androidx.collection.MutableIntObjectMap
import com.soltebex.sdk.perf.request.MNGRequestBuilder
import com.soltebex.sdk.perf.request.MNGRequestException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayDeque
import java.util.concurrent.locks.ReentrantReadWriteLock
import androidx.compose.ui.layout.Measurable
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.unit.Constraints
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import org.w3c.dom.Node

/**
 * The meaning of value depends on the constructor used, and each method casts it to one type:
 * String for fetchResponse, ArrayList for addGroupInfo, MutableIntObjectMap for measure, ArrayDeque for
 * release, lock for unlockWrite.
 */
abstract class BaseRequestHandler(@JvmField var value: Any?) : ModelLoaderFactory<Any?, Any?> {

    abstract fun getSnapshot(): Any?

    abstract fun bindContext(state: Any)

    abstract fun attach(location: Any)

    @Throws(MNGRequestException::class)
    abstract fun parseResponse(response: String?, builder: MNGRequestBuilder): Any?

    @Throws(MNGRequestException::class)
    abstract fun getResult(): Any?

    abstract fun createItem(index: Int, constraints: Long, offset: Int, size: Int): Any

    abstract fun getName(): String

    abstract fun getCurrent(): Any?

    abstract fun update(item: Any?)

    abstract fun reset()

    constructor() : this(null)

    // The kind selects the object held in value.
    constructor(kind: Int) : this(
        when (kind) {
            // Kind 1 serves unlockWrite and kind 8 backs measure, while kind 4's capacity of 20
            // matches the cap in release. Any unlisted kind, such as 0 or 3, yields the frame list
            // that addGroupInfo appends to.
            1 -> ReentrantReadWriteLock()
            2 -> null
            4 -> ArrayDeque<Any>(20)
            8 -> MutableIntObjectMap<List<*>>()
            9 -> androidx.compose.runtime.mutableStateOf(false)
            else -> ArrayList<StackTraceFrame>()
        }
    )

    /**
     * Requires value to be a FileLoader.FileOpener; with any other kind the cast throws
     * ClassCastException when the factory is built.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any?, Any?> = FileLoader(value as FileLoader.FileOpener<Any?>) as ModelLoader<Any?, Any?>

    /**
     * Delegates teardown entirely to the subclass's reset.
     */
    override fun teardown() = reset()

    @Throws(MNGRequestException::class)
    fun fetchResponse(url: String, builder: MNGRequestBuilder): Any? {
        // A non-null value means a body was already fetched, so the network is skipped and the
        // subclass supplies the result through getResult.
        if ((value as String?) == null) {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                // The body is read and stored in value before the status is checked; a non-200
                // status then clears it, so the next call sends the request again.
                value = connection.inputStream.bufferedReader().readText()
                val responseCode = connection.responseCode
                if (responseCode == -1 || responseCode != HttpURLConnection.HTTP_OK) {
                    value = null
                    throw MNGRequestException("Server error")
                }
                return parseResponse(value as String?, builder)
            } catch (e: MNGRequestException) {
                // The Server error thrown above lands here and is rethrown unchanged, so this
                // catch must stay ahead of the broader Exception catch, which would otherwise
                // rewrap it as a network error.
                throw e
            } catch (e: IOException) {
                throw MNGRequestException("Network error", e)
            } catch (e: Exception) {
                // Anything else, such as a ClassCastException from a non-HTTP URL or a runtime
                // error in parseResponse, is also reported as Network error with the cause
                // attached.
                throw MNGRequestException("Network error", e)
            } finally {
                // The connection is released on every path, including success and each rethrow.
                connection?.disconnect()
            }
        }
        return getResult()
    }

    /**
     * Searches depth-first for the anchor and stops at the first match, returning true. Each group
     * on the path appends one frame as the recursion unwinds, so the list fills from the innermost
     * group outwards. A group with no children counts as a match at once and records the given
     * index. Example: an anchor two levels down appends a frame for the inner group, then one for
     * the outer group, both with key 0.
     */
    fun containsSource(index: Int, scope: GroupSourceInformation, anchor: Any?): Boolean {
        val children = scope.groups
        if (children == null) {
            addGroupInfo(index, scope, null)
            return true
        }
        for (child in children) {
            if (child !is Anchor) {
                // Children must be anchors or nested source information; anything else throws
                // IllegalStateException.
                if (child !is GroupSourceInformation) error("Unexpected child source info $child")
                if (containsSource(index, child, anchor)) {
                    addGroupInfo(0, scope, child)
                    return true
                }
            } else if (child == anchor) {
                addGroupInfo(0, scope, child)
                return true
            }
        }
        return false
    }

    /**
     * Only groupKey reaches the frame, while sourceInfo and groupOffset stay null. value must hold
     * the ArrayList from an unlisted constructor kind.
     */
    fun addGroupInfo(groupKey: Int, scope: GroupSourceInformation, child: Any?) {
        val info = StackTraceFrame(groupKey, null, null)
        @Suppress("UNCHECKED_CAST")
        (value as ArrayList<StackTraceFrame>).add(info)
    }

    /**
     * Returns an item's placeables from the cache held in value, measuring and storing them on the
     * first request. A later call for the same index returns the stored list whatever constraints
     * it passes. constraints is the packed Long form of Constraints.
     */
    fun measure(scope: LazyLayoutMeasureScope, index: Int, constraints: Long): List<*> {
        val placeablesCache = value as MutableIntObjectMap<List<*>>
        val cached = placeablesCache.get(index) as List<*>?
        if (cached != null) return cached
        // The scope's item provider and measurables cache are private to the library: its public measure composes
        // and measures the item's content.
        val placeables = scope.measure(index, Constraints(constraints))
        placeablesCache.set(index, placeables)
        return placeables
    }

    fun release(item: Any) {
        @Suppress("UNCHECKED_CAST")
        val pool = value as ArrayDeque<Any>
        // The pool keeps at most 20 items.
        if (pool.size < 20) {
            // Once 20 items are held, further releases are dropped rather than stored.
            pool.offer(item)
        }
    }

    fun addIfMatches(index: Int, item: Any?, scope: GroupSourceInformation, parent: Any?) {
        // Records a frame only for the composer's empty-slot marker; any other item is ignored.
        if (item != Composer.Empty) return
        addGroupInfo(index, scope, null)
    }

    /**
     * Must run on the thread that holds the write lock in value; otherwise ReentrantReadWriteLock
     * throws IllegalMonitorStateException.
     */
    fun unlockWrite() {
        (value as ReentrantReadWriteLock).writeLock().unlock()
    }

    companion object {
        @JvmStatic
        fun findFirstChild(node: Node?, name: String, attributeName: String?, values: ArrayList<String>?): Node? {
            if (node == null) return null
            val nodes = getChildrenByName(node, name, attributeName, values)
            return if (nodes.isNullOrEmpty()) null else nodes[0]
        }

        @JvmStatic
        fun getAttributeValue(node: Node?, name: String): String? {
            if (node == null) return null
            val attr = node.attributes.getNamedItem(name)
            if (attr != null) return attr.nodeValue
            return null
        }

        @JvmStatic
        fun getChildrenByName(node: Node?, name: String, attributeName: String?, values: List<String>?): ArrayList<Node>? {
            if (node == null) return null
            val result = ArrayList<Node>()
            val children = node.childNodes
            for (i in 0 until children.length) {
                val child = children.item(i)
                if (child.nodeName != name) continue
                if (attributeName != null && values != null) {
                    val attrs = child.attributes ?: continue
                    val attrValue = attrs.getNamedItem(attributeName) ?: continue
                    if (values.contains(attrValue.nodeValue)) result.add(child)
                } else {
                    result.add(child)
                }
            }
            return result
        }

        @JvmStatic
        fun getIntAttribute(node: Node?, name: String): Int? {
            if (node == null) return null
            return try {
                // A missing attribute gives null, and so does any value toInt rejects: 42 gives
                // 42, but 4.2 or x2 give null.
                getAttributeValue(node, name)?.toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }

        @JvmStatic
        fun getTrimmedText(node: Node?): String? {
            // Reads only the first child's value, so text split across several child nodes yields
            // just the first piece, trimmed.
            return if (node == null || node.firstChild == null || node.firstChild.nodeValue == null) null else node.firstChild.nodeValue.trim()
        }
    }
}
