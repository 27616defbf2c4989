/* The name app.tv.ProviderLambda (its last kind, StopWorkRunnable) gives WorkManager's Processor: the
   Processor stand-in workers.WorkerHolder (work-runtime is not served here). */
package app.core

typealias Processor = workers.WorkerHolder
