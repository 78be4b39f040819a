/*
 * Describes one subscriber method with its event type, thread mode, priority and sticky flag.
 * Equality compares a lazily built string made from the declaring class, the method name and the
 * event type name.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
    /*Used for efficient comparison*/
    public String key;

    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized and built only while null, so the key is created once; e.g. class a.B, method
     * onEvent and event a.E give "a.B#onEvent(a.E".
     */
    public final synchronized void initKey() {
        if (key == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            key = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            // Both keys are built on demand before they are compared.
            initKey();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod)other;
            otherSubscriberMethod.initKey();
            return key.equals(otherSubscriberMethod.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashing uses the Method object rather than the key string.
        return method.hashCode();
    }
}
