package jobs;

/**
 * A job whose result HeartBeatCallable returns when it runs.
 */
public interface PendingJob {

    Object compute();
}
