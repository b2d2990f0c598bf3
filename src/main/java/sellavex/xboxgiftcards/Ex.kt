package sellavex.xboxgiftcards

/**
 * Runs block and swallows an Exception from it, such as a label that is read before it is set.
 */
fun Any.ex(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
    }
}
