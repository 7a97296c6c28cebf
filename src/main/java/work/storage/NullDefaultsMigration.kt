/*
 * Room migration 12 to 13 that changes only data: a null required_network_type becomes 0 and a
 * null content_uri_triggers becomes an empty blob.
 */
package work.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object NullDefaultsMigration : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL "
        )

        // x'' is SQLite's literal for a zero-length BLOB.
        db.execSQL(
            "UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL"
        )
    }
}
