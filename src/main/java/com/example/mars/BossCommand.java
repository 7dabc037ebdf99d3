/*
 * Reads a boss type from the first argument, has BossManager spawn that boss three blocks along x
 * from the player, and confirms it by the boss's display name. Console senders and a missing or
 * unknown type get only a message. Every path returns true, so Bukkit never adds the command's
 * usage line.
 */
package com.example.mars;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /marsboss TYPE spawns a boss of that type next to the player.
 */
public class BossCommand implements CommandExecutor {
    private final MarsPlugin plugin;
    private final BossManager bossManager;

    public BossCommand(MarsPlugin plugin, BossManager bossManager) {
        this.plugin = plugin;
        this.bossManager = bossManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a player is accepted, because the spawn point is taken from the sender's location.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Dit command kan alleen door spelers gebruikt worden!");
            return true;
        }

        Player player = (Player) sender;
        // The type is the enum name in any case; without one, or with an unknown one, the types
        // are listed.
        MarsBosse bossType = args.length == 0 ? null : Arrays.stream(MarsBosse.values())
                .filter(type -> type.name().equalsIgnoreCase(args[0]))
                .findFirst()
                .orElse(null);
        if (bossType == null) {
            player.sendMessage("§6=== Mars Bosses ===");
            player.sendMessage("§7/marsboss <type>");
            // Lists the constant names in lower case, such as "void_guardian", which the
            // case-insensitive match above accepts back as typed.
            player.sendMessage("§7  " + Arrays.stream(MarsBosse.values())
                    .map(type -> type.name().toLowerCase())
                    .collect(Collectors.joining(", ")));
            return true;
        }

        // The boss lands three blocks toward +x at the player's own height.
        bossManager.spawnBoss(bossType, player.getLocation().add(3, 0, 0));
        player.sendMessage("§aDe boss §c" + bossType.getName() + " §ais gespawnd!");
        return true;
    }
}
