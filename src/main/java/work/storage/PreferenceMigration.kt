package work.storage

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import work.util.AttestationOutcome
import work.util.LegacyMigrator

class PreferenceMigration(
    val context: Context
) : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps this step harmless when the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")

        AttestationOutcome.migrate(context, db)
        LegacyMigrator.migrate(context, db)
    }
}
