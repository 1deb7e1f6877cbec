// Stand-in for Bukkit's event of a player dragging in an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryDragEvent extends Event
{
   private final Player whoClicked;

   public InventoryDragEvent(Player whoClicked)
   {
      this.whoClicked = whoClicked;
   }

   public Player getWhoClicked()
   {
      return whoClicked;
   }
}
