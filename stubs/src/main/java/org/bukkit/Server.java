// Stand-in for the game server: loads the plug-in in plugin.yml, then plays typed lines.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class that reads plugin.yml and enables the plug-in itself, unlike Bukkit, where Server is an
 * interface.
 */
public class Server {

	private final List<Player> online = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	public final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		String main = null, name = null;
		for(String line : new String(getClass().getResourceAsStream("/plugin.yml").readAllBytes()).split("\n")) {
			String value = line.substring(line.indexOf(':') + 1).trim();
			if(line.startsWith("main:")) {
				main = value;
			} else if(line.matches("  \\w+:\\s*")) {
				name = line.trim().replace(":", "");
			} else if(line.trim().startsWith("usage:")) {
				commands.put(name, new Command(name, value));
			}
		}
		plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			server.run(in.nextLine());
		}
	}

	// join NAME, quit NAME, hit DAMAGER VICTIM, or NAME /COMMAND ARGS...
	public void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if(words.length < 2) {
			return;
		}
		Player player = find(words[0]);
		if(words[0].equals("join")) {
			online.add(player = new Player(words[1]));
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if(words[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(player = find(words[1])));
			online.remove(player);
		} else if(words[0].equals("hit")) {
			pluginManager.callEvent(new EntityDamageByEntityEvent(find(words[1]), find(words[2])));
		} else if(player != null && commands.containsKey(words[1].substring(1))) {
			commands.get(words[1].substring(1)).execute(player, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	private Player find(String name) {
		return online.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
	}

	public List<Player> getOnlinePlayers() {
		return online;
	}

	/**
	 * Returns nothing, unlike Bukkit, whose broadcastMessage returns the number of players
	 * reached.
	 */
	public void broadcastMessage(String message) {
		online.forEach(p -> p.sendMessage(message));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

}
