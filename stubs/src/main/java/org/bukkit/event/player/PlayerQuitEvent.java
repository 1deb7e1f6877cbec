// Stand-in for Bukkit's event of a player leaving the server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent
{
   public PlayerQuitEvent(Player player)
   {
      super(player);
   }
}
