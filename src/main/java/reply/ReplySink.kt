package reply

/** Takes a reply: its text, its detail and the body built for it. */
interface ReplySink {
    fun send(text: String?, detail: String?, body: String)
}
