/*
 * Migrates and resets a greenDAO log database. Downgrade drops every table and recreates it empty.
 * Upgrade acts only when the old version is 3 to 6. It saves each column the new schema shares
 * with the old table into a temporary "_TEMP" table, drops and recreates all tables, then copies
 * those columns back and drops the temporary table.
 */
package app.log.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velbeno.gifshow.log.db.greendao.DaoMaster;
import com.velbeno.gifshow.log.db.greendao.LogRecordDao;

import textutil.LogMessageBuilder;
import stringutil.KeyPrefixer;

import java.util.ArrayList;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class LogDbOpenHelper extends DaoMaster.OpenHelper {
  public LogDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    // The factory argument is never forwarded; super always receives null.
    super(context, name, null);
  }

  @Override
  public void onCreate(Database db) {
    super.onCreate(db);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // A downgrade keeps no data: wrap adapts the raw SQLiteDatabase for greenDAO, and the drop
    // uses ifExists true, so missing tables do not fail.
    DaoMaster.dropAllTables(this.wrap(db), true);
    this.onCreate(db);
  }

  @Override
  public void onUpgrade(Database db, int oldVersion, int newVersion) {
    // Any other old version, such as 2 or 7, falls through and nothing is changed.
    if (oldVersion >= 3 && oldVersion <= 6) {
      // The shared SchemaUtil instance is created lazily on first use and then reused.
      if (SchemaUtil.instance == null) {
        SchemaUtil.instance = new SchemaUtil();
      }
      SchemaUtil schemaUtil = SchemaUtil.instance;
      // The array holds one DAO class, which is why both loops run exactly once.
      Class[] daoClasses = {LogRecordDao.class};

      // Copy the columns that still exist into temporary tables.
      for (int i = 0; i < 1; i++) {
        DaoConfig config = new DaoConfig(db, daoClasses[i]);
        String tableName = config.tablename;
        // For a table named T, the saved copy is T_TEMP.
        String tempTableName = tableName.concat("_TEMP");
        ArrayList<String> columns = new ArrayList<>();
        StringBuilder createSql = LogMessageBuilder.builderOf("CREATE TABLE ", tempTableName, " (");
        // The separator is empty for the first kept column and a comma afterwards, giving for
        // example "CREATE TABLE T_TEMP (A <type> PRIMARY KEY,B <type>);".
        String separator = "";
        for (int j = 0; j < config.properties.length; j++) {
          Property property = config.properties[j];
          String columnName = property.columnName;
          // Only properties whose column already exists in the old table are kept, so columns new
          // to the schema are skipped here. The old table's columns are re-read for each property.
          if (SchemaUtil.getColumns(db, tableName).contains(columnName)) {
            columns.add(columnName);
            String type = null;
            try {
              type = schemaUtil.getSqlType(property.type);
            } catch (Exception e) {
              e.printStackTrace();
            }
            KeyPrefixer.appendAll(createSql, separator, columnName, " ", type);
            if (property.primaryKey) {
              createSql.append(" PRIMARY KEY");
            }
            separator = ",";
          }
        }
        db.execSQL(createSql.append(");").toString());
        // Both column lists come from the same list in the same order, so values land in matching
        // columns.
        db.execSQL("INSERT INTO " + tempTableName + " (" + TextUtils.join(",", columns) + ") SELECT "
            + TextUtils.join(",", columns) + " FROM " + tableName + ";");
      }

      DaoMaster.dropAllTables(db, true);
      // ifNotExists is false because the tables were just dropped, so plain CREATE statements are
      // used.
      DaoMaster.createAllTables(db, false);

      // Copy the saved data back into the recreated tables.
      for (int i = 0; i < 1; i++) {
        DaoConfig config = new DaoConfig(db, daoClasses[i]);
        String tableName = config.tablename;
        String tempTableName = tableName.concat("_TEMP");
        ArrayList<String> columns = new ArrayList<>();
        for (int j = 0; j < config.properties.length; j++) {
          String columnName = config.properties[j].columnName;
          // Checking against the temp table keeps only columns that survived the first pass;
          // columns new to the schema keep their SQL defaults in the restored rows.
          if (SchemaUtil.getColumns(db, tempTableName).contains(columnName)) {
            columns.add(columnName);
          }
        }
        db.execSQL(LogMessageBuilder.builderOf("INSERT INTO ", tableName, " (").append(TextUtils.join(",", columns))
            .append(") SELECT ").append(TextUtils.join(",", columns)).append(" FROM ").append(tempTableName)
            .append(";").toString());
        // The temporary copy is removed only after its rows are back in the recreated table.
        db.execSQL("DROP TABLE " + tempTableName);
      }
    }
  }
}
