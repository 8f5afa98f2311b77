/*
 * Wraps the list of per-language money settings from moneyConfig.
 */
package ru.fenranor.lingo.game.game.model;

import java.util.List;

public class DataMoneyConfig {
    public List<MoneyConfig> moneyConfig;
}
