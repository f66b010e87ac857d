/*
 * Runtime-visible method annotation that records a MinecraftVersion, which reflection can read
 * back from the tagged method.
 */
package ch.zennorex.ranksystem.nbt.utils.annotations;

import ch.zennorex.ranksystem.nbt.utils.MinecraftVersion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AvailableSince {
    MinecraftVersion version();
}
