package listener

/**
 * Takes the positions a picture pager should show.
 */
interface ResultListener<T> {
    fun applyIndexes(indexes: T)
}
