/*
 * Delivers events by reflection: post queues delivery on the main looper, where every public
 * OnEvent method of each subscriber whose first parameter type accepts the event is invoked. The
 * subscriber list is static and shared by all callers, so an object gets events until it is
 * unregistered.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class BusProvider {
    private static final List<Object> subscribers = new ArrayList<>();

    public static void register(Object subscriber) {
        // Registering the same object twice adds it twice, so each event then reaches it twice.
        subscribers.add(subscriber);
    }

    public static void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(Object event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object subscriber : subscribers) {
                for (Method method : subscriber.getClass().getMethods()) {
                    if (method.isAnnotationPresent(OnEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            // An exception thrown inside a handler surfaces wrapped, and is
                            // rethrown unchecked on the main thread.
                            method.invoke(subscriber, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
    }
}
