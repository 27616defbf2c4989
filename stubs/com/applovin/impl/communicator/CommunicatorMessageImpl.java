/* Stand-in for AppLovin SDK CommunicatorMessageImpl (not served here), as app.tasks.TaskDispatcher kind 11 passes it. */
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {}
