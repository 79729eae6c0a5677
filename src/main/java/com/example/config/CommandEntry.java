/*
 * A saved command button holding a random UUID string as id, a display name, the command text and
 * an ARGB colour; Gson fills it through the no-argument constructor.
 */
package com.example.config;

import java.util.UUID;

public class CommandEntry {
    public String id;
    public String name;
    public String command;
    public int colorArgb;

    public CommandEntry() {
    }

    public CommandEntry(String name, String command, int colorArgb) {
        this.id = UUID.randomUUID().toString();
        this.name = name;
        this.command = command;
        this.colorArgb = colorArgb;
    }
}
