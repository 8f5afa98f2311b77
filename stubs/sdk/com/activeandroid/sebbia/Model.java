// Stand-in for ActiveAndroid (sebbia fork) com.activeandroid.sebbia.Model: the base of a table row class.
// The app's code only extends it; no row is saved or loaded through it.
package com.activeandroid.sebbia;

public abstract class Model {
}
