/* Stand-in for play-services-ads' AdRequest under a shrunk name (play-services-ads is not served here), as app.task.TaskRunnable's ad-load kinds read its parcel. */
package adload;

import adrequest.AdRequestParcel;

public class AdLoadRequest {
    public AdRequestParcel parcel = new AdRequestParcel();
}
