// Stand-in for the Bukkit API: the world, which numbers its entities in the order they come.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;

public class World {
	private final List<Entity> entities = new ArrayList<>();
	private int lastId;

	/** Puts a new entity in the world and returns its number. */
	public int add(Entity entity) {
		entities.add(entity);
		return ++lastId;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	/** Spawns an entity of the class its type needs; the TNT minecart is the one that is not living. */
	public Entity spawnEntity(Location location, EntityType type) {
		switch (type) {
		case HORSE:
			return new Horse(this);
		case ZOMBIE:
			return new Zombie(this);
		case MINECART_TNT:
			return new Entity(this, type);
		case PLAYER:
			throw new IllegalArgumentException("a player joins, it is not spawned");
		default:
			return new LivingEntity(this, type);
		}
	}
}
