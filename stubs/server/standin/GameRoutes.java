// Part of the server stand-in (see AppServer): the endpoints of game detail and the screens it opens (comments, vouchers, strategies, servers, gifts, real-name check).
package standin;

final class GameRoutes {
    private GameRoutes() {
    }

    static void register(AppServer app) {
    }
}
