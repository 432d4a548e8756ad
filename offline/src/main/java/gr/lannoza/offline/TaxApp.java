package gr.lannoza.offline;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.StringReader;
import java.net.URL;
import java.util.Locale;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * The main application. Helper methods for the AppFrame. This class will
 * never run in server mode. It will only run in standalone client mode or
 * be javaws launched.
 */
@VersionInfo(
        major = 3, minor = 4, build = "20/06/2012",
        description = "LANNOZA Offline Application."
)
public class TaxApp {

    /**
     * Use the Greek locale as the default locale.
     */
    static {
        // Static initialisers run in textual order, so the Greek default is in place before the
        // block at the bottom first touches TaxFormResources and its bundles load.
        Locale.setDefault(new Locale("el", "GR"));
    }

    /** The JNLP defined keys */
    private static final String BASIC_SERVICE = "javax.jnlp.BasicService";
    /**
     * Assigned once in the static block below. It is null when not launched through JNLP, so every
     * use checks for null or goes through isJnlpOnline/isOnline first.
     */
    private static final BasicService basicService;

    /**
     * Try to retrieve the JNLP services.
     */
    private static Object getService(String name) {
        // Catching Throwable, not only the lookup's checked exception, means a standalone launch
        // with no JNLP service gets null here instead of failing class initialisation.
        try {
            return ServiceManager.lookup(name);
        } catch (Throwable t) {
            System.err.println("JNLP service lookup failed for " + name + ".");
            return null;
        }
    } //getService

    private static BasicService getBasicService() {
        return (BasicService) getService(BASIC_SERVICE);
    }

    private final static boolean testmode;
    private final static boolean devmode;

    static {
        basicService = getBasicService();
        // Only whether each property is set counts, not its value.
        testmode = null != System.getProperty("offline.testing");
        devmode = null != System.getProperty("offline.dev");
    }

    /**
     * Return <code>true</code> if the <code>offline.testing</code> property is set.
     */
    public static boolean inTestMode() {
        return testmode;
    }

    /**
     * Return <code>true</code> if the <code>offline.dev</code> property is set.
     */
    public static boolean inDevMode() {
        return devmode;
    }

    /** Private */
    private TaxApp() {}

    /**
     * Determine JNLP network state.
     */
    /* package private */
    static boolean isJnlpOnline() {
        if (basicService == null) {
            return false; // no support
        } else {
            return !basicService.isOffline();
        }
    }

        /**
         * Determine JNLP and underlying OS support for displaying documents.
         */
        public static boolean isOnline () {
            if (basicService == null) {
                return false; // don't have basic service
            } else {
                // Both conditions are needed: being online is not enough to show a document
                // without browser support.
                return isJnlpOnline() && basicService.isWebBrowserSupported();
            }
        } //isOnline

    /**
     * Does nothing when offline or without a browser, and the caller gets no signal that nothing
     * was shown.
     */
    public static void displayUrl(URL url) {
        if (isOnline()) {
            basicService.showDocument(url);
        }
    }
    /**
     * Check the version of this application with the version on the server. If
     * the versions differ, then signal that this application should be
     * restarted.
     * Check if we can contact the server by fetching the application descriptor.
     * If we succeed check the jnlp.lannoza.version with the local one.
     */
    /* package private */
    static boolean requiresRestart() {
        // Every path except a successful version comparison returns false, so a standalone launch,
        // an offline start or a failed check never forces a restart.
        if (isJnlpOnline()) {
            // Check this application against any newer version and return
            // true if the app's version differs from the one on the server.
            String href = System.getProperty("jnlp.app.jnlp.href");
            if (href == null) {
                return false;
            }
            URL url = basicService.getCodeBase();
            try {
                // The href is resolved against the codebase: a relative href is appended to it,
                // and an absolute one replaces it.
                url = new URL(url, href);
            } catch (Exception x) { // unlikely
                System.err.println("TAX: Unavailable: " + url + "(" + href + "): " + x);
                return false;
            }
            System.err.println("TAX: fetching descriptor: " + url);
            // This is a synchronous network read, so startup waits on it when online.
            String remoteJnlpText = fetchAppDescr(url);
            if (remoteJnlpText == null) {  // can't contact server
                System.err.println("TAX: can't connect, no restart");
                return false;
            } else {
                System.err.println("TAX: connected, checking version");
                return isJnlpOutOfDate(remoteJnlpText);
            }
        } else {
            System.out.println("TAX: Not online");
            return false;
        }
    }

    /**
     * Compare the version at lnk-target (remote) with that of the currently
     * launched application (local). Version is extracted from the
     * property[@name='jnlp.lannoza.version'] element.
     */
    private static boolean isJnlpOutOfDate(String rjnlp) {
        final String lver = System.getProperty("jnlp.lannoza.version");
        System.out.println("TAX: local version: " + lver);
        try {
            XPath xpath = XPathFactory.newInstance().newXPath();
            InputSource src = new InputSource(new StringReader(rjnlp));
            System.out.println(rjnlp);
            // parse without resolving external entities or DTDs
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // External entities and external DTD loading are off, so parsing the remote text never
            // fetches further content. A parser that rejects one of these features throws here,
            // and the catch below turns that into "no restart".
            dbf.setNamespaceAware(true);
            dbf.setExpandEntityReferences(false);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = dbf.newDocumentBuilder().parse(src);
            String rver = xpath.evaluate(
                    "/jnlp/resources/property[@name='jnlp.lannoza.version']/@value",
                    doc);
            if (rver != null && rver.length() == 0) {
                rver = null; // property absent in the remote descriptor
            }
            System.out.println("TAX: remote version: " + rver);
            if (lver == null && rver == null) {
                return false; // lucky!
            } else if (lver == null) {
                return true; // server has a version but we don't
            } else {
                // This is an exact string comparison with no ordering of versions: a remote
                // version that is older, newer or merely different all mean restart.
                return !lver.equals(rver);
            }
        } catch (Exception x) {
            System.err.println("isJnlpOutOfDate: " + x);
            // Any parse or XPath failure counts as "up to date".
            return false;
        }
    }

    /**
     * Fetch the remote application descriptor from the specified
     * <code>URL</code>.
     *
     * @return The application descriptor or <code>null</code> if it
     * can't be fetched.
     */
    private static String fetchAppDescr(final URL url) {
        if (basicService == null) {
            return null;
        }
        String jnlpText = null;
        java.net.URLConnection conn = null;
        java.io.InputStream is = null;
        java.io.InputStreamReader isr = null;
        try {
            conn = url.openConnection();
            StringBuilder sb = new StringBuilder();
            is = conn.getInputStream();
            // The descriptor is always decoded as UTF-8, whatever encoding the server declares.
            isr = new java.io.InputStreamReader(is,
                    java.nio.charset.Charset.forName("utf-8"));
            char[] buf = new char[2048];
            // Reads 2048-char chunks until end of stream and appends only the cnt chars actually
            // read.
            for (int cnt = 0; -1 != (cnt = isr.read(buf));) {
                sb.append(buf, 0, cnt);
            }
            jnlpText = sb.toString();
        } catch (Exception x) {
            System.err.println(url + ": " + x);
            return null;
        } finally {
            // Closing the reader also closes the underlying stream. A close failure is ignored
            // because the text has already been read.
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception x) {
                }
            }
        }
        // Every path that reaches this point has assigned jnlpText, so this only fires if that
        // rule is broken.
        if (jnlpText == null) {
            throw new AssertionError();
        }
        return jnlpText;
    }

    /**
     * Display installation page containing a link to the JNLP page of the
     * server.
     *
     * @return Return <code>true</code> if the installation page was shown
     * successfully, <code>false</code> otherwise.
     */
    /* package private */
    static boolean displayInstallationPage() {
        // Unlike requiresRestart, this also needs browser support, since showDocument opens the
        // page in a browser.
        if (isOnline()) {
            String home = System.getProperty("jnlp.app.home.href");
            URL u = basicService.getCodeBase();
            try {
                // A home href that cannot be resolved is treated as a program error and thrown,
                // not reported as false.
                u = new URL(u, home);
            } catch (Exception x) {
                x.printStackTrace();
                throw new AssertionError(x);
            }
            basicService.showDocument(u);
            return true;
        }
        return false;
    }

    /**
     * Launch the application.
     */
    public static void main(String[] args) {
        // The restart check finishes before the frame is launched, and its result is passed in.
        TaxAppFrame.launch(args, requiresRestart());
    } //main

    public static final Cursor LINK_CURSOR;

    static {
        // A missing image makes getResource throw, which fails initialisation of the whole class.
        // The hotspot (3,2) must lie inside the image.
        URL u = TaxFormResources.GLOBALS.getResource("images/ContextualHelp24.gif");
        Image img = Toolkit.getDefaultToolkit().createImage(u);
        LINK_CURSOR = Toolkit.getDefaultToolkit().createCustomCursor(img,
                new Point(3,2), "");
    }
}
