package webview

/** The instance manager that pairs native instances with their Dart counterparts. */
fun interface InstanceRegistry {
    fun containsInstance(instance: Any?): Boolean
}
