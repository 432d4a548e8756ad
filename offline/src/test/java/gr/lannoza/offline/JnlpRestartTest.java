/*
 * Serves the project's JNLP descriptor from a loopback HTTP server and stubs the JNLP BasicService
 * so that its code base points there. It then checks that TaxApp.requiresRestart reports a restart
 * only when the launch's version property differs from the served one. The served bytes sit in a
 * one-element array so the handler can send an edited descriptor in the last step.
 */
package gr.lannoza.offline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.jnlp.ServiceManagerStub;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Runs in a JVM of its own (see the pom): the stub must be in place before TaxApp initialises.
 */
class JnlpRestartTest {

    @Test
    void restartOfferedOnlyWhenServedVersionDiffers() throws Exception {
        // The path is relative to the module's working directory.
        byte[][] served = {Files.readAllBytes(Path.of("../jnlp/lannoza.jnlp"))};
        // Port 0 lets the system choose a free port, which is read back for the code base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/lannoza.jnlp", x -> {
            x.sendResponseHeaders(200, served[0].length);
            x.getResponseBody().write(served[0]);
            x.close();
        });
        server.start();
        URL codeBase = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        URL[] shown = new URL[1];
        BasicService basic = new BasicService() {
            public URL getCodeBase() { return codeBase; }
            public boolean isOffline() { return false; }
            public boolean isWebBrowserSupported() { return true; }
            public boolean showDocument(URL u) { shown[0] = u; return true; }
        };
        // Every lookup returns the stub basic service, whatever name is asked for.
        ServiceManager.setServiceManagerStub(new ServiceManagerStub() {
            public Object lookup(String name) { return basic; }
            public String[] getServiceNames() { return new String[] {BasicService.class.getName()}; }
        });
        System.setProperty("jnlp.app.jnlp.href", "lannoza.jnlp");
        System.setProperty("jnlp.app.home.href", "index.html");
        try {
            // The served descriptor holds version 3.4, so a launch at 3.4 needs no restart.
            System.setProperty("jnlp.lannoza.version", "3.4");
            assertFalse(TaxApp.requiresRestart());
            System.setProperty("jnlp.lannoza.version", "3.3");
            assertTrue(TaxApp.requiresRestart());
            // The installation page is the home href resolved against the code base.
            assertTrue(TaxApp.displayInstallationPage());
            assertEquals(new URL(codeBase, "index.html"), shown[0]);
            // Neither this launch nor the served descriptor has a version: nothing to restart for.
            System.clearProperty("jnlp.lannoza.version");
            // Removes the version property from the served file; if the exact text were absent,
            // nothing would change.
            served[0] = new String(served[0], "UTF-8").replace("<property name=\"jnlp.lannoza.version\" value=\"3.4\"/>", "").getBytes("UTF-8");
            assertFalse(TaxApp.requiresRestart());
        } finally {
            // The server is stopped in finally, so it does not outlive a failed assertion.
            server.stop(0);
        }
    }
}
