/* Stand-in for WorkManager's foreground processor under its shrunk name (not served here), as
   app.startup.ServiceLocator names it. */
package j1

open class d_2
