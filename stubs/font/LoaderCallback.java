/* Stand-in for emoji2's MetadataRepoLoaderCallback under a shrunk name (emoji2 is not served here), as app.remote.tasks.DispatchTask kind 24 reports a failed load to it. */
package font;

public abstract class LoaderCallback {
    public abstract void onLoaded(Object metadata);

    public abstract void onLoadFailed(Throwable error);
}
