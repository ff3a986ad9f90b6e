package gallery

/** What a gallery cell's [controller] shows: the item's path. */
class State(val controller: Holder.Controller) {
    var path: String? = null
}
