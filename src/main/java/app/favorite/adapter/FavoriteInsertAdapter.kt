package app.favorite.adapter

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.favorite.FavoriteDaoImpl
import com.zenvitix.marine.data.database.model.Favorite

/**
 * Writes Favorite rows for FavoriteDaoImpl on a connection: INSERT OR REPLACE, so a favourite whose entityId is
 * already stored overwrites that row. The type is stored by its enum name.
 */
class FavoriteInsertAdapter(dao: FavoriteDaoImpl) : EntityInsertAdapter<Favorite>() {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Favorite` (`countryNumber`,`entityId`,`favoriteId`,`latitude`,`longitude`,`name`,`underName`,`order`,`type`) VALUES (?,?,?,?,?,?,?,?,?)"

    /** Public, as DispatchFunction's batch insert binds through it. */
    public override fun bind(statement: SQLiteStatement, entity: Favorite) {
        statement.bindLong(1, entity.countryNumber.toLong())
        statement.bindLong(2, entity.entityId.toLong())
        statement.bindLong(3, entity.favoriteId.toLong())
        statement.bindDouble(4, entity.latitude)
        statement.bindDouble(5, entity.longitude)
        statement.bindText(6, entity.name)
        statement.bindText(7, entity.underName)
        statement.bindLong(8, entity.order.toLong())
        statement.bindText(9, entity.type.name)
    }
}
