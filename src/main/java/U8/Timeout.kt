package U8

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * A policy on how much time to spend on a task before giving up.
 */
open class Timeout {

  /**
   * The cleared value is 0.
   */
  @JvmField
  var timeoutNanos: Long = 0L

  @JvmField
  var deadlineSet: Boolean = false

  @JvmField
  var deadlineTime: Long = 0L

  open fun hasDeadline(): Boolean = this.deadlineSet

  /**
   * Returns the [nanoTime][System.nanoTime] when the deadline will be reached.
   *
   * @throws IllegalStateException if no deadline is set.
   */
  open fun deadlineNanoTime(): Long {
    // clearDeadline leaves deadlineTime as it was, so the flag alone decides whether a deadline
    // exists.
    if (deadlineSet) return this.deadlineTime
    throw IllegalStateException("No deadline")
  }

  /**
   * Sets the [nanoTime][System.nanoTime] at which the deadline is reached.
   */
  open fun deadline(deadlineNanos: Long): Timeout {
    deadlineSet = true
    deadlineTime = deadlineNanos
    return this
  }

  /**
   * Sets the timeout, given in milliseconds.
   *
   * @throws IllegalArgumentException if `timeout < 0`.
   */
  open fun timeout(timeout: Long): Timeout {
    require(timeout >= 0) { "timeout < 0: $timeout" }
    // Example: 1500 ms becomes 1,500,000,000 ns.
    this.timeoutNanos = TimeUnit.MILLISECONDS.toNanos(timeout)
    return this
  }

  /** Clears the deadline. */
  open fun clearDeadline(): Timeout {
    deadlineSet = false
    return this
  }

  /** Clears the timeout. */
  open fun clearTimeout(): Timeout {
    this.timeoutNanos = 0
    return this
  }

  /**
   * Throws an [InterruptedIOException] if the deadline has been reached or if the current
   * thread has been interrupted.
   */
  @Throws(InterruptedIOException::class)
  open fun throwIfReached() {
    // The interrupt is checked first. isInterrupted leaves the thread's flag set.
    if (Thread.currentThread().isInterrupted) throw InterruptedIOException("interrupted")

    // Comparing by subtraction keeps the check right if nanoTime wraps around. Only the deadline
    // is checked here, not timeoutNanos.
    if (deadlineSet && deadlineTime - System.nanoTime() <= 0) {
      throw InterruptedIOException("deadline reached")
    }
  }

  companion object {
    @JvmField
    val NONE: NoOpTimeout = NoOpTimeout()
  }
}
