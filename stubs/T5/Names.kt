/* Stand-in: the shrunk names of Play Core's in-app update internals (see common/UpdateServiceClient.kt). */
package T5

typealias d_2 = common.UpdateManager
typealias i_2 = common.UpdateServiceClient
typealias e_2 = common.UpdateTask
