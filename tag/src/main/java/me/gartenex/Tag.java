/*
 * Plug-in main class: on enable it passes itself to the tag command's executor and to a registered
 * listener, so both can reach its public game state.
 */
package me.gartenex;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Tag extends JavaPlugin {

	public boolean tag;
	public Player it;
	public HashMap<UUID, Integer> tagCount = new HashMap<>();
	
	@Override
	public void onEnable() {
		getCommand("tag").setExecutor(new CommandManager(this));
		getServer().getPluginManager().registerEvents(new EventManager(this), this);
	}
	
}
