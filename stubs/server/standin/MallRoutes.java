// Part of the server stand-in (see AppServer): the endpoints of the points mall, orders, coupons, bills and the member centre.
package standin;

final class MallRoutes {
    private MallRoutes() {
    }

    static void register(AppServer app) {
    }
}
