// Stand-in for the Bukkit API: a zombie, grown or a baby.
package org.bukkit.entity;

import org.bukkit.World;

public class Zombie extends LivingEntity {
	private boolean baby;

	public Zombie(World world) {
		super(world, EntityType.ZOMBIE);
	}

	public boolean isBaby() {
		return baby;
	}

	public void setBaby(boolean baby) {
		this.baby = baby;
	}
}
