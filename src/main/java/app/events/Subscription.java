/*
 * Pairs a subscriber activity with one SubscriberMethod. The active flag starts true and is
 * volatile, so a change made on one thread is seen by other threads.
 */
package app.events;

import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity;

public final class Subscription
{
    public final MainActivity         subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile   boolean         active;

    public Subscription(MainActivity subscriber, SubscriberMethod subscriberMethod)
    {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o instanceof Subscription)
        {
            final Subscription otherSubscription = (Subscription) o;
            // Subscribers match only by identity, not by their own equals.
            return subscriber == otherSubscription.subscriber && subscriberMethod.equals(otherSubscription.subscriberMethod);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Reads methodString directly, so initMethodString must already have run on the subscriber
        // method.
        return subscriber.hashCode() + subscriberMethod.methodString.hashCode();
    }
}
