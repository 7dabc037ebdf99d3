package com.example.mars;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /marslang TEXT answers with the text in Mars language: every letter mirrored in the alphabet
 * (a becomes z, b becomes y), everything else kept.
 */
public class MarsLangCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage("§7Gebruik: /marslang <tekst>");
            return true;
        }

        String text = String.join(" ", args);
        StringBuilder mars = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= 'a' && c <= 'z') mars.append((char) ('z' - (c - 'a')));
            else if (c >= 'A' && c <= 'Z') mars.append((char) ('Z' - (c - 'A')));
            else mars.append(c);
        }
        sender.sendMessage("§6Mars: §f" + mars + " §7(" + text + ")");
        return true;
    }
}
