/* Stand-in for androidx.lifecycle:lifecycle-process's ProcessLifecycleOwner (an AAR that joins
   the app through androidx.startup): the lifecycle of the whole app. ON_START when its first
   activity starts, ON_STOP when its last one stops. ProcessLifecycleOwnerInitializer, a provider
   in the manifest, joins it to the app as the host starts it. Observers are adapted by
   lifecycle-common's Lifecycling, which also calls @OnLifecycleEvent methods. */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    private final Registry registry = new Registry();
    private int startedCount;

    public static LifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    static void init(Context context) {
        instance.registry.dispatch(Lifecycle.Event.ON_CREATE);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance.new Counter());
    }

    private final class Counter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostStarted(Activity activity) {
            // ON_START fires at once, and ON_RESUME and ON_PAUSE never fire, unlike the real
            // class, which sends both.
            if (startedCount++ == 0) {
                registry.dispatch(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityPostStopped(Activity activity) {
            // ON_STOP fires as soon as the last activity stops; the real class waits a short delay
            // first.
            if (--startedCount == 0) {
                registry.dispatch(Lifecycle.Event.ON_STOP);
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    private final class Registry extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver adapted = Lifecycling.lifecycleEventObserver(observer);
            // A late observer hears the events it missed, up to the current state.
            for (Event event = Event.upFrom(State.INITIALIZED); event != null && state.isAtLeast(event.getTargetState()); event = Event.upFrom(event.getTargetState())) {
                adapted.onStateChanged(ProcessLifecycleOwner.this, event);
            }
            // Adding the same observer again replays its events and replaces its adapter, while
            // the real registry ignores a second add.
            observers.put(observer, adapted);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void dispatch(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
