/*
 * Copies an array's items, in order, into a new List.
 */
package lists

object ListFactory {
    fun from(items: Array<Any?>): List<Any?> = items.toList()
}
