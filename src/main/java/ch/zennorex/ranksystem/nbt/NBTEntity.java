/*
 * Exposes an entity's persistent data as an NBTCompound, wrapping the live container anew on each
 * call.
 */
package ch.zennorex.ranksystem.nbt;

import org.bukkit.entity.Entity;

public class NBTEntity {
  
  private Entity entity;
  
  public NBTEntity(Entity entity) {
    this.entity = entity;
  }
  
  public NBTCompound getPersistentDataContainer() {
    return new NBTCompound(entity.getPersistentDataContainer());
  }
}
