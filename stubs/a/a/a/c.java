package a.a.a;

import de.greenrobot.event.EventBus;

/**
 * Stand-in: the event bus as this code names it, on greenrobot EventBus:
 * a() the default bus, a(o) register, b(o) is registered, c(o) unregister, d(event) post.
 */
public final class c {
	private static final c DEFAULT = new c();

	public static c a() {
		return DEFAULT;
	}

	public void a(Object subscriber) {
		EventBus.getDefault().register(subscriber);
	}

	public boolean b(Object subscriber) {
		return EventBus.getDefault().isRegistered(subscriber);
	}

	public void c(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}

	public void d(Object event) {
		EventBus.getDefault().post(event);
	}
}
