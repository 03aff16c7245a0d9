/*
 * Exposes the trending feed's item list; the getter returns the stored list, not a copy.
 */
package trending;

import java.util.ArrayList;

/** The trending feed (trending.json). */
public class TradingModel {

    private ArrayList<TrendingItem> trendingItems;

    public ArrayList<TrendingItem> getTrendingItems() {
        return trendingItems;
    }
}
