package flow

/** A flow whose block runs anew for each collector. */
interface ColdFlow {
    /**
     * If the block fails, the failure reaches the caller and its emitter refuses later emits.
     */
    suspend fun invokeSuspend(emitter: Emitter)
}
