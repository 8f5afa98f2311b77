// Stand-in for ActiveAndroid (sebbia fork) com.activeandroid.sebbia.Model: the base of a table row class.
// The app's code only extends it and reads a row's id; no row is saved or loaded through it.
package com.activeandroid.sebbia;

public abstract class Model {
    private Long id;

    /** The row id: null while the row has not been saved. */
    public final Long getId() {
        // Never set in this stub, so always null; ActiveAndroid sets it when a row is saved or
        // loaded.
        return id;
    }
}
