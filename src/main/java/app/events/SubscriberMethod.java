/*
 * Describes one subscriber method: the reflected Method, the event type it accepts, its
 * ThreadMode, its priority and its sticky flag. Equality compares a signature string that is built
 * on demand, while hashing uses the Method itself.
 */
package app.events;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod
{
    public final Method    method;
    public final ThreadMode threadMode;
    public final Class     eventType;
    public final int       priority;
    public final boolean   sticky;
    /**
     * Lazily built signature string, compared in equals
     */
    public String methodString;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky)
    {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized and null-checked so the string is built only once. For a method onEvent
     * declared in com.x.Foo and taking com.x.Bar, it yields com.x.Foo#onEvent(com.x.Bar.
     */
    public final synchronized void initMethodString()
    {
        if (methodString == null)
        {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        else if (other instanceof SubscriberMethod)
        {
            // Both sides build their string before comparing, so equals works even when neither
            // string has been initialised yet.
            initMethodString();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod) other;
            otherSubscriberMethod.initMethodString();
            return methodString.equals(otherSubscriberMethod.methodString);
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return method.hashCode();
    }
}
