/*
 * Serializable callback type taking one value of type T, returning nothing.
 */
package ch.zennorex.ranksystem.nbt.utils.annotations.ref;

import java.io.Serializable;

public interface MethodRefrence1<T> extends Serializable
{
	void callable(T value);
}
