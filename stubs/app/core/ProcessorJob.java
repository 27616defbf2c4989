/* Stand-in for WorkManager's StartStopToken under its shrunk name (work-runtime is not served here), as app.tv.ProviderLambda's last kind hands it to the Processor to stop. */
package app.core;

public class ProcessorJob {
}
