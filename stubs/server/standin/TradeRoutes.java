// Part of the server stand-in (see AppServer): the endpoints of small-account recycling, bought accounts and trading.
package standin;

final class TradeRoutes {
    private TradeRoutes() {
    }

    static void register(AppServer app) {
    }
}
