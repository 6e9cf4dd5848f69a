/*
 * A marker interface that declares no members.
 */
package pipe

interface PipeCore
