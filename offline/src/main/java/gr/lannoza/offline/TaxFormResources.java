package gr.lannoza.offline;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

/**
 * Utility class for accessing localized resources and images inside the
 * forms JAR.  There is currently no notion of multiple locales.  The only
 * presence of such a notion should be the constructor, which can conceivably
 * load a versioned and localized forms.
 *
 * All forms should reference a static instance of this class by using a
 * static GLOBALS field in every form.  When assigning to fields or when
 * constructing text for a certain field, use these references.
 *
 * The purpose of this class is to collect all resource access behind a common
 * interface. Additionally, this class may(should) cache certain resources,
 * or provide utility methods to load/cache resources.
 *
 */
public final class TaxFormResources {

    public static final String GLOBAL_PROPERTIES_BASENAME = "resources.TaxApp";
    public static final String BASEPACK = "resources";

    /** The static resources of each form */
    private static final Map<String, TaxFormResources> resources = new WeakHashMap<String, TaxFormResources>();

    private static final ResourceBundle globalResources =
            ResourceBundle.getBundle(GLOBAL_PROPERTIES_BASENAME);

    /**
     * Every form MUST maintain a static instance of this class to
     * load versioned filtered resources belonging to that form.
     * There is currently no notion of multiple locales.
     */
    public static final TaxFormResources GLOBALS = new TaxFormResources();

    /**
     * Retrieve a certain instance variable of this class for a certain form.
     * This method is recommended to be used by a Form when loading images etc.
     */
    public static TaxFormResources getInstance(String id) {
        if (resources.containsKey(id)) {
            return resources.get(id);
        } else {
            // Loading throws MissingResourceException when no bundle exists for the id, and
            // nothing is cached in that case.
            TaxFormResources r = new TaxFormResources(id);
            resources.put(id, r);
            return r;
        }
    } //getInstance

    /** The filtered form resource keys */
    private final Set<String> formKeys = new HashSet<String>();

    /**
     * The form resources bundle. Mutually exclusive to globalResources.
     */
    private final ResourceBundle formResources;

    /**
     * Private constructor for global resources. All other instances of this
     * class are instantiated from this class.
     */
    private TaxFormResources() {
        // A null form bundle marks the global instance. getResourceBundle and getString then use
        // only the global bundle.
        formResources = null;
    } //constructor

    /**
     * Private constructor for form specific resources.
     */
    private TaxFormResources(String id) {
        // The formKeys initialiser has already run when the constructor body starts, so
        // loadFormResources can fill it.
        formResources = loadFormResources(id);
    }

    private ResourceBundle loadFormResources(String id) {
        // The base name is the id under the resources package: id "E1" gives "resources.E1".
        final ResourceBundle rb = ResourceBundle.getBundle(BASEPACK + '.' + id);
        final Enumeration<String> e = rb.getKeys();
        while (e.hasMoreElements()) {
            formKeys.add(e.nextElement());
        }
        return rb;
    } //loadFormResources

    /** Set of form ids. */
    private static Set<String> formIds = null;

    /** 
     * A collection of all the help ids available in resources/forms.properties files
     */
    private static Set<String> helpIds = null;

    /**
     * Retrieves all available form id strings.  The filtered ids are found
     * in the forms.properties files.  Forms are not loaded as a result
     * of this method.
     */
    public static Set<String> getAvailableFormIds() throws IOException {
        // Built once, then the same mutable set is returned to every caller.
        if (formIds == null) {
            Set<String> ids = new TreeSet<String>();

            // Gathers forms.properties from every class path entry. The TreeSet merges the ids,
            // sorts them and drops duplicates.
            List<URL> urls = Collections.list(
                    TaxFormResources.class.getClassLoader()
                    .getResources(BASEPACK + "/forms.properties"));

            for (URL u : urls) {
                Properties ps = new Properties();
                InputStream in = null;
                try {
                    in = u.openStream();
                    ps.load(in);
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                    }
                }
                String forms = ps.getProperty("forms");
                if (forms == null || forms.length() == 0) {
                    continue;
                }
                // Splits on commas only, so spaces stay part of the id: "E1, E2" gives "E1" and "
                // E2".
                String[] names = forms.split(",");
                for (String n : Arrays.asList(names)) {
                    ids.add(n);
                }
            }
            formIds = ids;
        }
        return formIds;
    } //getAvailableFormIds


    /** 
     * Retrieve all available forms help ids.
     */
    public static Set<String> getAvailableHelpIds() {
        if (helpIds == null) {

            helpIds = new TreeSet<String>();
            try {
                List<URL> urls = Collections.list(
                        TaxFormResources.class.getClassLoader()
                        .getResources(BASEPACK + "/forms.properties"));

                for (URL u : urls) {
                    Properties ps = new Properties();
                    InputStream in = null;
                    try {
                        in = u.openStream();
                        ps.load(in);
                    } finally {
                        try {
                            if (in != null) {
                                in.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                    // Each file adds at most one help id, and the value is taken whole, not split.
                    String help = ps.getProperty("help");
                    if (help == null || help.length() == 0) {
                        continue;
                    }
                    helpIds.add(help);
                }
            } catch (IOException x) {
                // Unlike getAvailableFormIds, an I/O failure here surfaces as an AssertionError
                // rather than a checked IOException.
                throw new AssertionError(x);
            }
        }
        return helpIds;
    }

    public InputStream getResourceAsStream(String path)
            throws MissingResourceException {
        return getResourceAsStream(path, true);
    }

    public InputStream getResourceAsStream(String path, boolean expand)
            throws MissingResourceException {
        if (expand) {
            // Paths are class-loader paths without a leading slash: "images/x.gif" becomes
            // "resources/images/x.gif".
            path = BASEPACK + "/" + path;
        }

        InputStream in = getClass().getClassLoader().getResourceAsStream(path);
        if (in != null) {
            return in;
        } else {
            // A missing resource throws instead of returning null as the class loader does.
            throw new MissingResourceException(path, null, "");
        }
    } //getResourceAsStream

    public ResourceBundle getResourceBundle() {
        if (formResources == null) {
            return globalResources;
        } else {
            return formResources;
        }
    } //getResourceBundle

    public URL getResource(String path) {
        return getResource(path, true);
    }

    public URL getResource(String path, boolean expand) {
        if (expand) {
            path = BASEPACK + "/" + path;
        }
        java.lang.Object o = getClass().getClassLoader().getResource(path);
        if (o instanceof URL) {
            return (URL) o;
        } else {
            throw new MissingResourceException(path, null, "");
        }
    } //getResource

    public String getString(String k) {
        // Form keys override global ones. Other keys fall back to the global bundle, and a key
        // missing from both throws MissingResourceException.
        if (formKeys.contains(k)) {
            return formResources.getString(k);
        } else {
            return globalResources.getString(k);
        }
    } //getString
}
