package source

/** The format of a queued media period's tracks. */
class Format
