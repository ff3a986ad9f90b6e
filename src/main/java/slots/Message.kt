package slots

/** A message reported with a tracked entry. */
class Message
