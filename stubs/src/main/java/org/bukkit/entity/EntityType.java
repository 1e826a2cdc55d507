// Stand-in for the Bukkit API: the entity types that the plug-in spawns and rides.
package org.bukkit.entity;

public enum EntityType {
	WOLF, PIG, HORSE, PIG_ZOMBIE, COW, BLAZE, CAVE_SPIDER, CHICKEN, CREEPER, ENDER_DRAGON, ENDERMAN, GHAST, GIANT,
	IRON_GOLEM, MAGMA_CUBE, OCELOT, SHEEP, SILVERFISH, SKELETON, SLIME, SPIDER, SQUID, VILLAGER, ZOMBIE, WITCH, BAT,
	MINECART_TNT, SNOWMAN, PLAYER;

	/** The constant's words run together, each capitalised: PigZombie for PIG_ZOMBIE. */
	public String getName() {
		StringBuilder name = new StringBuilder();
		for (String word : name().split("_")) {
			name.append(word.charAt(0)).append(word.substring(1).toLowerCase());
		}
		return name.toString();
	}
}
