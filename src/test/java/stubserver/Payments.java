package stubserver;

/** Tests only: marks an order paid at the replacement server, as its pay channel would report it. */
public final class Payments {
    private Payments() {
    }

    /** False for an unknown order. */
    public static boolean paid(ReplacementServer server, String merchantOderNo) {
        return Store.str(server.store.payReport(merchantOderNo), "respCode").equals("01");
    }
}
