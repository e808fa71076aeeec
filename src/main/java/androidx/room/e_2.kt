package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

abstract class e_2<T> : SharedSQLiteStatement {

    constructor(database: RoomDatabase) : super(database)

    constructor(database: RoomDatabase, variant: Int) : super(database)

    // Acquires a shared statement, binds the value and runs the insert.
    fun e(value: T) {
        val statement = acquire()
        try {
            d(statement, value)
            statement.executeInsert()
        } finally {
            // Runs even when binding or the insert throws, so the shared statement always goes
            // back.
            release(statement)
        }
    }

    abstract fun d(statement: SupportSQLiteStatement, entity: T)
}
