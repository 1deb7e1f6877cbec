// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
   public Server getServer()
   {
      return Bukkit.getServer();
   }

   /**
    * Bukkit gives these three empty defaults, with onCommand returning false.
    */
   public abstract void onEnable();

   public abstract void onDisable();

   public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
