/* Stand-in for Play Core's install exception: a failed update request with its error code. */
package errors

class UpdateException(val errorCode: Int) : Exception("Install Error($errorCode)")
