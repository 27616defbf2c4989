/* Stand-in for a Google Mobile Ads callback under its shrunk name (not served here), as app.receiver2.ReceiverRegistry's second constructor takes it. */
package app.tasks

interface ErrorCallback
