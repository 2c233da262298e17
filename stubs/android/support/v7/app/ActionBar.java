package android.support.v7.app;

/** Stand-in for appcompat's ActionBar: the members this app calls, handed on to the platform action bar. */
public class ActionBar {
	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	public boolean isShowing() {
		return bar.isShowing();
	}

	public void show() {
		bar.show();
	}

	public void hide() {
		bar.hide();
	}

	public void addOnMenuVisibilityListener(OnMenuVisibilityListener listener) {
		bar.addOnMenuVisibilityListener(listener);
	}

	public interface OnMenuVisibilityListener extends android.app.ActionBar.OnMenuVisibilityListener {
	}
}
