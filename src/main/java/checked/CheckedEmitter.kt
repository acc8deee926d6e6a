package checked

import flow.Emitter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** Hands values on to emitter only from the collector's coroutine context and only until release. */
class CheckedEmitter(private val emitter: Emitter, private val context: CoroutineContext) : Emitter {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "emit after the flow was released" }
        // Compares whole contexts, not threads, so emitting inside
        // withContext(Dispatchers.Default) fails here.
        check(coroutineContext == context) { "emit from another coroutine context" }
        emitter.emit(value)
    }

    fun release() {
        released = true
    }
}
