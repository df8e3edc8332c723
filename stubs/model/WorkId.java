// Stand-in for WorkManager's WorkGenerationalId.
package model;

public record WorkId(String workSpecId, int generation) {
}
