// Stand-in for net.minecraftforge.eventbus.EventBus (Forge 47 event bus): a plain in-process bus with priorities and generic events.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private static final Pattern CAST_TARGET = Pattern.compile("cannot be cast to (?:class )?([\\w.$]+)");

    /** One listener; eventType is null for a lambda added with addListener until its first mismatch reveals it. */
    private static final class Listener {
        final EventPriority priority;
        final long order;
        Class<?> eventType;
        final Type genericArg;
        final Consumer<Event> call;
        final String name;

        Listener(EventPriority priority, long order, Class<?> eventType, Type genericArg, Consumer<Event> call, String name) {
            this.priority = priority; this.order = order; this.eventType = eventType;
            this.genericArg = genericArg; this.call = call; this.name = name;
        }
    }

    private volatile List<Listener> listeners = new ArrayList<>();
    private long counter;
    private final String name;

    public EventBus(String name) { this.name = name; }

    @Override
    public String toString() { return "EventBus[" + name + "]"; }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) methods.add(m);
            if (statics) break;
        }
        methods.sort(Comparator.comparing(Method::getName));
        for (Method m : methods) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
            }
            Type generic = null;
            Type param = m.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) && param instanceof ParameterizedType pt) {
                Type arg = pt.getActualTypeArguments()[0];
                generic = arg instanceof ParameterizedType ap ? ap.getRawType() : arg instanceof Class<?> ? arg : null;
            }
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            add(sub.priority(), m.getParameterTypes()[0], generic, e -> invoke(m, receiver, e), m.getDeclaringClass().getName() + "." + m.getName());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge works out a lambda's event type when it is added; this stub does not, so such a
        // listener is handed every posted event and learns its type only from a failed cast of its
        // own in callUntyped.
        add(EventPriority.NORMAL, null, null, e -> ((Consumer<Event>) consumer).accept(e), consumer.getClass().getName());
    }

    private synchronized void add(EventPriority priority, Class<?> type, Type generic, Consumer<Event> call, String name) {
        List<Listener> next = new ArrayList<>(listeners);
        next.add(new Listener(priority, counter++, type, generic, call, name));
        next.sort(Comparator.<Listener>comparingInt(l -> l.priority.ordinal()).thenComparingLong(l -> l.order));
        listeners = next;
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // A cancelled event skips every later listener here; in Forge, listeners marked
            // receiveCanceled still run, and this stub's SubscribeEvent has no such option.
            if (event.isCanceled()) break;
            if (l.eventType == null) {
                callUntyped(l, event);
                continue;
            }
            if (!l.eventType.isInstance(event)) continue;
            if (l.genericArg != null && event instanceof GenericEvent<?> g && !l.genericArg.equals(g.getGenericType())) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }

    /** A lambda's event type is not visible by reflection: its own cast failing here shows that the event is not for it. */
    private void callUntyped(Listener l, Event event) {
        try {
            l.call.accept(event);
        } catch (ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            boolean ownCast = st.length > 0 && st[0].getClassName().startsWith(EventBus.class.getName());
            if (!ownCast) throw e;
            Matcher m = CAST_TARGET.matcher(String.valueOf(e.getMessage()));
            if (m.find()) {
                try {
                    Class<?> target = Class.forName(m.group(1), false, EventBus.class.getClassLoader());
                    if (Event.class.isAssignableFrom(target) && !target.isInstance(event)) l.eventType = target;
                } catch (ClassNotFoundException ignored) {
                    // left untyped: the next event tries again
                }
            }
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        }
    }
}
