package app.callback

import processing.ProcessorInput

/**
 * Running it closes the value, which must be a non-null ProcessorInput.
 */
class TaggedTask(val kind: Int, private val value: Any?) : Runnable {
    override fun run() {
        (value as ProcessorInput).close()
    }
}
