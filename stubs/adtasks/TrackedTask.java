// Stand-in for the Google mobile ads SDK's internal tracked task (stubs/): only the members that app/billing/DispatchTask.java uses.
package adtasks;

public class TrackedTask {
    public Object owner;
    public String label;
    public Object extra;
}
