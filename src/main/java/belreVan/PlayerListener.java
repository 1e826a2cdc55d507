/*
 * Lets a player right-click another player or an unridden living mob to ride it as its passenger,
 * gated by permissions. It also cleans up non-player passengers, kept in the plugin's shared hats
 * set, when their carrier quits or dies. While the config value bugFix is "enabled", it blocks
 * damage to entities in that set. Right-clicking a horse takes the player branch but does nothing.
 */
package belreVan;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

	public Main plugin;
	public PlayerListener(Main instance) {
		this.plugin = instance;
	}

	public String ptag = "§9Stacker> ";

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e){
		final Player player = e.getPlayer();
		
		final Entity rightclicked = e.getRightClicked();

		if (e.getRightClicked() instanceof Player || e.getRightClicked() instanceof Horse){

			if (rightclicked instanceof Player){
				final Player rightclickedp = (Player) rightclicked;

				// When the target already rides a player, the only reply comes when that player is
				// the clicker; otherwise the click is ignored.
				if (rightclickedp.getVehicle() instanceof Player){

					Player vehicle = (Player) rightclickedp.getVehicle();

					if (vehicle.getName().equals(player.getName())){

						// el jugador intenta montar a quien ya va montado sobre el
						player.sendMessage(ptag+"§7No se puede montar a un jugador que ya esta montado o tiene un sombrero");
					}

				} else {
					if (player.hasPermission("belrevan.ride.player") || player.hasPermission("stacker.hat.*")){
						// A target whose passenger is in the hats set cannot be ridden, so a
						// player never stacks on top of a mob hat.
						if (plugin.hats.contains(rightclickedp.getPassenger())){
							// no montar a un jugador que lleva un sombrero de mob
							player.sendMessage(ptag+"§7No se puede montar a un jugador que tiene un sombrero de mob");
						} else {
							player.sendMessage(ptag+"§7Ahora estas montado en "+ChatColor.YELLOW+ rightclickedp.getName());
							// Seats the clicker on top of the clicked player.
							rightclickedp.setPassenger(player);

						}
					} else {
						player.sendMessage(ptag+"§7No tienes permisos para llevar a un §aJugador §7o un Sombrero");
					}
				}
			}

		} else {
			// Horses never reach here because the outer check sends them to the player branch.
			if (rightclicked instanceof LivingEntity && rightclicked.getPassenger() == null) {
				// The node comes from the lower-cased type name, so a type named "Cow" checks
				// belrevan.ride.cow.
				if (player.hasPermission("belrevan.ride."+e.getRightClicked().getType().getName().toLowerCase())
						|| player.hasPermission("belrevan.ride.*")|| player.hasPermission("stacker.hat.*")) {

					player.sendMessage(ptag+"§7Ahora estas montado en "+ChatColor.YELLOW + rightclicked.getType().getName().toLowerCase());
					rightclicked.setPassenger(player);

				} else {

					player.sendMessage(ptag+"§7No tienes §4Permisos §7para esto "+ChatColor.YELLOW + rightclicked.getType().getName().toLowerCase()+ChatColor.GOLD+"!");

				}
			}
		}
	}

	@EventHandler
	public void PlayerQuit(PlayerQuitEvent e){
		// A non-player passenger is dropped from the hats set and removed from the world, so it
		// does not stay behind.
		if (e.getPlayer().getPassenger() != null && e.getPlayer().getPassenger() instanceof Player == false){
			plugin.hats.remove(e.getPlayer().getPassenger());
			e.getPlayer().getPassenger().remove();
		}
	}



	@EventHandler
	public void onEntityDamageEntity(EntityDamageByEntityEvent e){
		if (plugin.getConfig().getString("bugFix").equals("enabled")){
			if (plugin.hats.contains(e.getEntity())){
				e.setCancelled(true);
			}
		}
	}
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		// Same cleanup as on quit, run when the carrier dies.
		if (e.getEntity().getPassenger() != null && e.getEntity().getPassenger() instanceof Player == false){
			plugin.hats.remove(e.getEntity().getPassenger());
			e.getEntity().getPassenger().remove();
		}
	}


}
