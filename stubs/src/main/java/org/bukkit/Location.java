// Stand-in for the Bukkit API: a spot in the world; the stand-in world has no coordinates.
package org.bukkit;

public class Location {
}
