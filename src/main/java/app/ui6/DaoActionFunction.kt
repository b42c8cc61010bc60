// Cases 5 and 6 run Compose's snapshot globals (SnapshotKt's lock, globalWriteObservers, emptyLambda), which are
// library-private.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.sqlite.SQLiteConnection
import app.favorite.FavoriteDaoImpl
import com.zenvitix.marine.data.database.model.EntityType
import androidx.compose.ui.Modifier.Element
import androidx.room.util.getColumnIndexOrThrow
import com.zenvitix.marine.data.database.model.Favorite
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.emptyLambda
import androidx.compose.runtime.snapshots.globalWriteObservers
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.geometry.Offset

/**
 * Performs one of several unrelated single-argument actions chosen by caseIndex. These are view
 * creation, Offset and AnimationVector2D packing, snapshot write notifications, element matching
 * and SQL statements on the Favorite and Search tables. Each case casts its argument to the type
 * it needs and throws on a mismatch.
 */
class DaoActionFunction(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The dao argument is not kept; this constructor only selects case 11, the ordered Favorite
     * query.
     */
    constructor(dao: FavoriteDaoImpl) : this(11)

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The lambda's parameter type is not known; any value is taken.
                value
                return Unit
            }
            1 -> {
                val context = value as Context
                val view = WebView(context)
                // The new WebView is sized to match its parent in both directions.
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return view
            }
            2 -> {
                value as String
                return Unit
            }
            3 -> {
                val offset = value as Offset
                val packed = offset.packedValue
                // An unspecified offset maps to the unspecified vector (NaN, NaN)
                return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L)
                    // The high 32 bits hold x and the low 32 bits hold y, each read back as float
                    // bits; for example, high bits 0x3F800000 give x = 1.0.
                    AnimationVector2D(Float.fromBits((packed shr 32).toInt()), Float.fromBits((offset.packedValue and 0xffffffffL).toInt()))
                else AnimationVector2D(Float.NaN, Float.NaN)
            }
            4 -> {
                val vector = value as AnimationVector2D
                val horizontal = vector.v1
                val vertical = vector.v2
                // v1 goes into the high half and v2 into the low half. The low half is masked
                // because a negative float such as -1.0 has negative raw bits, and toLong would
                // otherwise sign-extend over the x half.
                val packed = (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
                return Offset(packed)
            }
            5 -> {
                // The list size is read once under lock and each entry is invoked while the lock is
                // held.
                synchronized(lock) {
                    val observers: Any = globalWriteObservers
                    val size = (observers as Collection<*>).size
                    // Every observer receives the same written value, in list order.
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        ((observers as List<*>)[index] as Function1<Any?, Any?>).invoke(value)
                    }
                }
                return Unit
            }
            6 -> {
                value as SnapshotIdSet
                val observer = emptyLambda
                return Unit
            }
            // The match is by exact runtime class name, so any other element class, including a
            // subclass, gives false.
            7 -> return (value as Element).javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement"
            8 -> {
                val entry = value as EntityType
                // It throws ClassCastException when the entry is not an EntityType.
                return (entry as EntityType).id.toString()
            }
            9 -> {
                val connection = value as SQLiteConnection
                // All Favorite rows are removed. The finally block closes the statement even when
                // step throws.
                val statement = connection.prepare("DELETE FROM Favorite")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            10 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("SELECT COUNT(entityId) FROM Favorite")
                val count = try {
                    // A query with no row gives 0; the Long count is narrowed to Int.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                return count
            }
            11 -> {
                val connection = value as SQLiteConnection
                // Rows come back sorted by the order column ascending; the name is quoted in
                // backticks because ORDER is an SQL keyword.
                val statement = connection.prepare("SELECT * FROM Favorite ORDER BY `order` ASC")
                val list = try {
                    // Column positions are looked up once before iterating, and a missing column
                    // throws before any row is read.
                    val countryNumberIndex = getColumnIndexOrThrow(statement, "countryNumber")
                    val entityIdIndex = getColumnIndexOrThrow(statement, "entityId")
                    val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
                    val latitudeIndex = getColumnIndexOrThrow(statement, "latitude")
                    val longitudeIndex = getColumnIndexOrThrow(statement, "longitude")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val underNameIndex = getColumnIndexOrThrow(statement, "underName")
                    val orderIndex = getColumnIndexOrThrow(statement, "order")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val favorites = ArrayList<Favorite>()
                    while (statement.step()) {
                        val countryNumber = statement.getLong(countryNumberIndex).toInt()
                        val entityId = statement.getLong(entityIdIndex).toInt()
                        val favoriteId = statement.getLong(favoriteIdIndex).toInt()
                        val latitude = statement.getDouble(latitudeIndex)
                        val longitude = statement.getDouble(longitudeIndex)
                        val name = statement.getText(nameIndex)
                        val underName = statement.getText(underNameIndex)
                        val order = statement.getLong(orderIndex).toInt()
                        // The stored type text is turned back into an EntityType through
                        // FavoriteDaoImpl.fromString.
                        val type: EntityType = FavoriteDaoImpl.fromString(statement.getText(typeIndex))
                        favorites.add(Favorite(countryNumber, entityId, favoriteId, latitude, longitude, name, underName, order, type))
                    }
                    favorites
                } finally {
                    statement.close()
                }
                return list
            }
            else -> {
                val connection = value as SQLiteConnection
                // Only the 10 Search rows with the latest lastCheckedDate are kept; with 15 rows,
                // the 5 oldest are deleted.
                val statement = connection.prepare("DELETE FROM Search WHERE id NOT IN (SELECT id FROM Search ORDER BY `lastCheckedDate` DESC LIMIT 10)")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
        }
    }
}
