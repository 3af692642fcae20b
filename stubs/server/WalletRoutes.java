// Stand-in server's wallet API: balances (the account's wallet), charge orders, exchange, bills, withdraw and the
// pay password, each answered from the account's state; bills are the records written when a balance changes.
package server;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void install(StandInServer s) {
        s.route("/purse/query", call -> s.caller(call).wallet);
    }
}
