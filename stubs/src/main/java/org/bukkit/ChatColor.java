// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor
{
   DARK_PURPLE, WHITE;

   public String toString()
   {
      return this == WHITE ? "\u00a7f" : "\u00a75";
   }
}
