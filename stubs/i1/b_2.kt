/* Stand-in for WorkManager's Configuration under its shrunk name (not served here), as app.startup.ServiceLocator
   names it. */
package i1

open class b_2
