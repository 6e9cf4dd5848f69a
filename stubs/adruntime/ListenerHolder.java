// Stand-in for the Google mobile ads SDK's internal listener holder (stubs/): only the members that app/billing/DispatchTask.java uses.
package adruntime;

public class ListenerHolder {
    public Object relay;
}
