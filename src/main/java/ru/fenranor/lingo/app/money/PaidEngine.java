/*
 * Engine variant whose purchase check reports true for every activity.
 */
package ru.fenranor.lingo.app.money;

import ru.fenranor.lingo.app.activity.BaseActivity;

public class PaidEngine extends WorkEngine {
    protected boolean isPurchased(BaseActivity activity) {
        return true;
    }
}
