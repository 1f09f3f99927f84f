/**
 * Callback that an MTimer invokes when its countdown reaches zero, just before removing itself.
 */
public interface MTimerListener {
    public void timeUp();

}
