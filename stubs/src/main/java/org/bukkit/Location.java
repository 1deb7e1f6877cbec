// Stand-in for the Bukkit API.
package org.bukkit;

public record Location(double x, double y, double z)
{
}
