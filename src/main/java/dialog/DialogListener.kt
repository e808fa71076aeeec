package dialog

/**
 * Shows the device pop-up over the screen in front when the app-level binding reports earbuds.
 */
open class DialogListener
