package helper;

/**
 * The state of AppService that outlives one start of it.
 */
public class ServiceState {
    private static final ServiceState instance = new ServiceState();

    /** Set when the notification switch took the service out of the foreground. */
    public boolean foregroundStopped;

    public static ServiceState getInstance() {
        return instance;
    }
}
