/* Stand-in for Firebase components' ComponentContainer (f = get by qualified type) under its shrunk name
   (not served here), as app.executor.ExecutorComponentFactory calls it. */
package v4

interface o_2 {
    fun f(qualified: i6.o_2): Any?
}
