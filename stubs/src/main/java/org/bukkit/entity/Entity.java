// Stand-in for the Bukkit API: an entity of the world, which carries at most one passenger.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final World world;
	private final EntityType type;
	private final int id;
	private Entity passenger;
	private Entity vehicle;
	private String customName;

	public Entity(World world, EntityType type) {
		this.world = world;
		this.type = type;
		this.id = world.add(this);
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public Entity getPassenger() {
		return passenger;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	/** The entity gets off what it rode and onto this one, whose former passenger gets off. */
	public void setPassenger(Entity entity) {
		if (passenger != null) {
			passenger.dismount();
		}
		entity.dismount();
		passenger = entity;
		entity.vehicle = this;
	}

	/** Takes the entity out of the world, off what it rides and from under its passenger. */
	public void remove() {
		dismount();
		if (passenger != null) {
			passenger.dismount();
		}
		world.getEntities().remove(this);
	}

	private void dismount() {
		if (vehicle != null) {
			vehicle.passenger = null;
			vehicle = null;
		}
	}
}
