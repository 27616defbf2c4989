/* Stand-in for a Google Mobile Ads callback under its shrunk name (not served here), as app.receiver.ReceiverRegistry's second constructor takes it. */
package app.tasks

interface ErrorCallback
