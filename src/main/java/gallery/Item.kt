package gallery

/** A gallery item: its cache key and its value, which may be missing. */
class Item(private val key: Any?, private val value: Any?) {
    fun key() = key

    fun value() = value
}
