/* Stand-in for the Android TV remote protocol v2 messages (remotemessage.proto, generated under
   com.sdk.remote.remote with outer class Remotemessage; not served here), as the app's key senders
   (RemoteControlScreen, TvAndroidManager, the notification and bubble keys) and app.remoteclient.TvClient use
   them: the RemoteKeyCode and RemoteDirection enums with their protocol numbers, and the RemoteMessage fields
   that a remote session exchanges, encoded in protobuf wire format. */
package com.sdk.remote.remote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Remotemessage {
    private Remotemessage() {
    }

    /** The key codes a remote sends; their numbers are Android's KeyEvent key codes. */
    public enum RemoteKeyCode {
        KEYCODE_UNKNOWN(0),
        KEYCODE_SOFT_LEFT(1),
        KEYCODE_SOFT_RIGHT(2),
        KEYCODE_HOME(3),
        KEYCODE_BACK(4),
        KEYCODE_CALL(5),
        KEYCODE_ENDCALL(6),
        KEYCODE_0(7),
        KEYCODE_1(8),
        KEYCODE_2(9),
        KEYCODE_3(10),
        KEYCODE_4(11),
        KEYCODE_5(12),
        KEYCODE_6(13),
        KEYCODE_7(14),
        KEYCODE_8(15),
        KEYCODE_9(16),
        KEYCODE_STAR(17),
        KEYCODE_POUND(18),
        KEYCODE_DPAD_UP(19),
        KEYCODE_DPAD_DOWN(20),
        KEYCODE_DPAD_LEFT(21),
        KEYCODE_DPAD_RIGHT(22),
        KEYCODE_DPAD_CENTER(23),
        KEYCODE_VOLUME_UP(24),
        KEYCODE_VOLUME_DOWN(25),
        KEYCODE_POWER(26),
        KEYCODE_CAMERA(27),
        KEYCODE_CLEAR(28),
        KEYCODE_A(29),
        KEYCODE_B(30),
        KEYCODE_C(31),
        KEYCODE_D(32),
        KEYCODE_E(33),
        KEYCODE_F(34),
        KEYCODE_G(35),
        KEYCODE_H(36),
        KEYCODE_I(37),
        KEYCODE_J(38),
        KEYCODE_K(39),
        KEYCODE_L(40),
        KEYCODE_M(41),
        KEYCODE_N(42),
        KEYCODE_O(43),
        KEYCODE_P(44),
        KEYCODE_Q(45),
        KEYCODE_R(46),
        KEYCODE_S(47),
        KEYCODE_T(48),
        KEYCODE_U(49),
        KEYCODE_V(50),
        KEYCODE_W(51),
        KEYCODE_X(52),
        KEYCODE_Y(53),
        KEYCODE_Z(54),
        KEYCODE_COMMA(55),
        KEYCODE_PERIOD(56),
        KEYCODE_ALT_LEFT(57),
        KEYCODE_ALT_RIGHT(58),
        KEYCODE_SHIFT_LEFT(59),
        KEYCODE_SHIFT_RIGHT(60),
        KEYCODE_TAB(61),
        KEYCODE_SPACE(62),
        KEYCODE_SYM(63),
        KEYCODE_EXPLORER(64),
        KEYCODE_ENVELOPE(65),
        KEYCODE_ENTER(66),
        KEYCODE_DEL(67),
        KEYCODE_GRAVE(68),
        KEYCODE_MINUS(69),
        KEYCODE_EQUALS(70),
        KEYCODE_LEFT_BRACKET(71),
        KEYCODE_RIGHT_BRACKET(72),
        KEYCODE_BACKSLASH(73),
        KEYCODE_SEMICOLON(74),
        KEYCODE_APOSTROPHE(75),
        KEYCODE_SLASH(76),
        KEYCODE_AT(77),
        KEYCODE_NUM(78),
        KEYCODE_HEADSETHOOK(79),
        KEYCODE_FOCUS(80),
        KEYCODE_PLUS(81),
        KEYCODE_MENU(82),
        KEYCODE_NOTIFICATION(83),
        KEYCODE_SEARCH(84),
        KEYCODE_MEDIA_PLAY_PAUSE(85),
        KEYCODE_MEDIA_STOP(86),
        KEYCODE_MEDIA_NEXT(87),
        KEYCODE_MEDIA_PREVIOUS(88),
        KEYCODE_MEDIA_REWIND(89),
        KEYCODE_MEDIA_FAST_FORWARD(90),
        KEYCODE_MUTE(91),
        KEYCODE_PAGE_UP(92),
        KEYCODE_PAGE_DOWN(93),
        KEYCODE_PICTSYMBOLS(94),
        KEYCODE_SWITCH_CHARSET(95),
        KEYCODE_BUTTON_A(96),
        KEYCODE_BUTTON_B(97),
        KEYCODE_BUTTON_C(98),
        KEYCODE_BUTTON_X(99),
        KEYCODE_BUTTON_Y(100),
        KEYCODE_BUTTON_Z(101),
        KEYCODE_BUTTON_L1(102),
        KEYCODE_BUTTON_R1(103),
        KEYCODE_BUTTON_L2(104),
        KEYCODE_BUTTON_R2(105),
        KEYCODE_BUTTON_THUMBL(106),
        KEYCODE_BUTTON_THUMBR(107),
        KEYCODE_BUTTON_START(108),
        KEYCODE_BUTTON_SELECT(109),
        KEYCODE_BUTTON_MODE(110),
        KEYCODE_ESCAPE(111),
        KEYCODE_FORWARD_DEL(112),
        KEYCODE_CTRL_LEFT(113),
        KEYCODE_CTRL_RIGHT(114),
        KEYCODE_CAPS_LOCK(115),
        KEYCODE_SCROLL_LOCK(116),
        KEYCODE_META_LEFT(117),
        KEYCODE_META_RIGHT(118),
        KEYCODE_FUNCTION(119),
        KEYCODE_SYSRQ(120),
        KEYCODE_BREAK(121),
        KEYCODE_MOVE_HOME(122),
        KEYCODE_MOVE_END(123),
        KEYCODE_INSERT(124),
        KEYCODE_FORWARD(125),
        KEYCODE_MEDIA_PLAY(126),
        KEYCODE_MEDIA_PAUSE(127),
        KEYCODE_MEDIA_CLOSE(128),
        KEYCODE_MEDIA_EJECT(129),
        KEYCODE_MEDIA_RECORD(130),
        KEYCODE_F1(131),
        KEYCODE_F2(132),
        KEYCODE_F3(133),
        KEYCODE_F4(134),
        KEYCODE_F5(135),
        KEYCODE_F6(136),
        KEYCODE_F7(137),
        KEYCODE_F8(138),
        KEYCODE_F9(139),
        KEYCODE_F10(140),
        KEYCODE_F11(141),
        KEYCODE_F12(142),
        KEYCODE_NUM_LOCK(143),
        KEYCODE_NUMPAD_0(144),
        KEYCODE_NUMPAD_1(145),
        KEYCODE_NUMPAD_2(146),
        KEYCODE_NUMPAD_3(147),
        KEYCODE_NUMPAD_4(148),
        KEYCODE_NUMPAD_5(149),
        KEYCODE_NUMPAD_6(150),
        KEYCODE_NUMPAD_7(151),
        KEYCODE_NUMPAD_8(152),
        KEYCODE_NUMPAD_9(153),
        KEYCODE_NUMPAD_DIVIDE(154),
        KEYCODE_NUMPAD_MULTIPLY(155),
        KEYCODE_NUMPAD_SUBTRACT(156),
        KEYCODE_NUMPAD_ADD(157),
        KEYCODE_NUMPAD_DOT(158),
        KEYCODE_NUMPAD_COMMA(159),
        KEYCODE_NUMPAD_ENTER(160),
        KEYCODE_NUMPAD_EQUALS(161),
        KEYCODE_NUMPAD_LEFT_PAREN(162),
        KEYCODE_NUMPAD_RIGHT_PAREN(163),
        KEYCODE_VOLUME_MUTE(164),
        KEYCODE_INFO(165),
        KEYCODE_CHANNEL_UP(166),
        KEYCODE_CHANNEL_DOWN(167),
        KEYCODE_ZOOM_IN(168),
        KEYCODE_ZOOM_OUT(169),
        KEYCODE_TV(170),
        KEYCODE_WINDOW(171),
        KEYCODE_GUIDE(172),
        KEYCODE_DVR(173),
        KEYCODE_BOOKMARK(174),
        KEYCODE_CAPTIONS(175),
        KEYCODE_SETTINGS(176),
        KEYCODE_TV_POWER(177),
        KEYCODE_TV_INPUT(178),
        KEYCODE_STB_POWER(179),
        KEYCODE_STB_INPUT(180),
        KEYCODE_AVR_POWER(181),
        KEYCODE_AVR_INPUT(182),
        KEYCODE_PROG_RED(183),
        KEYCODE_PROG_GREEN(184),
        KEYCODE_PROG_YELLOW(185),
        KEYCODE_PROG_BLUE(186),
        KEYCODE_APP_SWITCH(187),
        KEYCODE_BUTTON_1(188),
        KEYCODE_BUTTON_2(189),
        KEYCODE_BUTTON_3(190),
        KEYCODE_BUTTON_4(191),
        KEYCODE_BUTTON_5(192),
        KEYCODE_BUTTON_6(193),
        KEYCODE_BUTTON_7(194),
        KEYCODE_BUTTON_8(195),
        KEYCODE_BUTTON_9(196),
        KEYCODE_BUTTON_10(197),
        KEYCODE_BUTTON_11(198),
        KEYCODE_BUTTON_12(199),
        KEYCODE_BUTTON_13(200),
        KEYCODE_BUTTON_14(201),
        KEYCODE_BUTTON_15(202),
        KEYCODE_BUTTON_16(203),
        KEYCODE_LANGUAGE_SWITCH(204),
        KEYCODE_MANNER_MODE(205),
        KEYCODE_3D_MODE(206),
        KEYCODE_CONTACTS(207),
        KEYCODE_CALENDAR(208),
        KEYCODE_MUSIC(209),
        KEYCODE_CALCULATOR(210),
        KEYCODE_ZENKAKU_HANKAKU(211),
        KEYCODE_EISU(212),
        KEYCODE_MUHENKAN(213),
        KEYCODE_HENKAN(214),
        KEYCODE_KATAKANA_HIRAGANA(215),
        KEYCODE_YEN(216),
        KEYCODE_RO(217),
        KEYCODE_KANA(218),
        KEYCODE_ASSIST(219),
        KEYCODE_BRIGHTNESS_DOWN(220),
        KEYCODE_BRIGHTNESS_UP(221),
        KEYCODE_MEDIA_AUDIO_TRACK(222),
        KEYCODE_SLEEP(223),
        KEYCODE_WAKEUP(224),
        KEYCODE_PAIRING(225),
        KEYCODE_MEDIA_TOP_MENU(226),
        KEYCODE_11(227),
        KEYCODE_12(228),
        KEYCODE_LAST_CHANNEL(229),
        KEYCODE_TV_DATA_SERVICE(230),
        KEYCODE_VOICE_ASSIST(231),
        KEYCODE_TV_RADIO_SERVICE(232),
        KEYCODE_TV_TELETEXT(233),
        KEYCODE_TV_NUMBER_ENTRY(234),
        KEYCODE_TV_TERRESTRIAL_ANALOG(235),
        KEYCODE_TV_TERRESTRIAL_DIGITAL(236),
        KEYCODE_TV_SATELLITE(237),
        KEYCODE_TV_SATELLITE_BS(238),
        KEYCODE_TV_SATELLITE_CS(239),
        KEYCODE_TV_SATELLITE_SERVICE(240),
        KEYCODE_TV_NETWORK(241),
        KEYCODE_TV_ANTENNA_CABLE(242),
        KEYCODE_TV_INPUT_HDMI_1(243),
        KEYCODE_TV_INPUT_HDMI_2(244),
        KEYCODE_TV_INPUT_HDMI_3(245),
        KEYCODE_TV_INPUT_HDMI_4(246),
        KEYCODE_TV_INPUT_COMPOSITE_1(247),
        KEYCODE_TV_INPUT_COMPOSITE_2(248),
        KEYCODE_TV_INPUT_COMPONENT_1(249),
        KEYCODE_TV_INPUT_COMPONENT_2(250),
        KEYCODE_TV_INPUT_VGA_1(251),
        KEYCODE_TV_AUDIO_DESCRIPTION(252),
        KEYCODE_TV_AUDIO_DESCRIPTION_MIX_UP(253),
        KEYCODE_TV_AUDIO_DESCRIPTION_MIX_DOWN(254),
        KEYCODE_TV_ZOOM_MODE(255),
        KEYCODE_TV_CONTENTS_MENU(256),
        KEYCODE_TV_MEDIA_CONTEXT_MENU(257),
        KEYCODE_TV_TIMER_PROGRAMMING(258),
        KEYCODE_HELP(259),
        KEYCODE_NAVIGATE_PREVIOUS(260),
        KEYCODE_NAVIGATE_NEXT(261),
        KEYCODE_NAVIGATE_IN(262),
        KEYCODE_NAVIGATE_OUT(263),
        KEYCODE_STEM_PRIMARY(264),
        KEYCODE_STEM_1(265),
        KEYCODE_STEM_2(266),
        KEYCODE_STEM_3(267),
        KEYCODE_DPAD_UP_LEFT(268),
        KEYCODE_DPAD_DOWN_LEFT(269),
        KEYCODE_DPAD_UP_RIGHT(270),
        KEYCODE_DPAD_DOWN_RIGHT(271),
        KEYCODE_MEDIA_SKIP_FORWARD(272),
        KEYCODE_MEDIA_SKIP_BACKWARD(273),
        KEYCODE_MEDIA_STEP_FORWARD(274),
        KEYCODE_MEDIA_STEP_BACKWARD(275),
        KEYCODE_SOFT_SLEEP(276),
        KEYCODE_CUT(277),
        KEYCODE_COPY(278),
        KEYCODE_PASTE(279),
        KEYCODE_SYSTEM_NAVIGATION_UP(280),
        KEYCODE_SYSTEM_NAVIGATION_DOWN(281),
        KEYCODE_SYSTEM_NAVIGATION_LEFT(282),
        KEYCODE_SYSTEM_NAVIGATION_RIGHT(283),
        KEYCODE_ALL_APPS(284),
        KEYCODE_REFRESH(285),
        KEYCODE_THUMBS_UP(286),
        KEYCODE_THUMBS_DOWN(287),
        KEYCODE_PROFILE_SWITCH(288),
        KEYCODE_VIDEO_APP_1(289),
        KEYCODE_VIDEO_APP_2(290),
        KEYCODE_VIDEO_APP_3(291),
        KEYCODE_VIDEO_APP_4(292),
        KEYCODE_VIDEO_APP_5(293),
        KEYCODE_VIDEO_APP_6(294),
        KEYCODE_VIDEO_APP_7(295),
        KEYCODE_VIDEO_APP_8(296),
        KEYCODE_FEATURED_APP_1(297),
        KEYCODE_FEATURED_APP_2(298),
        KEYCODE_FEATURED_APP_3(299),
        KEYCODE_FEATURED_APP_4(300),
        KEYCODE_DEMO_APP_1(301),
        KEYCODE_DEMO_APP_2(302),
        KEYCODE_DEMO_APP_3(303),
        KEYCODE_DEMO_APP_4(304),
        KEYCODE_KEYBOARD_BACKLIGHT_DOWN(305),
        KEYCODE_KEYBOARD_BACKLIGHT_UP(306),
        KEYCODE_KEYBOARD_BACKLIGHT_TOGGLE(307),
        KEYCODE_STYLUS_BUTTON_PRIMARY(308),
        KEYCODE_STYLUS_BUTTON_SECONDARY(309),
        KEYCODE_STYLUS_BUTTON_TERTIARY(310),
        KEYCODE_STYLUS_BUTTON_TAIL(311),
        KEYCODE_RECENT_APPS(312),
        KEYCODE_MACRO_1(313),
        KEYCODE_MACRO_2(314),
        KEYCODE_MACRO_3(315),
        KEYCODE_MACRO_4(316),
        KEYCODE_EMOJI_PICKER(317),
        KEYCODE_SCREENSHOT(318);

        private final int number;

        RemoteKeyCode(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public static RemoteKeyCode forNumber(int number) {
            for (RemoteKeyCode code : values()) {
                if (code.number == number) {
                    return code;
                }
            }
            return null;
        }
    }

    /** How a key is pressed: a short press, or the start and end of a long press. */
    public enum RemoteDirection {
        UNKNOWN_DIRECTION(0),
        START_LONG(1),
        END_LONG(2),
        SHORT(3);

        private final int number;

        RemoteDirection(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public static RemoteDirection forNumber(int number) {
            for (RemoteDirection direction : values()) {
                if (direction.number == number) {
                    return direction;
                }
            }
            return null;
        }
    }

    /** RemoteDeviceInfo: who the client is (sent back in RemoteConfigure). */
    public static final class RemoteDeviceInfo {
        public String model = "";
        public String vendor = "";
        public int unknown1 = 1;
        public String unknown2 = "1";
        public String packageName = "";
        public String appVersion = "";

        ProtoWire.Writer write() {
            return new ProtoWire.Writer().string(1, model).string(2, vendor).varint(3, unknown1)
                    .string(4, unknown2).string(5, packageName).string(6, appVersion);
        }

        static RemoteDeviceInfo read(byte[] data) throws IOException {
            RemoteDeviceInfo info = new RemoteDeviceInfo();
            ProtoWire.Reader r = new ProtoWire.Reader(data);
            while (r.next()) {
                switch (r.field) {
                    case 1: info.model = r.readString(); break;
                    case 2: info.vendor = r.readString(); break;
                    case 3: info.unknown1 = r.readInt(); break;
                    case 4: info.unknown2 = r.readString(); break;
                    case 5: info.packageName = r.readString(); break;
                    case 6: info.appVersion = r.readString(); break;
                    default: r.skip();
                }
            }
            return info;
        }
    }

    /**
     * One message of the remote channel (port 6466). Exactly one of the fields is normally set; null means
     * absent. Field numbers are those of remotemessage.proto.
     */
    public static final class RemoteMessage {
        /** remote_configure (1): code1 and the device info. */
        public Integer configureCode1;
        public RemoteDeviceInfo configureDeviceInfo;
        /** remote_set_active (2). */
        public Integer setActive;
        /** remote_error (3). */
        public Boolean error;
        /** remote_ping_request (8) val1, remote_ping_response (9) val1. */
        public Integer pingRequest;
        public Integer pingResponse;
        /** remote_key_inject (10). */
        public RemoteKeyCode keyCode;
        public RemoteDirection direction;
        /** remote_ime_key_inject (20): only that it came. */
        public boolean imeKeyInject;
        /** remote_ime_batch_edit (21): counters and the text of the field. */
        public Integer imeCounter;
        public Integer fieldCounter;
        public String imeText;
        /** remote_start (40). */
        public Boolean started;
        /** remote_app_link_launch_request (90). */
        public String appLink;

        public static RemoteMessage configure(int code1, RemoteDeviceInfo info) {
            RemoteMessage m = new RemoteMessage();
            m.configureCode1 = code1;
            m.configureDeviceInfo = info;
            return m;
        }

        public static RemoteMessage setActive(int active) {
            RemoteMessage m = new RemoteMessage();
            m.setActive = active;
            return m;
        }

        public static RemoteMessage pingRequest(int val1) {
            RemoteMessage m = new RemoteMessage();
            m.pingRequest = val1;
            return m;
        }

        public static RemoteMessage pingResponse(int val1) {
            RemoteMessage m = new RemoteMessage();
            m.pingResponse = val1;
            return m;
        }

        public static RemoteMessage keyInject(RemoteKeyCode code, RemoteDirection direction) {
            RemoteMessage m = new RemoteMessage();
            m.keyCode = code;
            m.direction = direction;
            return m;
        }

        public static RemoteMessage imeBatchEdit(int imeCounter, int fieldCounter, String text) {
            RemoteMessage m = new RemoteMessage();
            m.imeCounter = imeCounter;
            m.fieldCounter = fieldCounter;
            m.imeText = text;
            return m;
        }

        public static RemoteMessage start(boolean started) {
            RemoteMessage m = new RemoteMessage();
            m.started = started;
            return m;
        }

        public static RemoteMessage appLink(String link) {
            RemoteMessage m = new RemoteMessage();
            m.appLink = link;
            return m;
        }

        public byte[] toByteArray() {
            ProtoWire.Writer w = new ProtoWire.Writer();
            // remote_configure is written only when configureCode1 is set, so a device info on its
            // own is not sent; a generated message writes each field that is set.
            if (configureCode1 != null) {
                ProtoWire.Writer c = new ProtoWire.Writer().varint(1, configureCode1);
                if (configureDeviceInfo != null) {
                    c.message(2, configureDeviceInfo.write());
                }
                w.message(1, c);
            }
            if (setActive != null) {
                w.message(2, new ProtoWire.Writer().varint(1, setActive));
            }
            if (error != null) {
                w.message(3, new ProtoWire.Writer().bool(1, error));
            }
            if (pingRequest != null) {
                w.message(8, new ProtoWire.Writer().varint(1, pingRequest));
            }
            if (pingResponse != null) {
                w.message(9, new ProtoWire.Writer().varint(1, pingResponse));
            }
            if (keyCode != null) {
                // A key with no direction is sent as SHORT (3) here; in a generated message an
                // unset direction carries its zero value, UNKNOWN_DIRECTION (0).
                RemoteDirection d = direction != null ? direction : RemoteDirection.SHORT;
                w.message(10, new ProtoWire.Writer().varint(1, keyCode.getNumber()).varint(2, d.getNumber()));
            }
            // The batch edit is sent only when imeText is non-null, so counters on their own
            // produce nothing, and imeKeyInject is never written; a generated message writes each
            // field that is set.
            if (imeText != null) {
                // One edit that replaces the field's text, the cursor at its end.
                int end = imeText.length() - 1;
                ProtoWire.Writer object = new ProtoWire.Writer().varint(1, end).varint(2, end).string(3, imeText);
                ProtoWire.Writer edit = new ProtoWire.Writer().varint(1, 1).message(2, object);
                w.message(21, new ProtoWire.Writer().varint(1, imeCounter != null ? imeCounter : 0)
                        .varint(2, fieldCounter != null ? fieldCounter : 0).message(3, edit));
            }
            if (started != null) {
                w.message(40, new ProtoWire.Writer().bool(1, started));
            }
            if (appLink != null) {
                w.message(90, new ProtoWire.Writer().string(1, appLink));
            }
            return w.toByteArray();
        }

        public static RemoteMessage parseFrom(byte[] data) throws IOException {
            RemoteMessage m = new RemoteMessage();
            ProtoWire.Reader r = new ProtoWire.Reader(data);
            while (r.next()) {
                if (r.wireType != ProtoWire.LENGTH_DELIMITED) {
                    r.skip();
                    continue;
                }
                byte[] body = r.readBytes();
                ProtoWire.Reader f = new ProtoWire.Reader(body);
                switch (r.field) {
                    case 1:
                        m.configureCode1 = 0;
                        while (f.next()) {
                            if (f.field == 1) m.configureCode1 = f.readInt();
                            else if (f.field == 2) m.configureDeviceInfo = RemoteDeviceInfo.read(f.readBytes());
                            else f.skip();
                        }
                        break;
                    case 2:
                        m.setActive = 0;
                        while (f.next()) {
                            if (f.field == 1) m.setActive = f.readInt(); else f.skip();
                        }
                        break;
                    case 3:
                        // The body of remote_error is not read, so error becomes TRUE whenever the
                        // field is present, even if the body carries false; a generated parser
                        // keeps the body's values.
                        m.error = Boolean.TRUE;
                        break;
                    case 8:
                        m.pingRequest = 0;
                        while (f.next()) {
                            if (f.field == 1) m.pingRequest = f.readInt(); else f.skip();
                        }
                        break;
                    case 9:
                        m.pingResponse = 0;
                        while (f.next()) {
                            if (f.field == 1) m.pingResponse = f.readInt(); else f.skip();
                        }
                        break;
                    case 10:
                        m.keyCode = RemoteKeyCode.KEYCODE_UNKNOWN;
                        m.direction = RemoteDirection.UNKNOWN_DIRECTION;
                        while (f.next()) {
                            if (f.field == 1) {
                                RemoteKeyCode code = RemoteKeyCode.forNumber(f.readInt());
                                m.keyCode = code != null ? code : RemoteKeyCode.KEYCODE_UNKNOWN;
                            } else if (f.field == 2) {
                                RemoteDirection d = RemoteDirection.forNumber(f.readInt());
                                m.direction = d != null ? d : RemoteDirection.UNKNOWN_DIRECTION;
                            } else {
                                f.skip();
                            }
                        }
                        break;
                    case 20:
                        m.imeKeyInject = true;
                        break;
                    case 21:
                        m.imeCounter = 0;
                        m.fieldCounter = 0;
                        List<String> texts = new ArrayList<>();
                        while (f.next()) {
                            if (f.field == 1) m.imeCounter = f.readInt();
                            else if (f.field == 2) m.fieldCounter = f.readInt();
                            else if (f.field == 3) texts.add(readEditText(f.readBytes()));
                            else f.skip();
                        }
                        // Only the text of the last edit is kept, and the other fields of each
                        // edit are dropped; a generated parser keeps the edit messages themselves.
                        m.imeText = texts.isEmpty() ? "" : texts.get(texts.size() - 1);
                        break;
                    case 40:
                        m.started = Boolean.FALSE;
                        while (f.next()) {
                            if (f.field == 1) m.started = f.readVarint() != 0; else f.skip();
                        }
                        break;
                    case 90:
                        m.appLink = "";
                        while (f.next()) {
                            if (f.field == 1) m.appLink = f.readString(); else f.skip();
                        }
                        break;
                    // Unknown top-level fields are dropped here, as are unknown fields inside each
                    // sub-message; a generated protobuf parser keeps them as unknown fields.
                    default:
                        break;
                }
            }
            return m;
        }

        private static String readEditText(byte[] editInfo) throws IOException {
            ProtoWire.Reader e = new ProtoWire.Reader(editInfo);
            String text = "";
            while (e.next()) {
                if (e.field == 2 && e.wireType == ProtoWire.LENGTH_DELIMITED) {
                    ProtoWire.Reader o = new ProtoWire.Reader(e.readBytes());
                    while (o.next()) {
                        if (o.field == 3) text = o.readString(); else o.skip();
                    }
                } else {
                    e.skip();
                }
            }
            return text;
        }

        @Override
        public String toString() {
            // The summary names only some of the set fields and leaves out the device info, the
            // IME counters and imeKeyInject; a generated message's toString lists every set field.
            StringBuilder sb = new StringBuilder("RemoteMessage{");
            if (configureCode1 != null) sb.append("configure=").append(configureCode1).append(' ');
            if (setActive != null) sb.append("setActive=").append(setActive).append(' ');
            if (error != null) sb.append("error ");
            if (pingRequest != null) sb.append("pingRequest=").append(pingRequest).append(' ');
            if (pingResponse != null) sb.append("pingResponse=").append(pingResponse).append(' ');
            if (keyCode != null) sb.append("key=").append(keyCode).append(' ').append(direction).append(' ');
            if (imeText != null) sb.append("text=").append(imeText).append(' ');
            if (started != null) sb.append("start=").append(started).append(' ');
            if (appLink != null) sb.append("appLink=").append(appLink).append(' ');
            return sb.toString().trim() + "}";
        }
    }
}
