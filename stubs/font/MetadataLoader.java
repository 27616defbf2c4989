/* Stand-in for emoji2's MetadataRepoLoader under a shrunk name (emoji2 is not served here), as app.remote.tasks.DispatchTask kind 24 starts a load. */
package font;

public interface MetadataLoader {
    void load(LoaderCallback callback);
}
