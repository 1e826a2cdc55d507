// Stand-in for the Bukkit API: a horse.
package org.bukkit.entity;

import org.bukkit.World;

public class Horse extends LivingEntity {
	public Horse(World world) {
		super(world, EntityType.HORSE);
	}
}
