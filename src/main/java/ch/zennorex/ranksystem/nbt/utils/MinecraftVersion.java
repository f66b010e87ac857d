/*
 * An enum with no constants, so its values() returns an empty array.
 */
package ch.zennorex.ranksystem.nbt.utils;

public enum MinecraftVersion {
}
