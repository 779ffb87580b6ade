package common;

/** Handles an ad event. */
public interface AdEventHandler {
    /**
     * Takes no arguments, so whoever calls it cannot pass the event on.
     */
    void handle();
}
