package gallery

/** A gallery cell: its controller, which shows the item's path and cached values. */
class Holder(val controller: Controller = Controller()) {
    class Controller {
        val model = Model()
        val state: Any? = State(this)
        var visible = false
        var shownPath: String? = null
        var shownValues: List<Any?> = emptyList()

        /** Shows what the state and the cache now hold. */
        fun refresh() {
            shownPath = (state as State).path
            shownValues = model.info.cache.values.toList()
        }
    }

    class Model {
        val info = Info()
    }

    class Info {
        val cache: MutableMap<Any?, Any?> = LinkedHashMap()
    }
}
