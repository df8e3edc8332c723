// Stand-in for WorkManager's constraint listener of one controller.
package controllers;

public final class Subscription {
    public final Controller controller;
    public final flow.Sink sink;

    public Subscription(Controller controller, flow.Sink sink) {
        this.controller = controller;
        this.sink = sink;
    }
}
