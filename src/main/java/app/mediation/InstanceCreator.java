package app.mediation;

/** Creates a new instance on each call. */
public interface InstanceCreator {
    Object createInstance();
}
