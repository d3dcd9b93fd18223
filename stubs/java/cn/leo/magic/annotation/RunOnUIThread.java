// Stand-in for the leo magic thread library (not on Maven Central): marks a method whose body
// ThreadAspect runs on the main thread (the calls to ThreadAspect are already woven in).
package cn.leo.magic.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RunOnUIThread {
}
