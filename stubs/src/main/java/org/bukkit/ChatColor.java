// Stand-in for Bukkit's chat colours, printing as colour codes.
package org.bukkit;

public enum ChatColor
{
   DARK_PURPLE('5'), WHITE('f');

   private final char code;

   ChatColor(char code)
   {
      this.code = code;
   }

   public String toString()
   {
      return "\u00a7" + code;
   }
}
