/*
 * Handles the spectateon and spectateoff commands for players: it checks permissions and argument
 * counts, resolves the target by name, and hands the work to the static Spectator methods.
 * onEnable builds the message prefix and registers a Spectator listener, and that constructor is
 * what gives Spectator the plugin instance its scheduler and player lookups need.
 */
package me.renrenor.spectator;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; prefix is put before every message sent to players.
 */
public class Main extends JavaPlugin
{
   public String prefix;
   
   public void onEnable()
   {
      // Colour codes wrap the tag, so each message starts purple and the text after the tag is
      // white.
      prefix = ChatColor.DARK_PURPLE + "[Specator] " + ChatColor.WHITE;
      // Constructing Spectator stores this plugin in Spectator.plugin, so spectateOn and
      // spectateOff work only after onEnable has run.
      getServer().getPluginManager().registerEvents(new Spectator(this), this);
      System.out.println("[Specator] Plugin activated!");
      System.out.println("[Specator] Plugin by examplemaker");
   }
   public void onDisable()
   {
      System.out.println("[Specator] Plugin deactivated!");
   }
   
   @SuppressWarnings("deprecation")
   public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
   {
      // Console and other non-player senders are ignored; returning true means no usage text is
      // shown to them.
      if(!(sender instanceof Player))
         return true;
      
      Player p = (Player) sender;
      
      if(cmd.getName().equalsIgnoreCase("spectateon"))
      {
         if(!p.hasPermission("spectate.on"))
            return true;
         
         // Exactly two arguments are accepted: a target name and a duration in seconds, e.g.
         // "/spectateon name 30".
         if(args.length < 2)
         {
            p.sendMessage(prefix + "Too few arguments!");
            return true;
         }else if(args.length> 2)
         {
            p.sendMessage(prefix + "Too many arguments!");
            return true;
         }else if(args.length == 2)
         {
            String tname = args[0];
            int zeit;
            try
            {
               zeit = Integer.valueOf(args[1]);
            }catch(NumberFormatException e)
            {
               // A non-numeric duration returns false, which makes Bukkit show the command's usage
               // text.
               return false;
            }
            Player t = this.getServer().getPlayer(tname);
            
            if(t == null)
            {
               p.sendMessage(prefix + "This players isn't online...");
               return true;
            }
            
            Spectator.spectateOn(p, t, zeit);
            
            return true;
         }
      }
      if(cmd.getName().equalsIgnoreCase("spectateoff"))
      {
         if(!p.hasPermission("spectate.off"))
            return true;
         
         if(args.length > 0)
         {
            p.sendMessage(prefix + "Too many arguments!");
            return true;
         }
         else if(args.length == 0)
         {
            Spectator.spectateOff(p);
            return true;
         }
      }
      
      // Reached for any other command name, and for the rare case where a matched command returns
      // from none of its branches.
      return false;
   }
}
