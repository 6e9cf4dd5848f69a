/*
 * A concrete AdViewBase subclass whose constructor and body add no behavior.
 */
package ads;

public class AdViewImpl extends AdViewBase {

	public AdViewImpl() {

	}

}
