// Stand-in for a player on the Minecraft server, holding its state; it is its own inventory.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender, PlayerInventory
{
   private final String name;
   private final boolean op;
   private final Set<Player> hidden = new HashSet<>();
   private Location location = new Location(0, 64, 0);
   private ItemStack[] contents = new ItemStack[36];
   private ItemStack[] armor = new ItemStack[4];
   private int food = 20;
   private double health = 20;
   private GameMode gameMode = GameMode.SURVIVAL;
   private String lastMessage;

   public Player(String name, boolean op)
   {
      this.name = name;
      this.op = op;
   }

   public String getName()
   {
      return name;
   }

   /**
    * Ignores the permission name and answers with the op flag; Bukkit resolves each node and its
    * default.
    */
   public boolean hasPermission(String permission)
   {
      return op;
   }

   public void sendMessage(String message)
   {
      lastMessage = message;
      System.out.println("[" + name + "] " + message);
   }

   public String getLastMessage()
   {
      return lastMessage;
   }

   public PlayerInventory getInventory()
   {
      return this;
   }

   public ItemStack[] getContents()
   {
      return contents.clone();
   }

   public void setContents(ItemStack[] items)
   {
      contents = items.clone();
   }

   public ItemStack[] getArmorContents()
   {
      return armor.clone();
   }

   public void setArmorContents(ItemStack[] items)
   {
      armor = items.clone();
   }

   public Location getLocation()
   {
      return location;
   }

   public void teleport(Location location)
   {
      this.location = location;
   }

   public int getFoodLevel()
   {
      return food;
   }

   public void setFoodLevel(int food)
   {
      this.food = food;
   }

   public double getHealth()
   {
      return health;
   }

   /**
    * Takes any value, whereas Bukkit rejects health outside zero to the maximum.
    */
   public void setHealth(double health)
   {
      this.health = health;
   }

   public GameMode getGameMode()
   {
      return gameMode;
   }

   public void setGameMode(GameMode gameMode)
   {
      this.gameMode = gameMode;
   }

   public void hidePlayer(Player player)
   {
      hidden.add(player);
   }

   public void showPlayer(Player player)
   {
      hidden.remove(player);
   }

   public boolean canSee(Player player)
   {
      return !hidden.contains(player);
   }
}
