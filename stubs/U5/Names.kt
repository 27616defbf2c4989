/* Stand-in: the shrunk name of Play Core's logger. */
package U5

typealias l_2 = support.PlayLogger
