package listener

/**
 * Takes one result.
 */
fun interface ResultConsumer {
    fun accept(o2: Any?)
}
