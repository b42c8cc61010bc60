package com.zenvitix.marine.data.database

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.favorite.FavoriteDao
import app.favorite.FavoriteDao_Impl
import app.favorite.SearchDao
import app.favorite.SearchDao_Impl
import app.work.SchemaOpenHelper
import kotlin.reflect.KClass

/**
 * Supplies Room's hooks for Database: the schema open helper, an invalidation tracker over
 * Favorite and Search, and the converter and auto-migration requirements. Each DAO is built on
 * first access and reused for this instance's lifetime.
 */
public class Database_Impl : Database() {
  /**
   * lazy uses synchronized initialization by default, so concurrent first reads still build a
   * single FavoriteDao_Impl.
   */
  private val _favoriteDao: Lazy<FavoriteDao> = lazy {
    FavoriteDao_Impl(this)
  }

  private val _searchDao: Lazy<SearchDao> = lazy {
    SearchDao_Impl(this)
  }

  protected override fun createOpenDelegate() = SchemaOpenHelper(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty: there are no shadow tables and no views, so only the two named tables
    // are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favorite", "Search")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO maps to an empty list, so neither requires a converter instance supplied when the
    // database is built.
    _typeConvertersMap.put(FavoriteDao::class, emptyList())
    _typeConvertersMap.put(SearchDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Empty set and empty list below: this database declares no auto-migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading this property initializes the lazy above; later reads return the same instance.
   */
  public override val favoriteDao: FavoriteDao
    get() = _favoriteDao.value

  public override val searchDao: SearchDao
    get() = _searchDao.value
}
