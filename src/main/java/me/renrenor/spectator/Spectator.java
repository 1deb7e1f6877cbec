/*
 * Lets one player follow another's view for a timed period. spectateOn saves the spectator's
 * location, inventory, armor, food, health and game mode in static maps keyed by player, hides the
 * spectator and everyone online from each other, and copies the target's state onto the spectator.
 * Each move event of a watched target calls updatePlayer again, which re-teleports and re-syncs
 * its spectators. spectateOff restores the saved state, and it runs from a delayed task, from the
 * command and on quit. While a player spectates, the listeners cancel drops, inventory clicks,
 * drags and block placement, and clear the player's death drops.
 */
package me.renrenor.spectator;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Spectator implements Listener
{
   /**
    * Maps each spectator to the player it watches; whether a player is a key here is how every
    * handler decides if that player is spectating.
    */
   public static HashMap<Player, Player> spec = new HashMap<>();
   /**
    * This map and the five below hold the spectator's own state, taken in spectateOn and read back
    * by spectateOff.
    */
   public static HashMap<Player, Location> oldloc = new HashMap<>();
   public static HashMap<Player, ItemStack[]> oldinv = new HashMap<>();
   public static HashMap<Player, ItemStack[]> oldarmor = new HashMap<>();
   public static HashMap<Player, Integer> oldfood = new HashMap<>();
   public static HashMap<Player, Double> oldhealth = new HashMap<>();
   public static HashMap<Player, GameMode> oldgamemode = new HashMap<>();
   
   /**
    * Set by the constructor; spectateOff and the scheduler call both depend on it.
    */
   public static Main plugin;
   
   public Spectator(Main plugin)
   {
      Spectator.plugin = plugin;
   }
   
   @SuppressWarnings("deprecation")
   public static void spectateOn(final Player p, Player t, int zeit)
   {
      // seconds to server ticks
      final int newtime = zeit * 20;
      
      // Ending any current session first restores the player's real state before the new snapshot
      // is taken, so a second spectateOn does not save the previous target's copied inventory as
      // the player's own.
      Spectator.spectateOff(p);
      Spectator.spec.put(p, t);
      Spectator.oldloc.put(p, p.getLocation());
      Spectator.oldinv.put(p, p.getInventory().getContents());
      Spectator.oldarmor.put(p, p.getInventory().getArmorContents());
      Spectator.oldfood.put(p, p.getFoodLevel());
      Spectator.oldhealth.put(p, p.getHealth());
      Spectator.oldgamemode.put(p, p.getGameMode());
      
      // Hiding works in both directions: no one online sees the spectator, and the spectator sees
      // no one, the target included.
      for(Player allp : Bukkit.getServer().getOnlinePlayers())
      {
         allp.hidePlayer(p);
         p.hidePlayer(allp);
      }
      
      // Syncs the spectator to the target at once instead of waiting for the target's next move.
      Spectator.updatePlayer(t);
      
      // The delay is in ticks; for example, a duration of 30 gives 600 ticks.
      Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Spectator.plugin, new Runnable()
      {
         public void run()
         {
            Spectator.spectateOff(p);
         }
      },newtime);
   }
   
   @SuppressWarnings("deprecation")
   public static void spectateOff(Player p)
   {
      // Players who are not spectating return here, so calls from quit or repeated calls change
      // nothing.
      if(!Spectator.spec.containsKey(p))
         return;
      
      for(Player allp : Spectator.plugin.getServer().getOnlinePlayers())
      {
         allp.showPlayer(p);
         p.showPlayer(allp);
      }
      
      // Removing the entry before the restore means the event handlers no longer treat p as a
      // spectator while its state is put back.
      Spectator.spec.remove(p);
      p.teleport(Spectator.oldloc.get(p));
      p.setHealth(Spectator.oldhealth.get(p));
      p.setFoodLevel(Spectator.oldfood.get(p));
      p.setGameMode(Spectator.oldgamemode.get(p));
      p.getInventory().setArmorContents(Spectator.oldarmor.get(p));
      p.getInventory().setContents(Spectator.oldinv.get(p));
   }
   
   @SuppressWarnings("deprecation")
   public static void updatePlayer(Player t)
   {
      // Exits early for players nobody watches, since this runs on every move event of every
      // player.
      if(!Spectator.spec.containsValue(t))
         return;
      
      ItemStack[] ninv = t.getInventory().getContents();
      Location nloc = t.getLocation();
      int nfood = t.getFoodLevel();
      double nhealt = t.getHealth();
      GameMode ngm = t.getGameMode();
      ItemStack[] narmor = t.getInventory().getArmorContents();
      
      // Health copied to spectators has a floor of 2; for example, a target at 0.5 gives its
      // spectators 2.
      if(nhealt < 2)
         nhealt = 2;
      
      // update every spectator watching t
      for(Player p : Spectator.spec.keySet())
         if(Spectator.spec.get(p).getName().equals(t.getName()))
         {
            p.getInventory().setArmorContents(narmor);
            p.getInventory().setContents(ninv);
            p.setFoodLevel(nfood);
            p.setHealth(nhealt);
            p.setGameMode(ngm);
            p.teleport(nloc);
         }
   }
   
   @EventHandler
   public void onMove(PlayerMoveEvent event)
   {
      Player t = event.getPlayer();
      // Every player's movement passes through here, and updatePlayer keeps only the watched
      // targets.
      Spectator.updatePlayer(t);
   }
   
   // the spectator only holds a view of the target's items
   @EventHandler
   public void onDrop(PlayerDropItemEvent event)
   {
      if(Spectator.spec.containsKey(event.getPlayer()))
         event.setCancelled(true);
   }
   
   @EventHandler
   public void onInventoryClick(InventoryClickEvent event)
   {
      if(Spectator.spec.containsKey(event.getWhoClicked()))
         event.setCancelled(true);
   }
   
   @EventHandler
   public void onInventoryDrag(InventoryDragEvent event)
   {
      if(Spectator.spec.containsKey(event.getWhoClicked()))
         event.setCancelled(true);
   }
   
   @EventHandler
   public void onBlockPlace(BlockPlaceEvent event)
   {
      if(Spectator.spec.containsKey(event.getPlayer()))
         event.setCancelled(true);
   }
   
   @EventHandler
   public void onDeath(PlayerDeathEvent event)
   {
      // Clearing the drops keeps a dying spectator from dropping the copied items of its target
      // into the world.
      if(Spectator.spec.containsKey(event.getEntity()))
         event.getDrops().clear();
   }
   
   @EventHandler
   public void onQuit(PlayerQuitEvent event)
   {
      // Restores a quitting spectator; for any other player, spectateOff returns at once.
      Spectator.spectateOff(event.getPlayer());
   }
}
