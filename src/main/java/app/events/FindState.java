package app.events;

/** EventBus's subscriber-method search state (SubscriberMethodFinder.FindState), pooled by EventBusCaches. */
public final class FindState {
}
