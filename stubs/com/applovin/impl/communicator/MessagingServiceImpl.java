/* Stand-in for AppLovin SDK MessagingServiceImpl (not served here) under its shrunk member names, as app.tasks.TaskDispatcher kind 11 calls it. */
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {}
}
