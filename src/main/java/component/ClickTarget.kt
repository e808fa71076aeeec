package component

/**
 * A screen part that runs its own action when a ClickActionHandler with an unlisted action is tapped.
 */
interface ClickTarget {
    fun performAction()
}
