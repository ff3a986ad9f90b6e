package events

/** Source of coded events; its handler (a MessageHandler) receives them. */
class EventSource(val handler: Any?)
