package ru.fenranor.lingo.game.game;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.fenranor.lingo.game.game.model.DataMoneyConfig;
import ru.fenranor.lingo.game.game.model.Result;

import rx.Observable;

/**
 * Level, lives and ad limits per dictionary language.
 */
public interface MonetizationService {
    /**
     * lang is a long here, while the other game calls take an int.
     */
    @GET("moneyConfig")
    Observable<Result<DataMoneyConfig>> moneyConfig(@Query("lang") long lang);
}
