package common;

/** Creates a new value on each call. */
public interface ValueCreator {
    Object createValue();
}
