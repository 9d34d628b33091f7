/*
 * Fixed id, icon and name of one process; ProcessAdapter passes icon to setImageResource, so it
 * holds a drawable resource id.
 */
package com.garsario.majic.model;

/**
 * One entry of the choose-process dialog.
 */
public class Process {
    private int process_id, icon;
    private String name;

    public Process(int process_id, int icon, String name) {
        this.process_id = process_id;
        this.icon = icon;
        this.name = name;
    }

    public int getProcess_id() {
        return process_id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
