/*
 * Serializable callback type with no argument and no result; lambdas fit it.
 */
package ch.zennorex.ranksystem.nbt.utils.annotations.ref;

import java.io.Serializable;

public interface MethodRefrence extends Serializable
{
	void callable();
}
