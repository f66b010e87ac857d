package ch.zennorex.ranksystem.nbt;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/*
 * String tags kept in a persistent data container under the plug-in's namespace. A missing key
 * reads as an empty string.
 */
public class NBTCompound {
  
  private PersistentDataContainer container;
  
  public NBTCompound(PersistentDataContainer container) {
    this.container = container;
  }
  
  public void setString(String key, String value) {
    container.set(new NamespacedKey("ranksystem", key), PersistentDataType.STRING, value);
  }
  
  public String getString(String key) {
    String value = container.get(new NamespacedKey("ranksystem", key), PersistentDataType.STRING);
    return value == null ? "" : value;
  }
  
  public boolean hasKey(String key) {
    return container.has(new NamespacedKey("ranksystem", key), PersistentDataType.STRING);
  }
}
