/*
 * Handles right-clicks with items that carry lore. An item tagged with an identifier matching an
 * items config entry is treated as a plugin drop. If that item is consumable, its value is added
 * to the player's qi total in the player data file, one item is taken from the held stack, and the
 * result is reported in chat. A player with no data entry first gets the configured default rank
 * through RankSetter. Any other lore item is broadcast in chat.
 */
package ch.zennorex.ranksystem.listener;

import ch.zennorex.ranksystem.Chat;
import ch.zennorex.ranksystem.commands.ranks.RankSetter;
import ch.zennorex.ranksystem.nbt.NBTItem;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractionListener implements Listener {
  
  private File playerData;
  private FileConfiguration config;
  private FileConfiguration itemConfig;
  private RankSetter rankSetter;
  
  public PlayerInteractionListener(File playerData, FileConfiguration config, FileConfiguration itemConfig) {
    this.playerData = playerData;
    this.config = config;
    this.itemConfig = itemConfig;
    rankSetter = new RankSetter(playerData, config);
  }
  
  @EventHandler
  public void onInteract(PlayerInteractEvent event) {
    ItemStack eventItem = event.getItem();
    if(eventItem == null) {
      return;
    }
    // Items built by ItemMaterial get lore from their description, so items without lore are
    // skipped before any NBT read.
    if(!eventItem.getItemMeta().hasLore()) {
      return;
    }
    if(event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
      return;
    }
    NBTItem nbti = new NBTItem(eventItem);
    if(nbti.hasKey("identifier") && itemConfig.isConfigurationSection("items." + nbti.getString("identifier"))) {
      handlePluginDrop(event, nbti.getString("identifier"));
      return;
    }
    // Any other lore item right-clicked here is announced to the whole server.
    Bukkit.broadcastMessage("Item: " + eventItem);
  }
  
  private void handlePluginDrop(PlayerInteractEvent event, String item) {
    if(!itemConfig.getBoolean("items." + item + ".consumable")) {
      return;
    }
    FileConfiguration data = YamlConfiguration.loadConfiguration(playerData);
    Player player = event.getPlayer();
    UUID uuid = player.getUniqueId();
    // A player with no entry receives the default rank before qi is added.
    if(data.get("entities." + uuid.toString()) == null) {
      String defaultRank = config.getString("default");
      rankSetter.setter(data, player, defaultRank);  
    }
    // A missing value reads as 0, which adds no qi but still uses up the item.
    int gradeValue = itemConfig.getInt("items." + item + ".value");
    int playerQi = 0;
    // Qi starts from 0 when no integer is stored; for example, a stored 40 plus a value of 15
    // saves 55.
    if(data.isInt("entities." + uuid.toString() + ".qi")) {
      playerQi = data.getInt("entities." + uuid.toString() + ".qi");
    }
    playerQi += gradeValue;
    data.set("entities." + uuid.toString() + ".qi", playerQi);
    // The held stack shrinks by exactly one per use.
    event.getItem().setAmount(event.getItem().getAmount() - 1);
    save(data);
    String gradeTitle = itemConfig.getString("items." + item + ".title");
    player.sendMessage(Chat.Prefix + ChatColor.AQUA + gradeTitle + Chat.DefaultColor + " Consumed");
    player.sendMessage(Chat.Prefix + ChatColor.DARK_PURPLE + gradeValue + Chat.DefaultColor + " QI gained");
    player.sendMessage(Chat.Prefix + ChatColor.DARK_PURPLE + playerQi + Chat.DefaultColor + " QI total");
  }
  
  private void save(FileConfiguration data) {
    try {
      // A write failure is only printed, and the caller still reports the gain in chat.
      data.save(playerData);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
