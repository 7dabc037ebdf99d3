package com.example.mars;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import server.ServerConsole;

/**
 * Starts the plug-in in the stand-in server as the console does, with one player at the spawn of
 * "world".
 */
abstract class ConsoleTestBase {
    @TempDir
    File worldContainer;
    ServerConsole console;
    Player player;
    MarsPlugin plugin;

    @BeforeEach
    void startServer() throws ReflectiveOperationException {
        console = new ServerConsole(worldContainer);
        player = console.getPlayer();
        plugin = (MarsPlugin) console.getPlugin();
    }

    World mars() {
        return Bukkit.getWorld(MarsPlugin.MARS_WORLD);
    }

    /** A sender that is not a player and keeps what it is told, colour codes left out. */
    static class Sender implements CommandSender {
        final List<String> messages = new ArrayList<>();

        @Override
        public void sendMessage(String message) {
            messages.add(message.replaceAll("§.", ""));
        }
    }

    List<String> run(CommandSender sender, String command, String... args) {
        plugin.getCommand(command).execute(sender, command, args);
        return sender instanceof Sender collecting ? collecting.messages : List.of();
    }
}
