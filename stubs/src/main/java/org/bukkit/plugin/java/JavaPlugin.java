// Stand-in for Bukkit's base class of a plugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
   public Server getServer()
   {
      return Bukkit.getServer();
   }

   public void onEnable()
   {
   }

   public void onDisable()
   {
   }

   public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
   {
      return false;
   }
}
