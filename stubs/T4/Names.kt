/* Stand-in: the shrunk name of Play Core's install exception. */
package T4

typealias m_2 = errors.UpdateException
