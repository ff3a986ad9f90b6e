package slots

import lock.Waiter

/** A slot that is [ready] or not, with the waiters that wait for it. */
class Slot(val ready: Boolean, val waiters: MutableList<Waiter?> = ArrayList())
