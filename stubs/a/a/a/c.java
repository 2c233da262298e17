package a.a.a;

import de.greenrobot.event.EventBus;

/**
 * Stand-in: the event bus under the name this code was built against; hands on to greenrobot
 * EventBus's default bus.
 */
public final class c {
	private static final c DEFAULT = new c();

	public static c a() {
		return DEFAULT;
	}

	/** Registers a subscriber. */
	public void a(Object subscriber) {
		EventBus.getDefault().register(subscriber);
	}

	/** Tells whether a subscriber is registered. */
	public boolean b(Object subscriber) {
		return EventBus.getDefault().isRegistered(subscriber);
	}

	/** Unregisters a subscriber. */
	public void c(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}

	/** Posts an event to every subscriber. */
	public void d(Object event) {
		EventBus.getDefault().post(event);
	}
}
