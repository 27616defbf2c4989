/*
 * A Timeout whose timeout and deadline calls change nothing and whose reached check never throws.
 */
package U8

class NoOpTimeout : Timeout() {

    override fun timeout(timeout: Long): Timeout = this

    override fun deadline(deadlineNanos: Long): Timeout = this

    override fun throwIfReached() {}
}
