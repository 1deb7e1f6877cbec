// Stand-in for the Minecraft server, which loads and runs the plugin.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager, BukkitScheduler
{
   private final Map<String, Player> players = new LinkedHashMap<>();
   private final List<Listener> listeners = new ArrayList<>();
   private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
   private final Map<?, ?> commands;
   private final JavaPlugin plugin;
   private long tick;

   public Server() throws Exception
   {
      Map<?, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
      commands = (Map<?, ?>) yml.get("commands");
      Bukkit.server = this;
      plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
      plugin.onEnable();
   }

   public Player join(String name, boolean op)
   {
      Player player = new Player(name, op);
      players.put(name, player);
      return player;
   }

   public void command(CommandSender sender, String line)
   {
      String[] words = line.trim().split(" +");
      if(!commands.containsKey(words[0]))
         sender.sendMessage("Unknown command");
      else if(!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
         sender.sendMessage((String) ((Map<?, ?>) commands.get(words[0])).get("usage"));
   }

   /**
    * Handlers run in registration order, and their exceptions propagate. Bukkit sorts handlers by
    * priority and logs their failures.
    */
   public <T extends Event> T call(T event) throws Exception
   {
      for(Listener listener : listeners)
         for(Method method : listener.getClass().getMethods())
            if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
               method.invoke(listener, event);
      return event;
   }

   public void advance(long ticks)
   {
      for(long i = 0; i < ticks; i++)
      {
         tick++;
         for(Map.Entry<Long, Runnable> task : new ArrayList<>(tasks))
            if(task.getKey() <= tick)
            {
               tasks.remove(task);
               task.getValue().run();
            }
      }
   }

   public void stop()
   {
      plugin.onDisable();
   }

   /**
    * Exact, case-sensitive lookup; Bukkit also matches a case-insensitive name prefix.
    */
   public Player getPlayer(String name)
   {
      return players.get(name);
   }

   public Collection<Player> getOnlinePlayers()
   {
      return players.values();
   }

   public PluginManager getPluginManager()
   {
      return this;
   }

   public BukkitScheduler getScheduler()
   {
      return this;
   }

   public void registerEvents(Listener listener, Plugin plugin)
   {
      listeners.add(listener);
   }

   /**
    * Returns no task id, unlike Bukkit.
    */
   public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay)
   {
      tasks.add(Map.entry(tick + delay, task));
   }
}
