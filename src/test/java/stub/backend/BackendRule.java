package stub.backend;

import org.junit.rules.ExternalResource;

/** Among the tests: the backend stand-in on its loopback port (127.0.0.1:18080) while a test class runs. */
public final class BackendRule extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(18080);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The running stand-in, whose clock a test may move on. */
    public StubServer server() {
        return server;
    }
}
