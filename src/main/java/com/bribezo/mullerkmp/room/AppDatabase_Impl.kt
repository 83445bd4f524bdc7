/*
 * Implements AppDatabase for Room, defining how the dictionary and favorite_words tables are
 * created, dropped and checked at schema version 7. Room drives an anonymous RoomOpenDelegate as
 * it opens the file. It calls createAllTables on a fresh database and onPreMigrate and
 * onPostMigrate around migrations. It calls onValidateSchema to compare the live tables with the
 * expected shapes, and onOpen to enable foreign keys and start change tracking. The remaining
 * overrides supply the invalidation tracker, the DAO's converter list and empty
 * automatic-migration data, and the single DAO is built lazily and shared.
 */
package com.bribezo.mullerkmp.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.bribezo.mullerkmp.room.dao.DictionaryDao
import com.bribezo.mullerkmp.room.dao.DictionaryDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["CLASS_NAME_INCORRECT", "FunctionName", "LocalVariableName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "unused"])
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first dictionaryDao call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still produce one instance.
   */
  private val dictionaryDaoLazy: Lazy<DictionaryDao> = lazy {
    DictionaryDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 7 matches the version declared on AppDatabase, and the first string equals the
    // identity_hash value that createAllTables stores, so these must stay in step with the schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(7,
        "e3d65feee5435077406a6860f4aa30bd", "41a89054b7c821f94def541dd80fd92a") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // uid is the AUTOINCREMENT primary key, so a row inserted without a uid gets a new, never
        // reused value; id has no NOT NULL constraint, unlike the text columns and isFavorite.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dictionary` (`countSee` TEXT NOT NULL, `description` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `id` INTEGER, `uid` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT NOT NULL)")
        // Both indexes are non-unique, so duplicate words or descriptions are still accepted.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_dictionary_word` ON `dictionary` (`word`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_dictionary_description` ON `dictionary` (`description`)")
        // favorite_words.uid is both its primary key and a foreign key to dictionary.uid, so a
        // favorite can only exist for a dictionary row with the same uid and is deleted or
        // renumbered with it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_words` (`countSee` TEXT NOT NULL, `description` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `id` INTEGER, `uid` INTEGER PRIMARY KEY AUTOINCREMENT, `word` TEXT NOT NULL, FOREIGN KEY(`uid`) REFERENCES `dictionary`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Stores the schema hash in row 42; INSERT OR REPLACE keeps that a single row across
        // repeated runs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3d65feee5435077406a6860f4aa30bd')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // room_master_table is left in place; only the two entity tables are removed.
        connection.execSQL("DROP TABLE IF EXISTS `dictionary`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_words`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite keeps foreign key enforcement off per connection by default, so without this the
        // CASCADE rules on favorite_words would never fire.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Hooks Room's change tracking into this connection so observers of the two tables are
        // notified of writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears Room's FTS sync triggers before migrations run; this schema declares no FTS
        // tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file; dictionary is checked first, and the first mismatch returns false with
      // both descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsDictionary: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDictionary.put("countSee", TableInfo.Column("countSee", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionary.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionary.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionary.put("id", TableInfo.Column("id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Primary key position 1 marks uid as the sole key column, while every other column uses
        // 0; notNull is false because the CREATE statement gives uid no NOT NULL.
        _columnsDictionary.put("uid", TableInfo.Column("uid", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionary.put("word", TableInfo.Column("word", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDictionary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDictionary: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDictionary.add(TableInfo.Index("index_dictionary_word", false, listOf("word"),
            listOf("ASC")))
        _indicesDictionary.add(TableInfo.Index("index_dictionary_description", false,
            listOf("description"), listOf("ASC")))
        val _infoDictionary: TableInfo = TableInfo("dictionary", _columnsDictionary,
            _foreignKeysDictionary, _indicesDictionary)
        val _existingDictionary: TableInfo = TableInfo.read(connection, "dictionary")
        // Equality covers columns, foreign keys and indices, so a missing, extra or retyped column
        // makes validation fail.
        if (!_infoDictionary.equals(_existingDictionary)) {
          return ValidationResult(false,
              "dictionary(com.bribezo.mullerkmp.dto.DictionaryVO).\n Expected:\n" +
              _infoDictionary + "\n Found:\n" + _existingDictionary)
        }
        val _columnsFavoriteWords: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteWords.put("countSee", TableInfo.Column("countSee", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteWords.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteWords.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteWords.put("id", TableInfo.Column("id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteWords.put("uid", TableInfo.Column("uid", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteWords.put("word", TableInfo.Column("word", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteWords: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments are the referenced table, on-delete, on-update, then local and referenced
        // columns, mirroring the FOREIGN KEY clause in createAllTables.
        _foreignKeysFavoriteWords.add(TableInfo.ForeignKey("dictionary", "CASCADE", "CASCADE",
            listOf("uid"), listOf("uid")))
        // favorite_words declares no indexes, so the expected set stays empty.
        val _indicesFavoriteWords: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteWords: TableInfo = TableInfo("favorite_words", _columnsFavoriteWords,
            _foreignKeysFavoriteWords, _indicesFavoriteWords)
        val _existingFavoriteWords: TableInfo = TableInfo.read(connection, "favorite_words")
        if (!_infoFavoriteWords.equals(_existingFavoriteWords)) {
          return ValidationResult(false,
              "favorite_words(com.bribezo.mullerkmp.dto.FavoriteVO).\n Expected:\n" +
              _infoFavoriteWords + "\n Found:\n" + _existingFavoriteWords)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables or views exist, so both maps stay empty; the two trailing names are the
    // tables whose writes notify observers.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "dictionary", "favorite_words")
  }

  /**
   * Lists the converter classes the DAO reports needing, so Room can match them with converters
   * given to the builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DictionaryDao::class, DictionaryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both automatic-migration overrides return empty collections, because the schema declares no
   * automatic migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily built DAO.
   */
  public override fun dictionaryDao(): DictionaryDao = dictionaryDaoLazy.value
}
