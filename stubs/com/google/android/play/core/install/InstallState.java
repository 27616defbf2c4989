/* Stand-in for Play Core's install state: the install status code (11 downloaded, 4 installed). */
package com.google.android.play.core.install;

public final class InstallState {
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int installStatus() {
        return status;
    }
}
