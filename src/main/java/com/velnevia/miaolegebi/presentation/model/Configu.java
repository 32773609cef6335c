/*
 * Serializable holder for one named option: an integer mode, a list of value strings and a set of
 * selected integers, read and written only through plain getters and setters.
 */
package com.velnevia.miaolegebi.presentation.model;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class Configu implements Serializable {
    int mode;
    List<String> values;
    String name;
    Set<Integer> selected;

    public void setName(String name) {
        this.name = name;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show here;
     * setSelected behaves the same way.
     */
    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setSelected(Set<Integer> selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }

    public List<String> getValues() {
        return values;
    }

    public Set<Integer> getSelected() {
        return selected;
    }
}
