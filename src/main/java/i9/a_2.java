package i9;

import analytics.Analytics;

/** The app's own event-logging helper under its shrunk name: l(event).f(description) logs through analytics.Analytics. */
public final class a_2 {
    public static final a_2 a = new a_2();
    private Analytics.Event event;

    public a_2 l(String eventName) {
        a_2 chain = new a_2();
        chain.event = Analytics.INSTANCE.event(eventName);
        return chain;
    }

    public a_2 f(String description) {
        event.log(description);
        return this;
    }
}
