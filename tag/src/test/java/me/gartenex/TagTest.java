/*
 * Feeds typed lines to the stub server and checks the printed chat and the Tag fields; @Before
 * builds a fresh Server, and so a fresh Tag, for each test and sends System.out into a buffer.
 */
package me.gartenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class TagTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Tag plugin;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server();
		plugin = (Tag) server.plugin;
	}

	/**
	 * Clears the buffer first so only these lines' output is returned, and strips each section
	 * sign with its following code character so colour codes don't affect comparisons.
	 */
	private String type(String... lines) throws Exception {
		out.reset();
		for(String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
	}

	/**
	 * Rebuilds the stub's name-based UUID; a player with no entry makes the unboxing throw
	 * NullPointerException.
	 */
	private int tally(String name) {
		return plugin.tagCount.get(UUID.nameUUIDFromBytes(name.getBytes()));
	}

	@Test
	public void commandTurnsGameOnAndOff() throws Exception {
		assertEquals("[Alice] Tag Enabled\n", type("join Alice", "Alice /tag enable"));
		assertTrue(plugin.tag);
		assertEquals("[Alice] /tag <enable|disable>\n[Alice] /tag <enable|disable>\n", type("Alice /tag", "Alice /tag jump"));
		assertTrue(plugin.tag);
		assertEquals("[Alice] Tag Disabled\n", type("Alice /tag disable"));
		assertFalse(plugin.tag);
	}

	@Test
	public void loneJoinerIsItAndTallyOutlastsRejoin() throws Exception {
		type("join Alice", "join Bob");
		assertEquals("Alice", plugin.it.getName());
		assertEquals(0, tally("Bob"));
		// Alice's quit and rejoin must not reset her count of 1.
		type("Alice /tag enable", "hit Alice Bob", "quit Alice", "join Alice");
		assertEquals(1, tally("Alice"));
	}

	@Test
	public void onlyItsHitWhileOnPassesIt() throws Exception {
		type("join Alice", "join Bob", "join Carol", "hit Alice Bob", "Alice /tag enable", "hit Bob Carol");
		assertEquals("Alice", plugin.it.getName());
		// Expected order: the tagger's message, then the victim's, then the broadcast to all three
		// in join order.
		assertTrue(type("hit Alice Bob").endsWith("[Alice] You have tagged Bob.You have 1 tag(s).\n[Bob] You have been tagged by Alice\n"
				+ "[Alice] Bob is now IT!\n[Bob] Bob is now IT!\n[Carol] Bob is now IT!\n"));
		assertEquals("Bob", plugin.it.getName());
		assertEquals(1, tally("Alice"));
	}

	@Test
	public void itLeavingHandsItOn() throws Exception {
		type("join Alice", "join Bob", "join Carol");
		assertEquals("", type("quit Bob"));
		// Alice, who is leaving, still receives the broadcast because the stub fires the quit
		// event before removing her.
		assertEquals("[Alice] Carol is now IT!\n[Carol] Carol is now IT!\n", type("quit Alice"));
		assertEquals("Carol", plugin.it.getName());
	}

}
