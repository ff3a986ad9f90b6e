package work

import java.util.concurrent.Executor

/** Runs each command it is given on a thread of its own. */
class Worker : Executor {
    override fun execute(command: Runnable) {
        Thread(command).start()
    }
}
