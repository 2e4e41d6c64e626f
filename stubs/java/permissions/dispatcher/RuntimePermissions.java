// Stand-in for the PermissionsDispatcher 2.x library (permissions.dispatcher.RuntimePermissions), written for this project.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class whose permission dispatcher is XxxPermissionsDispatcher (checked in, no processor runs). */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
