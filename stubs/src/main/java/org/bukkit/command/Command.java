// Stand-in for the server API: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {

	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Returns nothing, unlike Bukkit's Command.execute, which returns a boolean.
	 */
	public void execute(CommandSender sender, String[] args) {
		if(!executor.onCommand(sender, this, name, args)) {
			sender.sendMessage(usage);
		}
	}

}
