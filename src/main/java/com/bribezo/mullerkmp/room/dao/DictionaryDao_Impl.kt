/*
 * Implements DictionaryDao directly on SQLite statements. One-off reads and writes go through
 * performSuspending, and observed lists go through createFlow keyed on the tables they read.
 * Inserts and deletes use entity adapters that bind the six shared columns in one fixed order.
 * Plain queries bind their arguments with bindAll and turn rows into entities with queryWords. The
 * adapters are built once per instance and all work runs against the database passed in.
 */
package com.bribezo.mullerkmp.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bribezo.mullerkmp.dto.DictionaryVO
import com.bribezo.mullerkmp.dto.FavoriteVO
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Written in the shape of Room's generated DAO: each query runs through Room's connection pool,
 * Flow queries re-run whenever the InvalidationTracker reports a write to a table they read.
 */
@Suppress(names = ["UNCHECKED_CAST", "FunctionName", "LocalVariableName", "PropertyName"])
public class DictionaryDao_Impl(
  __db: RoomDatabase,
) : DictionaryDao {
  private val __db: RoomDatabase = __db

  /**
   * INSERT OR ABORT: a row that clashes with an existing key fails. Because insertAll runs in a
   * transaction, one clash rolls back the whole list.
   */
  private val __insertAdapterOfDictionaryVO: EntityInsertAdapter<DictionaryVO> =
      object : EntityInsertAdapter<DictionaryVO>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `dictionary` (`countSee`,`description`,`isFavorite`,`id`,`uid`,`word`) VALUES (?,?,?,?,?,?)"

    // The bound values must follow the column order in createQuery; bindAll numbers them 1 to 6 in
    // that order.
    protected override fun bind(statement: SQLiteStatement, entity: DictionaryVO) {
      statement.bindAll(entity.countSee, entity.description, entity.isFavorite, entity.id,
          entity.uid, entity.word)
    }
  }

  /**
   * INSERT OR REPLACE: saving a favourite whose uid already has a row overwrites it. The foreign
   * key is still checked, so a uid missing from dictionary fails, as favouriteRules shows.
   */
  private val __insertAdapterOfFavoriteVO: EntityInsertAdapter<FavoriteVO> =
      object : EntityInsertAdapter<FavoriteVO>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `favorite_words` (`countSee`,`description`,`isFavorite`,`id`,`uid`,`word`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteVO) {
      statement.bindAll(entity.countSee, entity.description, entity.isFavorite, entity.id,
          entity.uid, entity.word)
    }
  }

  /**
   * Deletes by uid alone; the passed favourite's other fields are ignored, and a uid with no row
   * deletes nothing without error.
   */
  private val __deleteAdapterOfFavoriteVO: EntityDeleteOrUpdateAdapter<FavoriteVO> =
      object : EntityDeleteOrUpdateAdapter<FavoriteVO>() {
    protected override fun createQuery(): String = "DELETE FROM `favorite_words` WHERE `uid` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteVO) {
      statement.bindAll(entity.uid)
    }
  }

  /**
   * createFlow(db, inTransaction, tables) reruns this query and emits again whenever the
   * dictionary table is written.
   */
  public override fun getAllDictionaryAsFlow(): Flow<List<DictionaryVO>> =
      createFlow(__db, false, arrayOf("dictionary")) { _connection ->
    _connection.queryWords("SELECT * FROM dictionary", ::DictionaryVO)
  }

  /**
   * performSuspending(db, isReadOnly, inTransaction): reads pass true, false and writes pass
   * false, true. query is bound twice, once for each LIKE.
   */
  public override suspend fun getSearchedDictionary(query: String): List<DictionaryVO> =
      performSuspending(__db, true, false) { _connection ->
    _connection.queryWords(
        "SELECT * FROM dictionary WHERE word LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%'",
        ::DictionaryVO, query, query)
  }

  /**
   * Binding 'C' gives the pattern 'C%', which matches cat and city because SQLite LIKE ignores
   * ASCII case.
   */
  public override fun searchCharDictionary(charQuery: String): Flow<List<DictionaryVO>> =
      createFlow(__db, false, arrayOf("dictionary")) { _connection ->
    _connection.queryWords("SELECT * FROM dictionary WHERE word LIKE ? || '%'", ::DictionaryVO,
        charQuery)
  }

  /**
   * Watches only favorite_words, so a write that changes dictionary alone does not make this flow
   * emit.
   */
  public override fun getListFavorite(): Flow<List<FavoriteVO>> =
      createFlow(__db, false, arrayOf("favorite_words")) { _connection ->
    _connection.queryWords("SELECT * FROM favorite_words", ::FavoriteVO)
  }

  public override suspend fun saveFavoriteWord(favoriteWord: FavoriteVO): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteVO.insert(_connection, favoriteWord)
  }

  /**
   * uid is the favourite's primary key, so at most one row comes back. With none, error() throws
   * IllegalStateException, which is what getFavorite callers hit for a word not in favourites.
   */
  public override suspend fun getFavoriteWord(uid: Long?): FavoriteVO =
      performSuspending(__db, true, false) { _connection ->
    _connection.queryWords("SELECT * FROM favorite_words WHERE uid = ?", ::FavoriteVO, uid)
        .firstOrNull()
        ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.bribezo.mullerkmp.dto.FavoriteVO>.")
  }

  public override suspend fun removeFavoriteWord(favoriteWord: FavoriteVO): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfFavoriteVO.handle(_connection, favoriteWord)
  }

  /**
   * All rows go in within one transaction, so a failing row leaves none of the list inserted.
   */
  public override suspend fun insertAll(words: List<DictionaryVO>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDictionaryVO.insert(_connection, words)
  }

  /**
   * COUNT(*) always yields one row; the else 0 only covers a step that returns nothing.
   */
  public override suspend fun getDictionaryCount(): Int =
      performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT COUNT(*) FROM dictionary").use { _stmt ->
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    }
  }

  /**
   * Only countSee is written. A null uid binds NULL, and uid = NULL matches no row, so nothing
   * changes.
   */
  public override suspend fun updateCountSee(uid: Long?, countSee: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    _connection.prepare("UPDATE dictionary SET countSee = ? WHERE uid = ?").use { _stmt ->
      _stmt.bindAll(countSee, uid)
      // step() executes the UPDATE; its result is not checked, so updating zero rows passes
      // silently.
      _stmt.step()
    }
  }

  public override suspend fun updateFavorite(uid: Long?, isFavorite: Boolean): Unit =
      performSuspending(__db, false, true) { _connection ->
    _connection.prepare("UPDATE dictionary SET isFavorite = ? WHERE uid = ?").use { _stmt ->
      _stmt.bindAll(isFavorite, uid)
      // As in updateCountSee, a Boolean binds as 1 or 0 and a null uid updates nothing.
      _stmt.step()
    }
  }

  /**
   * Binds each value to the next parameter, starting at 1; a Boolean is stored as 0 or 1.
   */
  private fun SQLiteStatement.bindAll(vararg values: Any?) {
    // SQLite parameters are 1-based, hence _index + 1; bindAll(countSee, uid) binds countSee to 1
    // and uid to 2.
    values.forEachIndexed { _index, _value ->
      when (_value) {
        // Any type other than null, String, Long and Boolean, an Int for example, throws, so
        // numbers must be widened to Long first.
        null -> bindNull(_index + 1)
        is String -> bindText(_index + 1, _value)
        is Long -> bindLong(_index + 1, _value)
        is Boolean -> bindLong(_index + 1, if (_value) 1L else 0L)
        else -> error("Unsupported argument type: ${_value::class}")
      }
    }
  }

  /**
   * Both word tables share the columns of DictionaryVO, so one reader builds either entity.
   */
  private fun <T> SQLiteConnection.queryWords(
    _sql: String,
    entity: (String, String, Boolean, Long?, Long?, String) -> T,
    vararg args: Any?,
  ): List<T> = prepare(_sql).use { _stmt ->
    _stmt.bindAll(*args)
    // Columns are found by name, not position, so SELECT * works whatever the table's column
    // order; a missing column throws.
    val _columnIndexOfCountSee: Int = getColumnIndexOrThrow(_stmt, "countSee")
    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
    val _columnIndexOfWord: Int = getColumnIndexOrThrow(_stmt, "word")
    val _result: MutableList<T> = mutableListOf()
    // Each step moves to the next row, so no matches give an empty list rather than an error.
    while (_stmt.step()) {
      // isFavorite is stored as an integer and any non-zero value reads as true. id and uid become
      // null when their column is NULL, while the three text columns are read as they are.
      _result.add(entity(
          _stmt.getText(_columnIndexOfCountSee),
          _stmt.getText(_columnIndexOfDescription),
          _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0,
          if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId),
          if (_stmt.isNull(_columnIndexOfUid)) null else _stmt.getLong(_columnIndexOfUid),
          _stmt.getText(_columnIndexOfWord)))
    }
    _result
  }

  /**
   * Every column maps to String, Long or Boolean through bindAll and queryWords, so the converter
   * list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
