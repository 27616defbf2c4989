/* Stand-in for play-services-ads' ad request parcel under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable's ad-load kinds pass it. */
package adrequest;

public class AdRequestParcel {
}
