// Stand-in for the Bukkit API: a mob or a player.
package org.bukkit.entity;

import org.bukkit.World;

public class LivingEntity extends Entity {
	public LivingEntity(World world, EntityType type) {
		super(world, type);
	}
}
