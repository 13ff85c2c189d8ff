// Part of the server stand-in (see AppServer): the endpoints of the channel launcher, the MainOpenActivity and MainQianYouActivity screens.
package standin;

final class OpenRoutes {
    private OpenRoutes() {
    }

    static void register(AppServer app) {
    }
}
