package routing;

// A destination that events are uploaded to.
public class TransportTarget {
}
