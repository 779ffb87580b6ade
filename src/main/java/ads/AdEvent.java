package ads;

/** An event raised by an ad. */
public class AdEvent {
}
