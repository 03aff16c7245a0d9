/*
 * A function of one argument that passes each TradingModel it receives straight to the home page's
 * handleTradingModel and returns Unit. It holds no state besides the page.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trending.TradingModel;

public final class UserHomePageEventForwarder extends Lambda<Unit> implements Function1<TradingModel, Unit> {
    private final UserHomePage homePage;

    public UserHomePageEventForwarder(UserHomePage page) {
        super(1);
        this.homePage = page;
    }

    /**
     * tradingModel is not checked here, so handleTradingModel receives whatever the caller passes.
     */
    public final void forwardEvent(TradingModel tradingModel) {
        homePage.handleTradingModel(tradingModel);
    }

    @Override
    public Unit invoke(TradingModel tradingModel) {
        forwardEvent(tradingModel);
        return Unit.INSTANCE;
    }
}
