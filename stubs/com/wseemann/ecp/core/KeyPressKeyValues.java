/* Stand-in for the Roku ECP client library (not served here): the keys of Roku's External Control Protocol, with the name each has in a /keypress request. */
package com.wseemann.ecp.core;

public enum KeyPressKeyValues {
    HOME("Home"), REV("Rev"), FWD("Fwd"), PLAY("Play"), SELECT("Select"), LEFT("Left"), RIGHT("Right"), DOWN("Down"),
    UP("Up"), BACK("Back"), INSTANT_REPLAY("InstantReplay"), INFO("Info"), SEARCH("Search"),
    VOLUME_UP("VolumeUp"), VOLUME_DOWN("VolumeDown"), VOLUME_MUTE("VolumeMute"), POWER_ON("PowerOn"), POWER_OFF("PowerOff");

    private final String value;

    KeyPressKeyValues(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
