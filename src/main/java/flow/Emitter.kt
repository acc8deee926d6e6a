/*
 * Suspending sink that receives each emitted value, which may be null.
 */
package flow

interface Emitter {
    suspend fun emit(value: Any?)
}
