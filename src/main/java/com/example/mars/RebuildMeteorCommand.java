/*
 * Rebuilds the meteor in the End on request, without waiting for its chunk to load.
 */
package com.example.mars;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /rebuildmeteor puts the meteor back up in the End world.
 */
public class RebuildMeteorCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        World end = MarsPlugin.getEndWorld();
        // Without an End world there is nowhere to build.
        if (end == null) {
            sender.sendMessage("§cEr is geen End wereld!");
            return true;
        }

        // Only the ball's own blocks are set, so anything standing in its gaps is left as it is.
        EndMeteorListener.buildMeteor(end);
        sender.sendMessage("§aDe meteoriet is herbouwd.");
        return true;
    }
}
