/*
 * Holds a processor node, exposed to Java as a plain field.
 */
package app.callback

import processing.ProcessorNode

class NodeHolder(@JvmField val node: ProcessorNode)
