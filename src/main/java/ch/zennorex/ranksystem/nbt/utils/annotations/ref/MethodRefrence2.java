/*
 * Serializable callback type taking values of types T and Z, returning nothing.
 */
package ch.zennorex.ranksystem.nbt.utils.annotations.ref;

import java.io.Serializable;

public interface MethodRefrence2<T, Z> extends Serializable
{
	void callable(T one, Z two);
}
