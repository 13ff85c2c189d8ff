// Part of the server stand-in (see AppServer): the endpoints of the Me tab, login, registration and the account screens.
package standin;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(AppServer app) {
    }
}
