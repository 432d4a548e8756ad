package gr.lannoza.offline;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Version information of an application type: version numbers, build
 * and a brief description.
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VersionInfo {

    /**
     * The major version
     */
    int major();

    /**
     * The minor version
     */
    int minor();

    /**
     * Free text, not parsed; TaxApp puts a build date here.
     */
    String build();
    
    String description();
}
