// Stand-in for WorkManager's TimeLimiter.
package callbacks;

/**
 * Schedules no timeouts, unlike TimeLimiter.
 */
public final class LauncherCallback {
    public final Object launcher;

    public LauncherCallback(core.WorkLauncher launcher) {
        this.launcher = launcher;
    }
}
