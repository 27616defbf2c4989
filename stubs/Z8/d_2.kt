/* Stand-in for Apache Thrift's TTransport under its shrunk name (not served here), as
   app.callbacks.CompositeCallback calls it: c() = flush. */
package Z8

import org.apache.thrift.transport.TTransport
open class d_2 {
    open fun c() {}
}
