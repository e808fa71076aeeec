package listener

/**
 * Marks a holder that hands results on.
 */
interface ResultListener
