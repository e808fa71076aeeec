/*
 * Keeps two untyped fields, a and b, whose contents depend on which constructor ran, and each
 * method casts them back to the types it needs. Instances can hold a Room query with bind
 * arguments, an equalizer DAO over the app database, a dependency lookup over the work database, a
 * view-binding root, an image-error callback, a gradient's colors and stops, or a byte buffer with
 * a data stream. A method only works on an instance built by the constructor that stored the types
 * it casts to; otherwise the cast throws ClassCastException.
 */
package androidx.room

import android.database.Cursor
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.room.util.CursorUtil
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import com.fenritec.audio.datebase.AppDatabase_Impl
import com.fenritec.audio.datebase.entity.EqInfoEntity
import com.fenritec.audio.ui.activity.UserInfoActivity
import com.hjq.shape.layout.ShapeLinearLayout
import com.yscoco.lib.util.LogUtil
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import daoimpl.InsertAdapter
import daoimpl.WorkDatabaseAdapter
import daoimpl.EqConverters
import dao.EqInfoDao
import daoimpl.EqInfoStatement
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import androidx.viewbinding.ViewBinding

class j_2 :
    ViewBinding,
    EqInfoDao,
    SupportSQLiteQuery {

    /**
     * a holds the constructor's main object (database, SQL string, layout, activity, stream or
     * color array) and b its companion (adapter, arguments, view, callback, set or stops); neither
     * changes after construction.
     */
    @JvmField
    val a: Any?

    @JvmField
    val b: Any?

    constructor(database: WorkDatabase_Impl) {
        // c() later reads a back as WorkDatabase_Impl.
        a = database
        b = WorkDatabaseAdapter(database, 0)
    }

    /**
     * Returns the first matching row, or null when none match. A null deviceTag binds SQL NULL,
     * and since "device_tag = NULL" is never true in SQLite, a null tag finds no row.
     */
    override fun findEqInfo(customIndex: Int, deviceTag: String?): EqInfoEntity? {

        val _rootDocument: AppDatabase_Impl = a as AppDatabase_Impl

        val _sql: String = "SELECT * FROM eq_info WHERE device_tag = ? and custom_index = ?"

        // The placeholder order differs from the parameter order: index 1 is device_tag and index
        // 2 is custom_index.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        if (deviceTag == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, deviceTag)
        }
        _statement.bindLong(2, customIndex.toLong())

        _rootDocument.assertNotSuspendingTransaction()

        val _cursor: Cursor = _rootDocument.query(_statement, null)
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws before any row is read.
            val _columnIndexOfDeviceTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "device_tag")
            val _columnIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfIsCustom: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom")
            val _columnIndexOfCustomIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_index")
            val _columnIndexOfFreq: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "freq")
            val _columnIndexOfGain: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "gain")

            var _result: EqInfoEntity? = null

            // Only the first row is mapped; any further matches are ignored.
            if (_cursor.moveToFirst()) {
                _result = EqInfoEntity()
                val _tmpDeviceTag: String?
                if (_cursor.isNull(_columnIndexOfDeviceTag)) {
                    _tmpDeviceTag = null
                } else {
                    _tmpDeviceTag = _cursor.getString(_columnIndexOfDeviceTag)
                }
                _result.deviceTag = _tmpDeviceTag

                val _tmpName: String?
                if (_cursor.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_columnIndexOfName)
                }
                _result.eqName = _tmpName

                val _tmpIsCustom: Boolean
                // Any nonzero value reads as true, so a stored 2 gives true, just as 1 does.
                _tmpIsCustom = _cursor.getInt(_columnIndexOfIsCustom) != 0
                _result.isCustom = _tmpIsCustom

                val _tmpCustomIndex: Int
                // Unlike the text columns, custom_index is read with no null check.
                _tmpCustomIndex = _cursor.getInt(_columnIndexOfCustomIndex)
                _result.customIndex = _tmpCustomIndex

                val _tmp: String?
                if (_cursor.isNull(_columnIndexOfFreq)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_columnIndexOfFreq)
                }
                // The frequencies are stored as one text value and parsed back here; a NULL column
                // passes null to the parser.
                val _tmpFreqs = EqConverters.parseFreqs(_tmp)
                _result.freqs = _tmpFreqs

                val _tmp_1: String?
                if (_cursor.isNull(_columnIndexOfGain)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_columnIndexOfGain)
                }
                val _tmpGains = EqConverters.parseGains(_tmp_1)
                _result.gains = _tmpGains

            }
            // Returning inside try still runs the finally block, so every call closes its cursor
            // and releases its pooled statement.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * transaction back, so nothing is written.
     */
    override fun insertEqInfo(eqInfoEntity: EqInfoEntity?) {

        val _rootDocument: AppDatabase_Impl = a as AppDatabase_Impl
        _rootDocument.assertNotSuspendingTransaction()
        _rootDocument.beginTransaction()
        try {
            (b as InsertAdapter).insert(eqInfoEntity)
            _rootDocument.setTransactionSuccessful()
        } finally {
            _rootDocument.endTransaction()
        }
    }

    /**
     * Lists the work_spec_id of every dependency row whose prerequisite_id equals id; if no row
     * matches, the list is empty.
     */
    fun c(id: String?): ArrayList<String?> {
        val _rootDocument: RoomDatabase = a as WorkDatabase_Impl
        val _sql: String = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        _rootDocument.assertNotSuspendingTransaction()
        val _cursor: Cursor = _rootDocument.query(_statement, null)
        try {
            // The list is sized to the row count up front; column 0 is the only column selected.
            val _result: ArrayList<String?> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Logs the failure under the activity's TAG, then calls the callback with the original path
     * and a null result so the caller can still go on.
     */
    fun d(path: String?, e: Throwable?) {
        LogUtil.error((a as UserInfoActivity).TAG, "luban error = " + e)
        (b as OnKeyValueResultCallbackListener).onCallback(path, null)
    }

    /**
     * Returns the layout stored by the three-view constructor.
     */
    override fun getRoot(): View {
        return a as ShapeLinearLayout
    }

    override fun getSql(): String {
        return a as String
    }

    /**
     * Null arguments count as zero, as with the single-string constructor.
     */
    override fun getArgCount(): Int {
        return (b as Array<Any?>?)?.size ?: 0
    }

    // Binds each argument at its 1-based index according to its runtime type.
    override fun bindTo(statement: SupportSQLiteProgram) {
        val _bindArgs: Array<Any?>? = b as Array<Any?>?
        if (_bindArgs != null) {
            // The index is incremented before binding because SQLite indexes are 1-based, so
            // element 0 binds at 1 and element 2 at 3.
            var _argIndex: Int = 0
            while (true) {
                if (_argIndex >= _bindArgs.size) {
                    return
                }
                val _arg: Any? = _bindArgs[_argIndex]
                _argIndex++
                if (_arg == null) {
                    statement.bindNull(_argIndex)
                } else if (_arg is ByteArray) {
                    statement.bindBlob(_argIndex, _arg)
                } else if (_arg is Float) {
                    // A Float is widened to double, since the statement has no float binding.
                    statement.bindDouble(_argIndex, _arg.toDouble())
                } else if (_arg is Double) {
                    statement.bindDouble(_argIndex, _arg)
                } else if (_arg is Long) {
                    statement.bindLong(_argIndex, _arg)
                } else if (_arg is Int) {
                    statement.bindLong(_argIndex, _arg.toLong())
                } else if (_arg is Short) {
                    statement.bindLong(_argIndex, _arg.toLong())
                } else if (_arg is Byte) {
                    statement.bindLong(_argIndex, _arg.toLong())
                } else if (_arg is String) {
                    statement.bindString(_argIndex, _arg)
                } else {
                    // Boolean is checked last: true binds 1 and false binds 0. Any other type,
                    // such as a Char, throws and names its 1-based index.
                    if (_arg !is Boolean) {
                        throw IllegalArgumentException(
                            "Cannot bind " + _arg + " at index " + _argIndex + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                    statement.bindLong(
                        _argIndex,
                        if (_arg) 1L else 0L
                    )
                }
            }
        }
    }

    /**
     * Stores the SQL and its positional arguments for getSql, getArgCount and bindTo.
     */
    constructor(
        query: String,
        args: Array<Any?>?
    ) {
        a = query
        b = args
    }

    /**
     * The text view is not stored; only the layout and the image view are kept.
     */
    constructor(layout: ShapeLinearLayout, image: ImageView, text: TextView) {
        a = layout
        b = image
    }

    /**
     * The identity-based set compares members by reference, not by equals, so two equal but
     * distinct objects are both kept.
     */
    constructor(database: RoomDatabase) {
        a = database
        b = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    /**
     * b wraps a, so everything written through b collects in a's buffer, which starts at 512 bytes
     * and grows as needed.
     */
    constructor() {
        a = ByteArrayOutputStream(512)
        b = DataOutputStream(a as OutputStream)
    }

    /**
     * b's InsertAdapter is what insertEqInfo uses to write rows.
     */
    constructor(database: AppDatabase_Impl) {
        a = database
        b = InsertAdapter(database, 1)
        EqInfoStatement(database)
    }

    /**
     * With no arguments, getArgCount returns 0 and bindTo binds nothing.
     */
    constructor(query: String) : this(query, null)

    /**
     * Copies the lists pair by pair. Each color must be an Int and each position a Float, or the
     * cast throws, and positions needs at least as many items as colors.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        val size = colors.size
        a = IntArray(size)
        b = FloatArray(size)
        for (i in 0 until size) {
            (a as IntArray)[i] = colors[i] as Int
            (b as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * The two colors sit at the ends, at stops 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        a = intArrayOf(startColor, endColor)
        b = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * The center color sits halfway, at stop 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        a = intArrayOf(startColor, centerColor, endColor)
        b = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Pairs the activity, whose TAG d() uses for logging, with the callback that d() notifies.
     */
    constructor(activity: UserInfoActivity, callback: OnKeyValueResultCallbackListener) {
        a = activity
        b = callback
    }

}
