package jobs

/** A piece of work that gives a result or throws. */
fun interface Job {
    fun call(): Any?
}
