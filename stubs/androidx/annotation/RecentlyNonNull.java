// Stand-in (stubs/) for the Android SDK's compile-time nullness marker (android.jar has it; the
// run-time framework jar and AndroidX do not).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
