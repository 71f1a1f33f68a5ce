package upload;

import persistence.LocalEventStore;

import routing.TransportTarget;

// Starts upload work for each target that has stored events.
public class WorkStarter {

    public final LocalEventStore eventStore;
    public final Scheduler scheduler;

    public WorkStarter(LocalEventStore eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    public interface Scheduler {

        void schedule(TransportTarget target, int attempt);
    }
}
