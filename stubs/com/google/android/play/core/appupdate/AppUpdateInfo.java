/* Stand-in for Play Core's update info: availability and the update types the update allows. */
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int availability;
    private final boolean flexibleAllowed;
    private final boolean immediateAllowed;

    public AppUpdateInfo(int availability, boolean flexibleAllowed, boolean immediateAllowed) {
        this.availability = availability;
        this.flexibleAllowed = flexibleAllowed;
        this.immediateAllowed = immediateAllowed;
    }

    public int updateAvailability() {
        return availability;
    }

    /**
     * Every type other than FLEXIBLE reads immediateAllowed here; Play Core returns false for
     * unknown types.
     */
    public boolean isUpdateTypeAllowed(int updateType) {
        return updateType == com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE ? flexibleAllowed : immediateAllowed;
    }
}
