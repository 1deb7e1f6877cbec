/*
 * Runs the spectator plugin against the stub Server: two operators join, the watcher's state is
 * snapshotted, and the target gets distinct items, armor, food, health, game mode and position.
 * The watcher then starts a two-second watch. Each test sends commands, events or ticks and
 * compares the watcher's state with the target's or with the snapshot.
 */
package me.renrenor.spectator;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

class SpectatorTest
{
   Server server;
   Player watcher, target;
   /**
    * Watcher state that every restore must reproduce.
    */
   List<Object> before;

   @BeforeEach
   void start() throws Exception
   {
      server = new Server();
      watcher = server.join("watcher", true);
      target = server.join("target", true);
      // This differs from the default 20, so a restore must bring back the watcher's own health.
      watcher.setHealth(15.5);
      before = state(watcher);
      // One-slot arrays differ from the watcher's 36 and 4 empty slots, so a copy shows in the
      // comparison.
      target.setContents(new ItemStack[] {new ItemStack("DIRT", 3)});
      target.setArmorContents(new ItemStack[] {new ItemStack("HELMET", 1)});
      target.setFoodLevel(8);
      target.setHealth(7.5);
      target.setGameMode(GameMode.CREATIVE);
      target.teleport(new Location(5, 70, 5));
      server.command(watcher, "spectateon target 2");
   }

   List<Object> state(Player p)
   {
      // Arrays become lists because array equals compares identity; Arrays.asList compares
      // elements and allows the null slots.
      return List.of(p.getLocation(), Arrays.asList(p.getContents()), Arrays.asList(p.getArmorContents()), p.getFoodLevel(), p.getHealth(), p.getGameMode());
   }

   void assertRestored()
   {
      assertEquals(before, state(watcher));
      assertTrue(watcher.canSee(target) && target.canSee(watcher));
   }

   @Test
   void disables()
   {
      PrintStream console = System.out;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      System.setOut(new PrintStream(out));
      server.stop();
      // System.out is put back before asserting, so a failure prints on the real console.
      System.setOut(console);
      assertEquals("[Specator] Plugin deactivated!\n", out.toString());
   }

   @Test
   void spectateOnCopiesTargetAndHides()
   {
      assertEquals(state(target), state(watcher));
      assertFalse(watcher.canSee(target) || target.canSee(watcher));
   }

   @Test
   void moveCopiesTargetOntoEveryWatcher() throws Exception
   {
      Player second = server.join("second", true);
      server.command(second, "spectateon target 2");
      // The stub's teleport and setHealth fire no event, so only the move event below can trigger
      // copying.
      target.teleport(new Location(1, 2, 3));
      target.setHealth(1);
      server.call(new PlayerMoveEvent(target));
      target.setHealth(2);
      assertEquals(state(target), state(watcher));
      assertEquals(state(target), state(second));
   }

   @Test
   void watchEndsAfterTheGivenSeconds()
   {
      // Two seconds are expected as 40 ticks: at tick 39 the watch is still on, and the 40th tick
      // ends it.
      server.advance(39);
      assertEquals(state(target), state(watcher));
      server.advance(1);
      assertRestored();
   }

   @Test
   void spectateOffGivesStateBack()
   {
      // A repeated spectateon must keep the first snapshot.
      server.command(watcher, "spectateon target 2");
      server.command(watcher, "spectateoff");
      assertRestored();
   }

   @Test
   void quitGivesStateBack() throws Exception
   {
      server.call(new PlayerQuitEvent(watcher));
      assertRestored();
   }

   @Test
   void watcherChangesNothing() throws Exception
   {
      for(Player p : List.of(watcher, target))
      {
         for(Event e : List.of(new PlayerDropItemEvent(p), new InventoryClickEvent(p), new InventoryDragEvent(p), new BlockPlaceEvent(p)))
            assertEquals(p == watcher, server.call(e).isCancelled());
         // Mutable, since the watcher's drops are expected to be cleared in place.
         List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack("DIRT", 3)));
         assertEquals(p == watcher, server.call(new PlayerDeathEvent(p, drops)).getDrops().isEmpty());
      }
   }

   @Test
   void commandChecks()
   {
      Player guest = server.join("guest", false);
      server.command(guest, "spectateon target 2");
      // An operator gets "Too many arguments!" here, so the expected silence means permission is
      // checked before argument count.
      server.command(guest, "spectateoff now");
      assertNull(guest.getLastMessage());
      assertNotEquals(target.getLocation(), guest.getLocation());
      String[][] cases = {{"spectateon target", "Too few arguments!"}, {"spectateon target 1 2", "Too many arguments!"}, {"spectateon nobody 2", "This players isn't online..."}, {"spectateoff now", "Too many arguments!"}};
      for(String[] c : cases)
      {
         server.command(watcher, c[0]);
         assertEquals("\u00a75[Specator] \u00a7f" + c[1], watcher.getLastMessage());
      }
      // Non-numeric seconds make onCommand return false, so the stub sends the usage text from
      // plugin.yml.
      server.command(watcher, "spectateon target x");
      assertEquals("/spectateon <player> <seconds>", watcher.getLastMessage());
      // A non-Player sender fails on any message, so the plugin must stay silent to it.
      server.command(message -> fail(message), "spectateon target");
   }
}
