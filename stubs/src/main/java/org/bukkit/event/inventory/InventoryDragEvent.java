// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Bukkit derives this from InventoryEvent.
 */
public class InventoryDragEvent extends PlayerEvent
{
   public InventoryDragEvent(Player whoClicked)
   {
      super(whoClicked);
   }

   public Player getWhoClicked()
   {
      return getPlayer();
   }
}
