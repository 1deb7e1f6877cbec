// Stand-in for Bukkit's stack of items.
package org.bukkit.inventory;

public record ItemStack(String type, int amount)
{
}
