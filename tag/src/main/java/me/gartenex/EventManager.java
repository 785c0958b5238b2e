/*
 * Runs a game of tag from join, quit and player-on-player hit events, sharing the plugin's IT
 * player, tag-count map and tag flag. Joins seed a zero count, quits hand IT on, and a hit by IT
 * while the flag is set moves IT to the victim.
 */
package me.gartenex;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventManager implements Listener {

	private final Tag plugin;
	
	public EventManager(Tag plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// A player who is alone online on joining becomes IT, so play has someone to start it.
		if(Bukkit.getServer().getOnlinePlayers().size() == 1) {
			plugin.it = e.getPlayer();
		}
		// Only players with no entry get a zero, so a rejoining player keeps earlier tags.
		if(plugin.tagCount.containsKey(e.getPlayer().getUniqueId()) == false) {
			plugin.tagCount.put(e.getPlayer().getUniqueId(), 0);
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		if(e.getPlayer() == plugin.it) {
			// hand IT to the first other online player
			Iterator<? extends Player> iterator = Bukkit.getServer().getOnlinePlayers().iterator();
			// Stops at the first player who is not the leaver; if none is found, IT stays the
			// leaver.
			while(plugin.it == e.getPlayer() && iterator.hasNext()) {
				plugin.it = iterator.next();
			}
			Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + plugin.it.getName() + ChatColor.GRAY + " is now IT!");
		}
	}
	
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		
		if((e.getDamager() instanceof Player) 
				&& (e.getEntity() instanceof Player)) {
			
			if(plugin.tag) {
				System.out.println(plugin.it.getName());
				
				Player tagger = (Player) e.getDamager();
				Player tagged = (Player) e.getEntity();
				
				// Hits from anyone but IT change nothing.
				if(plugin.it == tagger) {
					plugin.it = tagged;
					// Adds one to the count seeded on join (2 becomes 3) before the message below
					// reads it.
					plugin.tagCount.put(tagger.getUniqueId(), plugin.tagCount.get(tagger.getUniqueId())+1);
					tagger.sendMessage(ChatColor.GRAY + "You have tagged " + ChatColor.YELLOW + tagged.getName() + ChatColor.GRAY + ".You have " 
							+ ChatColor.YELLOW + plugin.tagCount.get(tagger.getUniqueId()) + ChatColor.GRAY + " tag(s).");
					tagged.sendMessage(ChatColor.GRAY + "You have been tagged by " + ChatColor.YELLOW + tagger.getName());
					Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + tagged.getName() + ChatColor.GRAY + " is now IT!");
				}
			}
			
		}
		
	}
	
}
