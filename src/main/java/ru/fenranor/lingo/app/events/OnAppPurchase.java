/*
 * Carries no data; only its type tells listeners what happened.
 */
package ru.fenranor.lingo.app.events;

public class OnAppPurchase {
}
