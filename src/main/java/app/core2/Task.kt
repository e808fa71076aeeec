package app.core2

/**
 * A piece of work handed on by the app's helpers.
 */
fun interface Task {
    fun run()
}

/**
 * A task with its kind and log tag, as AppContext.wrapWithEmptyTag hands it on.
 */
class TaggedTask(val kind: Int, val task: Task, val tag: String)
