/*
 * A generic marker interface over V that declares no members.
 */
package pipe

interface PipeSource<V>
