package lock

/** One who waits for a slot. */
class Waiter
