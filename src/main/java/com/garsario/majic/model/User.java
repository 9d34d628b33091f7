/*
 * Fixed pair of a user id and name; the tests store users with a null name.
 */
package com.garsario.majic.model;

public class User {
    private String id, name;

    public User(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
