/*
 * Runs a game of tag: join and quit events decide who is "it" and keep each player's tag count,
 * and player-on-player hits pass "it" from the damager to the victim only while the plugin's tag
 * flag, set by the command handler, is true.
 */
package me.gartenex;

import java.util.HashMap;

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
    /**
     * The player currently "it"; stays null until someone joins as the only online player.
     */
    public Player it;

    public EventManager(Tag plugin){
        this.plugin = plugin;
    }
    /**
     * Tags made by each online player; a rejoining player starts again at 0.
     */
    public HashMap<Player, Integer> tagCount = new HashMap<>();
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // The joiner already counts as online here, so a size of 1 means they are alone.
        if(Bukkit.getServer().getOnlinePlayers().size()==1) {
            it = event.getPlayer();
        }
            tagCount.put(event.getPlayer(), 0);
    }
    @EventHandler
    public void onLeave(PlayerQuitEvent event) {
        if(it == event.getPlayer()) {
            // With several others online, the last one visited wins; with none, "it" stays the
            // leaving player.
            for(Player p : Bukkit.getServer().getOnlinePlayers()) {
                if(p != event.getPlayer()) {
                    it = p;
                }
            }
        }
        tagCount.remove(event.getPlayer());
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        if((event.getDamager() instanceof Player) && (event.getEntity() instanceof Player) && plugin.tag) {
            Player tagger = (Player) event.getDamager();
            Player tagged = (Player) event.getEntity();
            // Hits by anyone other than "it" change nothing.
            if(it==tagger) {
                it = tagged;
                // Raises the count before the message reads it, so a tagger at 2 is told 3.
                tagCount.put(tagger, tagCount.get(tagger) + 1);
                tagger.sendMessage(ChatColor.GRAY + "You have tagged " + ChatColor.YELLOW + tagged.getName() + ChatColor.GRAY + ".You have " + ChatColor.YELLOW + tagCount.get(tagger) + ChatColor.GRAY + " tag(s).");
                tagged.sendMessage(ChatColor.GRAY + "You have been tagged by " + ChatColor.YELLOW + tagger.getName());
                Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + tagged.getName() + ChatColor.GRAY + " is now IT!");



            }

        }
    }

}
