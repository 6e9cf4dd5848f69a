/*
 * A stage that maps T to V, is itself a source of V, and builds output stages.
 */
package pipe

interface Pipe<T, V> : PipeSource<V>, (T) -> (V) {

    interface PipeOutput<T, V> : PipeCore, (T) -> V

    fun createOutput(): PipeOutput<T, V>

}
